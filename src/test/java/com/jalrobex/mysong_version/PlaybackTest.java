/*
 * Checks playback through the shared player in AdManager. Tapping a row plays and marks it and
 * tapping again stops it, and the big button pauses and resumes. Next and previous wrap around the
 * six songs, and held seek buttons and a bar drag move the position. The end of a song starts the
 * next. Durations come from the WAV headers the base class registers, so the 3 and 8 seconds below
 * are the assets' own.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrobex.mysong_version.m_main_files.AdManager;
import com.skyfishjy.library.RippleBackground;

import org.junit.Test;

public class PlaybackTest extends PlayerScreenCase {
    private View bar() {
        // The seek bar's parent holds the bar's own time and duration texts, which share ids with
        // texts in each row.
        return (View) player.findViewById(R.id.progress).getParent();
    }

    private String track() {
        // Searched from the window's decor view, so the track name is found wherever the screen
        // places it.
        return text(player.getWindow().getDecorView(), R.id.txt_track_name);
    }

    private void tap(int position) {
        row(position).findViewById(R.id.liner_mucis_view).performClick();
        // A frame after the tap lets the row rebind and show its playing state before it is
        // checked.
        frame();
    }

    private void awaitTrack(String title) throws InterruptedException {
        // The track name is set by a worker's posted update, so it is polled.
        await(() -> track().equals(title));
        assertEquals(title, track());
    }

    private static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Holds a seek button for the given time and returns how far the song moved beyond that time. */
    private int hold(int id, long ms) {
        View button = player.findViewById(id);
        int before = AdManager.player.getCurrentPosition();
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Time passes in 10 ms steps, so whatever the button schedules while held runs at each
        // step.
        for (int held = 0; held < ms; held += 10) {
            idle(10);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + ms, MotionEvent.ACTION_UP, 0, 0, 0));
        idle(100);
        // Playback itself moved by the held time plus the 100 ms idled after release, so both are
        // taken off: 200 ms held, 1000 before and 1900 after gives 1900 - 1000 - 200 - 100 = 600.
        return AdManager.player.getCurrentPosition() - before - (int) ms - 100;
    }

    @Test
    public void tappingARowPlaysItAndTappingItAgainStopsIt() throws Exception {
        for (int position : new int[]{1, 3}) {
            tap(position);
            View row = row(position);
            assertTrue(AdManager.player.isPlaying());
            assertEquals(R.drawable.pausee, imageOf(row.findViewById(R.id.ib_play_circle)));
            assertEquals(0xFFFFB400, ((TextView) row.findViewById(R.id.title)).getCurrentTextColor());
            assertTrue(((RippleBackground) row.findViewById(R.id.content)).isRippleAnimationRunning());
            assertEquals(View.VISIBLE, row.findViewById(R.id.vumeter).getVisibility());
            awaitTrack(text(row, R.id.title));
            assertEquals(text(row, R.id.duration), text(bar(), R.id.duration));

            // After 2.5 s of play the bar shows whole seconds, 00:02, and the seek bar counts
            // seconds too, so its progress is 2.
            idle(2500);
            await(() -> text(bar(), R.id.time).equals("00:02"));
            assertEquals("00:02", text(bar(), R.id.time));
            assertEquals(2, ((SeekBar) player.findViewById(R.id.progress)).getProgress());

            tap(position);
            // The player may be released and set to null on stop, so either state is accepted.
            assertTrue(AdManager.player == null || !AdManager.player.isPlaying());
            assertEquals(R.drawable.music_icons, imageOf(row(position).findViewById(R.id.ib_play_circle)));
            assertEquals(View.INVISIBLE, row(position).findViewById(R.id.vumeter).getVisibility());
        }
    }

    @Test
    public void stopAllPausesThePlayingSongAndOtherwisePlaysTheCurrentOne() throws Exception {
        tap(2);
        player.findViewById(R.id.stop_all).performClick();
        assertFalse(AdManager.player.isPlaying());
        assertEquals(R.drawable.pig_play, imageOf(player.findViewById(R.id.stop_all)));
        player.findViewById(R.id.stop_all).performClick();
        assertTrue(AdManager.player.isPlaying());
        assertEquals(R.drawable.pause_big, imageOf(player.findViewById(R.id.stop_all)));
        // loadedCount stays 2, the tapped row's index, so resuming plays the same song without
        // loading another.
        assertEquals(2, AdManager.loadedCount);
    }

    @Test
    public void nextAndPreviousWrapAroundAtBothEnds() throws Exception {
        // From row 4, next goes to 5, the last, and next again wraps to 0; previous from 0 wraps
        // back to 5, as the bar's 3 s and 8 s durations confirm.
        tap(4);
        awaitTrack(" Night");
        player.findViewById(R.id.next_main).performClick();
        awaitTrack(" Dance");
        player.findViewById(R.id.next_main).performClick();
        awaitTrack(" Morning");
        assertEquals("00:03", text(bar(), R.id.duration));
        player.findViewById(R.id.previous_main).performClick();
        awaitTrack(" Dance");
        assertEquals("00:08", text(bar(), R.id.duration));
        assertTrue(AdManager.player.isPlaying());
    }

    @Test
    public void holdingForwardOrRewindSeeksWhileHeldAndEachHoldStartsSmall() throws Exception {
        tap(5);
        idle(1000);
        int forward = hold(R.id.forward_main, 200);
        // Beyond plain playback, the 200 ms hold moved the song more than 300 ms.
        assertTrue(forward > 300);
        // A hold that went on from the last one's step would seek more than twice as far (and still end inside the
        // song). Two holds need not match to the ms: the seeks wait on frames that the progress thread's updates ask for.
        assertTrue(hold(R.id.forward_main, 200) < 2 * forward);
        // Rewind gives a negative result: the song ends up over 500 ms behind where plain playback
        // would put it.
        assertTrue(hold(R.id.rewind_main, 200) < -500);
        int at = AdManager.player.getCurrentPosition();
        idle(1000);
        // With nothing held, 1000 ms of idling moves the position by exactly 1000 ms, so no seek
        // goes on after a release.
        assertEquals(at + 1000, AdManager.player.getCurrentPosition());
    }

    @Test
    public void draggingTheBarSeeksWithinTheSong() throws Exception {
        tap(5);
        SeekBar progress = player.findViewById(R.id.progress);
        // The max becomes 8 once the last song's 8-second duration is read, counted in seconds
        // like the progress.
        await(() -> progress.getMax() == 8);
        assertEquals(8, progress.getMax());
        // The listener is called directly with fromUser true, as a drag would; 6 on the bar means
        // 6 s into the song.
        shadowOf(progress).getOnSeekBarChangeListener().onProgressChanged(progress, 6, true);
        frame();
        assertEquals(6, AdManager.player.getCurrentPosition() / 1000);
    }

    @Test
    public void theNextSongStartsAtTheEndAndTheFirstAfterTheLast() throws Exception {
        tap(4);
        // The song of row 4 ends within 7.1 s and index 5 loads and plays; the last one lasts 8 s,
        // so 8.1 s more wraps playback to index 0.
        idle(7100);
        assertEquals(5, AdManager.loadedCount);
        assertTrue(AdManager.player.isPlaying());
        idle(8100);
        assertEquals(0, AdManager.loadedCount);
        assertTrue(AdManager.player.isPlaying());
        awaitTrack(" Morning");
    }
}
