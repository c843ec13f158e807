/*
 * Stand-in for the rate prompt library (no registry serves it here). It counts launches and the days since
 * the first launch in preferences, and once both reach the Config's thresholds it shows a rate dialog on
 * each launch until Yes or No is chosen; each button calls the Callback.
 */
package com.rate.prompt;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public class RatePrompt {
    private static final String PREFERENCES = "rate_prompt";
    private static final String LAUNCHES = "launches";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String DONE = "done";
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static Config config = new Config(0, 0);
    private static Callback callback;

    public static void init(Config config) {
        RatePrompt.config = config;
    }

    public static void setCallback(Callback callback) {
        RatePrompt.callback = callback;
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void registerLaunch(Context context) {
        SharedPreferences preferences = preferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        if (!preferences.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        editor.putInt(LAUNCHES, preferences.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static void showIfNeeded(final Context context) {
        final SharedPreferences preferences = preferences(context);
        long days = (System.currentTimeMillis() - preferences.getLong(FIRST_LAUNCH, System.currentTimeMillis())) / DAY;
        if (preferences.getBoolean(DONE, false) || preferences.getInt(LAUNCHES, 0) < config.launches
                || days < config.days) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy it, please take a moment to rate it.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(DONE, true).apply();
                        if (callback != null) callback.onYesClicked();
                    }
                })
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.edit().putBoolean(DONE, true).apply();
                        if (callback != null) callback.onNoClicked();
                    }
                })
                .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) callback.onCancelClicked();
                    }
                })
                .show();
    }

    public static class Config {
        final int days;
        final int launches;

        public Config(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }

    public interface Callback {
        void onCancelClicked();

        void onYesClicked();

        void onNoClicked();
    }
}
