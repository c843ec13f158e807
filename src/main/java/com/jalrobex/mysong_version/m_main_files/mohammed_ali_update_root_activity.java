/*
 * Runs the main screen of a song player that plays the audio assets under "mediafiles/", lists
 * them, saves favorites and can set a song as the ringtone, notification or alarm sound.
 * loadSongsFromAssets fills the shared AdManager.items list in asset listing order. The list
 * adapters, the next and previous buttons, playSong and the favorites code all index that one
 * list, with AdManager.loadedCount as the current index. playSong swaps the shared MediaPlayer in
 * AdManager.player and starts a thread that runs this activity's run loop to move the seek bar.
 * Favorites are stored in FavoritesDatabase by list index and read back into the full list, while
 * banner and interstitial ads load only for unit ids that AdManager.isKnownAdUnit accepts.
 */
package com.jalrobex.mysong_version.m_main_files;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import co.ceryle.radiorealbutton.RadioRealButton;
import co.ceryle.radiorealbutton.RadioRealButtonGroup;

import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import com.jalrobex.mysong_version.R;
import com.jalrobex.mysong_version.m_sup_files.Song;
import com.jalrobex.mysong_version.m_sup_files.SongAdapter;

import com.rate.prompt.RatePrompt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gets row events through the overridden onSong callbacks, each taking a position into
 * AdManager.items, and is the Runnable that playSong starts on a new thread to report progress.
 */
