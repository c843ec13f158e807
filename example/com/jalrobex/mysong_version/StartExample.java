/*
 * Runs the start example as a Robolectric test: asset durations are handed to the media shadows
 * first, then the app is opened from its launcher, and each row of the track list is printed as
 * title, artist and duration.
 */
package com.jalrobex.mysong_version;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (README): opens the app from its launcher under Robolectric and prints what the
 * player screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Registers the descriptor transform before any asset is opened, so the media shadows know
        // each song's duration from its WAV header when the screen asks.
        Host.readDurationsFromAssets();
        Activity player = Host.openPlayerScreen();
        RecyclerView tracks = player.findViewById(R.id.tracks);
        System.out.println(player.getClass().getSimpleName() + " lists " + tracks.getChildCount() + " songs:");
        // The child count covers only rows that are laid out, so this prints what fits on the
        // screen, not every item in the adapter.
        for (int i = 0; i < tracks.getChildCount(); i++) {
            View row = tracks.getChildAt(i);
            System.out.println(text(row, R.id.title) + " | " + text(row, R.id.artist) + " | " + text(row, R.id.duration));
        }
    }

    private static CharSequence text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
