/*
 * Checks on a 360x720 dp screen that the vertical and horizontal song lists share one adapter,
 * that the first horizontal item and the stop button are both visible, and that each of the six
 * rows shows its cleaned title, the artist string and its duration.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h720dp")
public class SongListTest extends PlayerScreenCase {
    @Test
    public void playerScreenListsEveryShippedSongWithItsDuration() {
        // Each title keeps a leading space because only the number prefix is removed from the file
        // name, as RulesTest shows with "07 Blue.Moon.mp3".
        String[] titles = {" Morning", " Rain", " Sunset", " River", " Night", " Dance"};
        RecyclerView tracks = player.findViewById(R.id.tracks);
        RecyclerView horizontal = player.findViewById(R.id.recycl_horizontal);
        assertSame(tracks.getAdapter(), horizontal.getAdapter());
        Rect shown = new Rect();
        // getGlobalVisibleRect returns false for a view that is entirely off screen, so both views
        // must be at least partly visible.
        assertTrue(horizontal.getLayoutManager().findViewByPosition(0).getGlobalVisibleRect(shown)
                && player.findViewById(R.id.stop_all).getGlobalVisibleRect(shown));
        assertEquals(titles.length, tracks.getAdapter().getItemCount());
        for (int i = 0; i < titles.length; i++) {
            View row = row(i);
            assertEquals(titles[i], text(row, R.id.title));
            assertEquals(player.getString(R.string.artist_name), text(row, R.id.artist));
            // Durations run from 3 to 8 seconds: row 0 shows 00:03 and row 5 shows 00:08. The
            // "00:0" prefix only holds while every duration stays below ten seconds.
            assertEquals("00:0" + (i + 3), text(row, R.id.duration));
        }
    }
}