public class mohammed_ali_update_root_activity extends BaseActivity implements PageEventListener, Runnable {
    RecyclerView horizontalList;
    TextView timeText;
    SeekBar progressBar;
    AppsAdapter categoryAdapter;
    TextView artistText;
    /**
     * Milliseconds added to the seek jump on each SeekRunnable tick; forward and rewind share it,
     * and each press of either resets it to 0.
     */
    public int seekStep;
    private AdView adView;
    private BottomDialog bottomDialog;
    private Button notifyButton, callButton, clockButton, allButton;
    RecyclerView categoriesList;
    SongAdapter songAdapter;
    RadioRealButton allDataButton;
    RadioRealButton favDataButton;
    boolean pause;
    ImageView shareButton;
    RadioRealButton ourAppsButton;
    RadioRealButton moreDataButton;
    TextView trackText;
    /**
     * Name of the song last passed to playSong, with digits and the last extension removed;
     * refreshPlayerUi shows it.
     */
    String trackTitle;
    InterstitialAd mInterstitialAd;
    ImageView stopButton, forwardButton, rewindButton, nextButton, previousButton;
    private TextView durationText;
    /**
     * Made while the activity is built on the main thread, so SeekRunnable ticks posted here run
     * on the UI thread and may use the shared player there.
     */
    private Handler handler = new Handler();
    /**
     * True while the forward button is held; SeekRunnable posts its next tick only while this flag
     * or seekingBackward is set.
     */
    private boolean seekingForward;
    private boolean seekingBackward;
    /**
     * Each favorites method assigns a fresh FavoritesDatabase here before it reads or writes.
     */
    FavoritesDatabase favoritesDb;
    RecyclerView tracksList;
    private SeekBar seekBar;
    ImageView likeButton;
    /**
     * Row position of the last menu request, kept so onRequestPermissionsResult can reopen that
     * row's menu once storage access is granted.
     */
    int selectedIndex = 0;
    /**
     * Selection flags keyed by AdManager.loadedCount, toggled by clicks on the tracks list view
     * itself rather than on a row.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    /**
     * Sets the playing flag on every item whose title matches, ignoring case, the title at
     * position, and clears it on all the others, so items with the same title light up together.
     * With titles a, B, b and position 1 selected, items 1 and 2 play and item 0 does not. With
     * isSelected false, every flag ends up cleared. Any exception, such as a position outside the
     * list, is caught silently, and then the adapter is not refreshed.
     */
    private void updateSelection(int position, boolean isSelected) {
        try {
            for (int c = 0; c < AdManager.items.size(); c++) {
               if (AdManager.items.get(c).getTitle().equalsIgnoreCase(AdManager.items.get(position).getTitle())) {

                   if (isSelected) {
                        AdManager.items.get(c).setPlaying(true);
                    } else {
                        AdManager.items.get(c).setPlaying(false);

                    }

               } else {
                   AdManager.items.get(c).setPlaying(false);
               }

            }
            // Redraws the rows so they show the new playing flags.
            songAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Goes through loadAd, so a banner is requested only for an accepted unit id.
     */
    private void showAd(AdView mAdView) {
        loadAd(mAdView);
    }

    private void showSongMenu(final int position) {
        // A negative position only stops playback through onSongStop. The ringtone,
        // notification and alarm dialog is built for a row's position.
        if (position < 0) {
            onSongStop(position);
        } else {
            // A new dialog is built on every call and kept in bottomDialog, so the all button's
            // listener dismisses the dialog that is showing now.
            bottomDialog = new BottomDialog(this, 0, 0, R.layout.bootom_dialog, R.style.Theme_dialog, Gravity.BOTTOM, R.style.pop_anim_style);
            callButton = bottomDialog.findViewById(R.id.btn_set_call);
            notifyButton = bottomDialog.findViewById(R.id.btn_set_notify);
            clockButton = bottomDialog.findViewById(R.id.btn_set_clock);
            allButton = bottomDialog.findViewById(R.id.btn_set_all);
            callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Each sound button sets exactly one of the three flags; copyToMediaStore
                    // turns that flag into a ringtone type and a settings column.
                    setAsSystemSound(position, true, false, false);
                }
            });
            notifyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setAsSystemSound(position, false, true, false);
                }
            });
            clockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setAsSystemSound(position, false, false, true);
                }
            });
            allButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    bottomDialog.dismiss();
                }
            });
            bottomDialog.show();
            // The steps are chained. The call and notify buttons slide in together over 2 s, then
            // the all button pulses its scale down to half for 1 s, then the clock button fades in
            // for 1 s.
            ViewAnimator.animate(callButton)
                    .translationY(-1000, 0)
                    .alpha(0, 1)
                    .andAnimate(notifyButton)
                    .dp().translationX(-20, 0)
                    .decelerate()
                    .duration(2000)
                    .thenAnimate(allButton)
                    .scale(1, 0.5f, 1)
                    .accelerate()
                    .duration(1000)
                    .thenAnimate(clockButton)
                    .fadeIn().alpha(0, 1).duration(1000)
                    .start();
        }
    }

    /**
     * Sets up the rating prompt library with a Config of 2 and 2, records this launch and lets the
     * library decide whether to show the prompt now; each of its three callbacks only shows a
     * short toast.
     */
    void setupFeedbackPrompt() {
        RatePrompt.init(new RatePrompt.Config(2, 2));
        RatePrompt.registerLaunch(this);
        RatePrompt.showIfNeeded(this);
        RatePrompt.setCallback(new RatePrompt.Callback() {
            @Override
            public void onCancelClicked() {
                Toast.makeText(mohammed_ali_update_root_activity.this, "Cancel event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onYesClicked() {
                Toast.makeText(mohammed_ali_update_root_activity.this, "Yes event", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoClicked() {
                Toast.makeText(mohammed_ali_update_root_activity.this, "No event", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread, where refreshRunnable posts it. The current item's duration is in
     * seconds, so 215 shows as 03:35. The bar's max is set in seconds as well, which matches the
     * position / 1000 values that run writes into it.
     */
    private void refreshPlayerUi() {
        trackText.setText(trackTitle);
        // The duration and the bar's range follow the current song, however it was chosen.
        durationText.setText(DateUtils.formatElapsedTime(AdManager.currentItem.getDuration()));
        progressBar.setMax((int) AdManager.currentItem.getDuration());
        stopButton.setImageResource(R.drawable.pause_big);
        // A new banner request goes out each time this refresh runs, which playSong triggers once
        // per song.
        showAd(adView);
    }

    void fadeIn2() {

        Animation fade_in2 = new AlphaAnimation(0.0f, 1.0f);
        fade_in2.setDuration(1000);

    }

    /**
     * On Android 6 and later two gates come before the copy: storage access, which
     * checkWritePermission asks for through a dialog when it is missing, and permission to write
     * system settings, for which the user is sent to the app's settings screen. If either gate is
     * still closed, the call ends without setting a sound, and the user has to pick the menu entry
     * again; after a storage grant onRequestPermissionsResult reopens the menu.
     */
    void setAsSystemSound(int position, boolean isRing, boolean isNotif, boolean isAlarm) {

        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkWritePermission()) {
                return;
            } else {
                if (!Settings.System.canWrite(this)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                    startActivity(intent);
                    return;
                }
            }
        }

        // The row's title is the asset's file name under mediafiles/, so it names the copied file,
        // the media entry's title and the asset that is read.
        copyToMediaStore(AdManager.items.get(position).getTitle(), isRing, isNotif, isAlarm);
    }

    /**
     * Platform dialog with a single OK button that only dismisses it.
     */
    public void showInfoDialog(Context context, String title, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title)
                .setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Requests a banner only when AdManager.isKnownAdUnit accepts the view's unit id; otherwise
     * the view stays empty.
     */
    void loadAd(final AdView mAdView) {

        AdRequest adRequest = new AdRequest.Builder().build();
        if (AdManager.isKnownAdUnit(mAdView.getAdUnitId())) {
            mAdView.loadAd(adRequest);

        }
    }

    /**
     * SweetAlert dialog in its default type; success messages use showSuccessDialog instead.
     */
    void showWarningDialog(String title, String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(mohammed_ali_update_root_activity.this);
        pDialog.setTitleText(title);
        pDialog.setContentText(msg);
        pDialog.show();
    }

    /**
     * Deletes the favorite row keyed by the song's track id, the same key onSongLiked writes, and
     * shows the success message whether or not a row was there.
     */
    @Override
    public void onSongUnliked(int position) {
        favoritesDb = new FavoritesDatabase(mohammed_ali_update_root_activity.this);
        favoritesDb.execute("delete from " + favoritesDb.tableName + " where id=" + AdManager.items.get(position).getTrackId());

        showSuccessDialog(getString(R.string.favorit), getString(R.string.ok_remove_from_fafvorite));
    }

    /**
     * Makes a bundled asset a system sound. The asset is copied to a public folder, an audio row
     * flagged as ringtone, notification or alarm is inserted into MediaStore, and on Android 10
     * and later the bytes are written into that row. The row's uri then becomes the default for
     * the chosen type, both in RingtoneManager and in the matching Settings.System column, and a
     * success dialog follows.
     */
    void copyToMediaStore(String newFileName, boolean isRing, boolean isNotif, boolean isAlarm) {
        File cacheDir;
        File outputFile;
        // The asset is first copied to a public folder on external storage, because MediaStore
        // before Android 10 needs a real file path to register it as a ringtone.
        cacheDir = new File(android.os.Environment.getExternalStorageDirectory(), "/myRingtonFolder/Audio/");

        // If mkdirs fails, the error shows up as an IOException when the output stream is opened
        // below.
        if (!cacheDir.exists()) {

            cacheDir.mkdirs();

        }
        // Names the same folder as cacheDir; the doubled slash in the child path below does not
        // change the file the File object points to.
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myRingtonFolder/Audio/";

        outputFile = new File(filePath + "/", newFileName);
        ContentResolver resolver = getContentResolver();
        try {
            OutputStream out;
            AssetManager am = getBaseContext().getAssets();
            out = new FileOutputStream(outputFile);
            // Assets live under "mediafiles/", the same prefix used by playSong and
            // loadSongsFromAssets. The asset is opened once the file is, and copy closes both.
            InputStream in = am.open("mediafiles/" + newFileName);

            copy(in, out);
        } catch (IOException exception) {
            // Before Android 10 the sound is registered by this file's path, so a missing or
            // partial copy is not registered.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                return;
        }
        // On Android 10 and later the code goes on even if the file copy failed, because the bytes
        // are read from the asset again after the insert.
        ContentValues values = new ContentValues();


        // Ringtone is the default. The notification and alarm checks below replace it, and alarm
        // is checked last, so alarm would win if more than one flag were set; the menu buttons
        // always set exactly one.
        int type = RingtoneManager.TYPE_RINGTONE;
        String columnName = Settings.System.RINGTONE;

        // Android 10 and later take no file path here: the provider makes the row's own file, and
        // the asset's bytes are written into it after the insert.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            values.put(MediaStore.MediaColumns.DATA, outputFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, newFileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, outputFile.length());
        values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));

        values.put(MediaStore.Audio.Media.IS_RINGTONE, isRing);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, isNotif);
        values.put(MediaStore.Audio.Media.IS_ALARM, isAlarm);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        if (isNotif) {
            type = RingtoneManager.TYPE_NOTIFICATION;
            columnName = Settings.System.NOTIFICATION_SOUND;
        }
        if (isAlarm) {
            type = RingtoneManager.TYPE_ALARM;
            columnName = Settings.System.ALARM_ALERT;
        }

        // getContentUriForPath picks the audio collection that matches the file's path, here one
        // on external storage.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(outputFile.getAbsolutePath());
        // If insert returns null, a later step in the try below throws; the Throwable is only
        // logged and no success dialog appears.
        Uri newUri = resolver.insert(uri, values);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                copy(getAssets().open("mediafiles/" + newFileName), resolver.openOutputStream(newUri));
            // The ringtone manager's default and the settings value get the same uri, so both
            // places name the new row.
            RingtoneManager.setActualDefaultRingtoneUri(mohammed_ali_update_root_activity.this, type, newUri);
            Settings.System.putString(resolver, columnName, newUri.toString());
            showSuccessDialog("ok", getString(R.string.successful));
        } catch (Throwable t) {
            Log.e("t==", t.toString());
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1, writing only the bytes read in each pass, and
     * closes both streams in the finally block, so callers need not close them even when a read or
     * write fails.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int size;
        try {
            while ((size = in.read(buffer)) != -1) out.write(buffer, 0, size);
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Marks each saved song as liked. With replace true it swaps the shared list for just those
     * songs; with replace false the full list stays and only the liked flags change. A JSON or
     * index error stops the loop but keeps the songs gathered so far. For example, saved indexes 0
     * and 4 in a list of seven, with replace true, leave a list of two. With replace true and
     * nothing restored, the list is left as it is, and the warning appears only if it was already
     * empty.
     */
    public void restoreFavorites(final JSONArray array, boolean replace) {

        ArrayList<Song> favorites = new ArrayList<>();
        JSONObject jsonObject;
        try {
            for (int i = 0; i < array.length(); i++) {
                jsonObject = array.getJSONObject(i);
                // The "song_name" column holds the song's place in the full asset list, not a name;
                // onSongLiked stores it that way. So AdManager.items must hold the full asset
                // list here, in its listing order. A place past its end, a song no longer shipped,
                // is skipped and the rest are still restored.
                if (jsonObject.getInt("song_name") >= AdManager.items.size()) continue;
                AdManager.items.get(jsonObject.getInt("song_name")).setLiked(true);

                favorites.add(AdManager.items.get(jsonObject.getInt("song_name")));
            }
        } catch (IndexOutOfBoundsException x) {
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // favorites holds its own references to the Song objects, so they survive the clear. The
        // clear and addAll work on the list object the adapter holds, so a single notify shows the
        // favorites.
        if (favorites.size() > 0 && replace) {
            AdManager.items.clear();
            AdManager.items.addAll(favorites);

            songAdapter.notifyDataSetChanged();

        } else {
            if (!replace) {
                songAdapter.notifyDataSetChanged();
            }
        }
        if (AdManager.items.size() == 0 && replace) {

            showWarningDialog(getString(R.string.favorit), getString(R.string.no_favorite));
        }

    }

    /**
     * Reads every favorites row from FavoritesDatabase.query as one JSON array string and passes
     * it to restoreFavorites. Only a result longer than 3 characters after trimming is parsed, so
     * an empty array "[]", which has 2, is skipped.
     */
    void loadFavoritesFromDb(boolean replace) {
        fadeIn2();
        favoritesDb = new FavoritesDatabase(getBaseContext());
        String favoritesJson = "jsnnsn";
        favoritesJson = favoritesDb.query("select * from " + favoritesDb.tableName, favoritesJson);
        JSONArray array = null;
        if (favoritesJson.trim().length() > 3) {
            Log.e("jsn=", favoritesJson);
            try {
                array = new JSONArray(favoritesJson);
            } catch (JSONException e) {
                fadeOut();

                e.printStackTrace();
            }
            // If parsing failed, array is still null and nothing is restored.
            if (array != null && array.length() > 0) {
                restoreFavorites(array, replace);
            }

        } else {

            fadeOut();
        }

        fadeOut();
    }

    /**
     * Clears the playing flags through updateSelection and then releases the shared player.
     */
    @Override
    public void onSongStop(int position) {
        updateSelection(position, false);
        AdManager.releasePlayer();
    }

    /**
     * The position is stored first, so that a permission grant later on can reopen the menu for
     * the same row.
     */
    @Override
    public void onSongMenu(int position) {

        selectedIndex = position;
        showSongMenu(position);
    }

    /**
     * SweetAlert dialog in its success type with the given title and text.
     */
    void showSuccessDialog(String title, String msg) {
        SweetAlertDialog pDialog = new SweetAlertDialog(mohammed_ali_update_root_activity.this, SweetAlertDialog.SUCCESS_TYPE);
        pDialog.setTitleText(title);
        pDialog.setContentText(msg);
        pDialog.show();
    }

    /**
     * Shows the tapped song's duration straight away, then hands off to playSong, which starts the
     * progress loop and the title refresh.
     */
    @Override
    public void onSongPlay(int position) {
        artistText.setText("");
        // getDuration holds seconds, so 215 shows as 03:35.
        durationText.setText(DateUtils.formatElapsedTime((long) AdManager.items.get(position).getDuration()));

        playSong(position);
    }

    /**
     * Deletes any row for this track id before inserting, so liking the same song twice still
     * leaves a single row.
     */
    @Override
    public void onSongLiked(final int position) {
        Log.e("song_name=", AdManager.items.get(position).getTitle() + " id=:" + AdManager.items.get(position).getTrackId());
        favoritesDb = new FavoritesDatabase(mohammed_ali_update_root_activity.this);
        favoritesDb.execute("delete from " + favoritesDb.tableName + " where id=" + AdManager.items.get(position).getTrackId());
        ContentValues values = new ContentValues();
        // The song's place in the full asset list (its id) is stored under "song_name", whatever
        // list is shown; restoreFavorites reads it back as an index into that list.
        values.put("song_name", AdManager.items.get(position).getTrackId());
        values.put("id", AdManager.items.get(position).getTrackId());
        favoritesDb.insert(values, favoritesDb.tableName);
        showSuccessDialog(getString(R.string.favorit), getString(R.string.succss_add_to_fafvorit));
    }

    /**
     * startAdThread runs this on a new thread. It posts showInterstitial to the main thread with
     * runOnUiThread, or calls it directly when it already runs there, so the ad is always shown
     * from the main thread.
     */
    Runnable adRunnable = new Runnable() {
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showInterstitial();
                    }
                });
            } else {
                showInterstitial();
            }
        }
    };
    /**
     * Does the same hop for refreshPlayerUi, which changes views, and views may only be changed on
     * the main thread.
     */
    Runnable refreshRunnable = new Runnable() {
        public void run() {
            if (Looper.myLooper() != Looper.getMainLooper()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshPlayerUi();
                    }
                });
            } else {
                refreshPlayerUi();
            }
        }
    };

    /**
     * Each call starts a short-lived thread whose only job is to post showInterstitial to the main
     * thread, so playSong offers an interstitial on every song start.
     */
    public void startAdThread() {
        try {
            Thread adThread = new Thread(adRunnable);
            adThread.start();
        } catch (Exception e) {
        }
    }

    void fadeOut() {

        Animation fade_in2 = new AlphaAnimation(1f, 0f);
        fade_in2.setDuration(1000);
    }

    /**
     * Starts a short-lived thread that only posts refreshPlayerUi to the main thread; playSong
     * calls this before it sets up the player.
     */
    public void startRefreshThread() {
        try {
            Thread refreshThread = new Thread(refreshRunnable);
            refreshThread.start();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the interstitial only once it has loaded. If onCreate did not accept its unit id, it
     * never loads and this does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    /**
     * Releases the shared player before closing this activity and every activity below it in the
     * task, so playback does not outlive the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        AdManager.releasePlayer();
        finishAffinity();
        this.finish();
    }

    /**
     * Wires every view and listener, requests the ads, loads the asset list into AdManager.items
     * and at the end marks saved favorites without replacing the list. songAdapter has to exist
     * before loadSongsFromAssets runs, because that method calls notifyDataSetChanged on it.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list);

        adView = findViewById(R.id.on_top_firest);
        likeButton = (ImageView) findViewById(R.id.img_btn_like);
        // Opens the app's store page, first through the market: scheme and, when no app handles
        // that, through the web page.
        likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shake animation starts before the store page opens, so the tap is shown even
                // if the activity switches right away.
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                view.startAnimation(animation);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
        new ArrayList<Song>();
        setupFeedbackPrompt();
        favoritesDb = new FavoritesDatabase(this);

        final SeekBar mySeekBar = (SeekBar) findViewById(R.id.myseekBar);

        ourAppsButton = (RadioRealButton) findViewById(R.id.btn_our_apps);
        allDataButton = (RadioRealButton) findViewById(R.id.btn_all_data);

        favDataButton = (RadioRealButton) findViewById(R.id.btn_fav_data);
        moreDataButton = (RadioRealButton) findViewById(R.id.btn_more_data);
        RadioRealButtonGroup byButtons = findViewById(R.id.group);
        TextView policyTxt = (TextView) findViewById(R.id.text_police);

        policyTxt.setMovementMethod(LinkMovementMethod.getInstance());
        policyTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("" + getString(R.string.policy_url))));
                } catch (ActivityNotFoundException anfe) {

                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.policy_url))));
                }
            }
        });


        // Opens the more-centers screen as a new activity on top of this one.
        TextView moreCenters = (TextView) findViewById(R.id.txtMore_centers);
        moreCenters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mohammed_ali_update_root_activity.this, mohammed_ali_update_activity_show_more_centers.class);
                startActivity(i);
            }
        });
        showAd(adView);


        // Horizontal list of the entries from CategoryData, with 20 off-screen row views kept in
        // cache so scrolling back does not rebind them.
        categoryAdapter = new AppsAdapter(this, CategoryData.getItems());
        categoriesList = (RecyclerView) findViewById(R.id.recycl_ceatgoriz);
        categoriesList.setItemViewCacheSize(20);
        categoriesList.setDrawingCacheEnabled(true);
        categoriesList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        categoriesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoriesList.setAdapter(categoryAdapter);
        shareButton = (ImageView) findViewById(R.id.img_btn_share);
        // Shares the app name and its store link as plain text through the system chooser, whose
        // title is set in Arabic.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                String shareBody = getString(R.string.app_name) + "  https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

                shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(shareIntent, "مشاركه عبر"));
            }
        });

        // Set up like the categories list; near the end of onCreate it gets the same songAdapter
        // as tracksList, so both lists show AdManager.items.
        horizontalList = (RecyclerView) findViewById(R.id.recycl_horizontal);
        horizontalList.setItemViewCacheSize(20);
        horizontalList.setDrawingCacheEnabled(true);
        horizontalList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        horizontalList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        int bytes = 200 * 1024;

        byte[] buffer = new byte[bytes];

        Random rand = new Random();

        rand.nextBytes(buffer);
        stopButton = findViewById(R.id.stop_all);
        forwardButton = findViewById(R.id.forward_main);
        rewindButton = findViewById(R.id.rewind_main);

        nextButton = findViewById(R.id.next_main);
        previousButton = findViewById(R.id.previous_main);

        nextButton = findViewById(R.id.next_main);
        previousButton = findViewById(R.id.previous_main);
        AdManager.loadAdUnitIds();

        // Works as play and pause. Pausing keeps the player, but the next press does not resume
        // it: it clears every playing flag, releases the player and plays the song at
        // AdManager.loadedCount from the start.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);

                if (((AdManager.player) != null && AdManager.player.isPlaying())) {
                    AdManager.player.pause();
                    stopButton.setImageResource(R.drawable.pig_play);
                    pause = true;
                } else {
                    try {
                        stopButton.setImageResource(R.drawable.pause_big);

                        AdManager.releasePlayer();

                        // With isSelected false, updateSelection clears the flag on every item,
                        // whatever position it is given.
                        updateSelection(0, false);
                        playSong(AdManager.loadedCount);
                    } catch (Exception e) {
                    }
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);
                // Wraps to the first song after the last one: with five songs, index 4 goes to 0.
                if ((AdManager.loadedCount + 1) <= ((AdManager.items.size()) - 1)) {
                    AdManager.loadedCount++;
                } else {
                    AdManager.loadedCount = 0;
                }
                // currentItem is set before playSong, so refreshPlayerUi shows this song's
                // duration and range.
                AdManager.currentItem = AdManager.items.get(AdManager.loadedCount);

                playSong(AdManager.loadedCount);
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                v.startAnimation(animation);
                // Wraps to the last song before the first one: with five songs, index 0 goes to 4.
                if ((AdManager.loadedCount - 1) >= 0) {
                    AdManager.loadedCount--;
                } else {
                    AdManager.loadedCount = ((AdManager.items.size()) - 1);
                }

                AdManager.currentItem = AdManager.items.get(AdManager.loadedCount);
                playSong(AdManager.loadedCount);
            }
        });
        // A press starts the SeekRunnable chain with a fresh step, and lifting the finger clears
        // seekingForward so the next tick stops. The shake animation restarts on every touch event
        // this listener gets, and false is always returned, so the view's own touch handling still
        // runs.
        forwardButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                view.startAnimation(animation);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setPressed(true);
                    seekingForward = true;
                    seekStep = 0;
                    handler.post(new SeekRunnable());
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setPressed(false);
                    if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                            && seekingForward) {
                        seekingForward = false;

                        return false;
                    }
                }
                return false;
            }
        });
        // Mirrors the forward button, using seekingBackward so SeekRunnable moves the position
        // back instead.
        rewindButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Animation animation = AdManager.loadMilkshakeAnimation(mohammed_ali_update_root_activity.this);
                animation.setInterpolator(AdManager.bounceInterpolator);
                view.startAnimation(animation);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setPressed(true);
                    seekingBackward = true;
                    seekStep = 0;
                    handler.post(new SeekRunnable());
                    return false;
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.setPressed(false);
                    if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                            && seekingBackward) {
                        seekingBackward = false;

                        return false;
                    }
                }
                return false;
            }
        });
        // The interstitial loads only for an accepted unit id. After each close a new one is
        // requested, so the next song start can show it.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ful_music));

        if (AdManager.isKnownAdUnit(mInterstitialAd.getAdUnitId())) {
            AdRequest adRequest2 = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest2);

            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    AdRequest adRequest2 = new AdRequest.Builder().build();
                    mInterstitialAd.loadAd(adRequest2);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }

        findViewById(R.id.title);
        findViewById(R.id.time);
        findViewById(R.id.duration);
        // seekBar and progressBar are the same view. The bar counts seconds, so dragging it to 42
        // seeks to 42000 ms, and only changes made by the user seek.
        seekBar = (SeekBar) findViewById(R.id.progress);
        findViewById(R.id.fab);
        this.timeText = (TextView) findViewById(R.id.time);
        this.progressBar = (SeekBar) findViewById(R.id.progress);

        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
                if (AdManager.player != null && isFromUser) AdManager.player.seekTo(progress * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.durationText = (TextView) findViewById(R.id.duration);

        // Reloads the full asset list, then marks the saved favorites in it without replacing it.
        allDataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                loadSongsFromAssets();
                loadFavoritesFromDb(false);
            }
        });
        // Opens the developer's store page, first through the market: scheme and then through the
        // web page.
        ourAppsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                getPackageName();
                try {
                    mohammed_ali_update_root_activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=" + getString(R.string.devlper_name))));
                } catch (ActivityNotFoundException anfe) {
                    mohammed_ali_update_root_activity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + getString(R.string.devlper_name))));
                }
            }
        });
        favDataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The saved places index the full asset list, so it is reloaded first.
                loadSongsFromAssets();
                loadFavoritesFromDb(true);
            }
        });

        // Shows the about dialog with the app name as its message.
        moreDataButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showInfoDialog(mohammed_ali_update_root_activity.this, getString(R.string.abpoutapp), getString(R.string.app_name));
            }
        });
        // The adapter is built on the shared AdManager.items list, so clearing or refilling that
        // list and then calling notifyDataSetChanged updates the view without a new adapter.
        songAdapter = new SongAdapter(AdManager.items, getBaseContext(), mohammed_ali_update_root_activity.this);
        artistText = findViewById(R.id.txt_arstist_name);
        trackText = findViewById(R.id.txt_track_name);

        tracksList = (RecyclerView) findViewById(R.id.tracks);

        tracksList.setNestedScrollingEnabled(false);
        assert tracksList != null;
        ArrayList<Song> songs = new ArrayList<>();
        // loadSongsFromAssets fills AdManager.items and returns that same list; addAll copies its
        // elements into songs.
        songs.addAll(loadSongsFromAssets());
        new SongAdapter(songs, getBaseContext(), mohammed_ali_update_root_activity.this);
        tracksList.setLayoutManager(new LinearLayoutManager(this));
        tracksList.setAdapter(songAdapter);

        // The toggle is keyed on AdManager.loadedCount, not on a tapped row, and changes only the
        // selected state of the RecyclerView itself.
        tracksList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedItems.get(AdManager.loadedCount, false)) {
                    selectedItems.delete(AdManager.loadedCount);

                } else {
                    selectedItems.put(AdManager.loadedCount, true);

                }

                v.setSelected(selectedItems.get(AdManager.loadedCount, false));
            }
        });
        // One adapter serves both lists, so a single notify refreshes the two.
        horizontalList.setAdapter(songAdapter);
        // Marks the saved favorites as liked while the full list stays shown.
        loadFavoritesFromDb(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    public void onFabClick(View view) {

    }

    /**
     * Only the first result is read, and requestCode is not checked. After a grant it reopens the
     * menu for selectedIndex if writing system settings is already allowed, or sends the user to
     * grant that first. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,
                permissions, grantResults);

        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.e("", "Permission: "
                    + permissions[0] + "was " + grantResults[0]);
            if (Build.VERSION.SDK_INT >= 23) {
                if (Settings.System.canWrite(this)) {
                    showSongMenu(selectedIndex);
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getBaseContext().getPackageName()));
                    startActivity(intent);
                }

            }
        }
    }

    // Pushes the playback position to the progress bar and time text while the song plays.
    @Override
    public void run() {
        // playSong calls start before it launches this thread, so a song that was prepared is
        // already playing when this check runs.
        try {
            if (AdManager.player == null || !AdManager.player.isPlaying()) {
                return;
            }
            int currentPosition = AdManager.player.getCurrentPosition();
            int total = AdManager.player.getDuration();

            // The loop runs until playback stops or the position reaches the duration. Each pass
            // posts one UI update with the latest position, then waits 200 ms so that the updates
            // do not flood the main thread.
            while (AdManager.player != null && AdManager.player.isPlaying()
                    && currentPosition < total) {
                try {
                    currentPosition = AdManager.player.getCurrentPosition();
                    final int position = currentPosition;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // position is in milliseconds, while the bar and the text use
                                // seconds: 83500 ms gives 83 and 01:23.
                                progressBar.setProgress(position / 1000);
                                timeText.setText(DateUtils.formatElapsedTime(position / 1000));
                                // AdManager.visibleCount gets the same elapsed seconds as the bar.
                                AdManager.visibleCount = position / 1000;
                                if (position < -10) {
                                    playSong(AdManager.loadedCount);
                                }
                            } catch (Exception ex) {
                                AdManager.releasePlayer();
                            }
                        }
                    });
                    Thread.sleep(200);

                } catch (NullPointerException | IndexOutOfBoundsException x) {
                    AdManager.releasePlayer();
                } catch (Exception e) {
                    playSong(0);

                    Log.e("eeeerrror==", e.getMessage());
                }
            }
        } catch (NullPointerException x) {
            playSong(0);
        } catch (IllegalStateException x) {
            playSong(AdManager.loadedCount);
            String s = x.toString();
            Log.e("illegal_errror==", s);
        } catch (Exception e) {
            playSong(0);
            String s = e.toString();
            Log.e("eeeerrrorlast==", s);
        }
    }

    /**
     * Plays the asset at position in AdManager.items on the shared player. The title loses every
     * digit and then its last extension, so "03 Rain.mp3" becomes " Rain". The title refresh and
     * the interstitial are posted from side threads first. The old player is then released and a
     * new one is prepared on this thread from the asset's slice of the package file. Last, the
     * progress loop starts on a new thread.
     */
    public void playSong(int position) {
        trackTitle = AdManager.items.get(position).getTitle().replaceAll("[0-9]", "").replaceFirst("[.][^.]+$", "");
        startRefreshThread();
        updateSelection(position, true);
        startAdThread();


        AdManager.releasePlayer();
        // A new MediaPlayer is made only if the field is null after releasePlayer.
        if (AdManager.player == null)
            AdManager.player = new MediaPlayer();

        // On completion the next index is picked with the same wrap-around as the next button, so
        // the list keeps playing in a loop. An index error resets to song 0.
        AdManager.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                try {
                    if (AdManager.loadedCount < AdManager.items.size() - 1) {
                        AdManager.loadedCount++;
                    } else {
                        AdManager.loadedCount = 0;
                    }
                    AdManager.currentItem = AdManager.items.get(AdManager.loadedCount);
                    playSong(AdManager.loadedCount);
                } catch (IndexOutOfBoundsException e) {
                    AdManager.loadedCount = 0;
                    AdManager.currentItem = AdManager.items.get(AdManager.loadedCount);
                    playSong(0);
                } catch (Exception e) {

                }

            }
        });
        try {
            // openFd works only for an asset stored uncompressed in the package; otherwise it
            // throws an IOException, which is only printed, and no song plays.
            AssetFileDescriptor descriptor = getAssets().openFd("mediafiles/" + AdManager.items.get(position).getTitle());
            // The asset is a slice of the package file, so setDataSource needs its start offset as
            // well as its length.
            long start = descriptor.getStartOffset();
            long end = descriptor.getLength();
            try {
                if (AdManager.player == null)
                    AdManager.player = new MediaPlayer();

                // AudioAttributes exist from Android 5 on; older versions get the music stream
                // type instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    AdManager.player.setAudioAttributes(
                            new AudioAttributes.Builder()
                                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                    .setUsage(AudioAttributes.USAGE_MEDIA)
                                    .build()
                    );
                else {

                    AdManager.player.setAudioStreamType(AudioManager.STREAM_MUSIC);


                }
                AdManager.player.setDataSource(descriptor.getFileDescriptor(), start, end);


                // prepare blocks until the data is ready, so start can follow right after it.
                AdManager.player.prepare();
                AdManager.player.start();
                AdManager.player.getAudioSessionId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The player keeps its own copy of the descriptor.
            descriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The progress loop starts on a new thread on every call, including calls where setup
        // failed.
        new Thread(this).start();
    }

    /**
     * Returns true at once when storage write access is granted or the system is below Android 6.
     * Otherwise it shows an explanation dialog whose ok button asks for the permission with
     * request code 1, and returns false without waiting for an answer. The caller therefore stops,
     * and onRequestPermissionsResult takes over once the user answers.
     */
    public boolean checkWritePermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.e("", "Permission is granted");
                return true;
            } else {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.allow_app))
                        .setMessage(getString(R.string.request_save_file_to_use_asringtone))
                        .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                androidx.core.app.ActivityCompat.requestPermissions(mohammed_ali_update_root_activity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                            }
                        }).setNegativeButton("no", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })

                        .create()
                        .show();

                Log.e("", "Permission is revoked");


                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.e("", "Permission is granted");
            return true;
        }
    }

    /**
     * Rebuilds AdManager.items from the files listed under mediafiles/, giving each Song its place
     * in the listing as its id. The list is cleared first, so an IOException part way through
     * keeps only the songs read before it. The adapter is refreshed and the shared list returned
     * either way.
     */
    public ArrayList<Song> loadSongsFromAssets() {

        fadeIn2();
        AdManager.items.clear();

        try {
            String[] allSongNames = getAssets().list("mediafiles");
            if (allSongNames.length > 0) {
                int i = 0;

                for (String file_name : allSongNames) {
                    AssetFileDescriptor descriptor = getAssets().openFd("mediafiles/" + file_name);
                    long start = descriptor.getStartOffset();
                    long end = descriptor.getLength();
                    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                    // Uses the same offset and length slice as playSong, because the asset sits
                    // inside the package file.
                    mmr.setDataSource(descriptor.getFileDescriptor(), start, end);
                    String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // The retriever and the descriptor are released for each file, so a long list
                    // does not keep one open descriptor per song.
                    mmr.release();
                    descriptor.close();
                    // The duration key gives milliseconds as text, so sec holds milliseconds here
                    // until the division below.
                    int sec = Integer.parseInt(durationStr);


                    Log.e("media_dur=", sec + "");
                    // Ids follow the listing order from 0. The duration is stored in seconds, so
                    // 215000 ms becomes 215, which onSongPlay formats.
                    AdManager.items.add(new Song(i, R.drawable.likeicon, file_name, getString(R.string.artist_name), (sec / 1000)));
                    i++;
                    Log.e("file_name", file_name);

                }
            }
        } catch (IOException e) {
        }

        songAdapter.notifyDataSetChanged();
        fadeOut();
        return AdManager.items;
    }

    // Keeps seeking while a seek button is held, with a step that grows on every repeat.
    class SeekRunnable implements Runnable {


        @Override
        public void run() {
            // Each instance does one tick and posts a new instance 30 ms later. The chain stops at
            // the first tick after both flags are cleared, or when seekTo throws, for example on a
            // null player, because the exception is swallowed and nothing more is posted.
            try {
                if (seekingForward) {

                    // Every tick, repeated every 30 ms, moves the position by a larger amount: 50,
                    // then 100, then 150 ms, so a long hold speeds up. Each press sets seekStep back
                    // to 0, so every hold starts with the smallest step.
                    seekStep += 50;

                    AdManager.player.seekTo(AdManager.player.getCurrentPosition() + seekStep);
                    handler.postDelayed(new SeekRunnable(), 30);
                } else if (seekingBackward) {


                    // The backward branch grows the same shared step, so a held rewind also speeds
                    // up: 50, then 100, then 150 ms back per tick.
                    seekStep += 50;


                    AdManager.player.seekTo(AdManager.player.getCurrentPosition() - seekStep);
                    handler.postDelayed(new SeekRunnable(), 30);

                }
            } catch (Exception e) {
            }
        }
    }
}
