/*
 * Checks that the service bound from the player screen reports the position and duration of the
 * song playing in the shared AdManager.player, and that stopPlayback halts that player so the
 * reported position stops advancing.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalrobex.mysong_version.m_main_files.AdManager;
import com.jalrobex.mysong_version.m_sup_files.PlayerService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PlayerServiceTest extends PlayerScreenCase {
    /**
     * Starts the service through Robolectric and unwraps it from the binder that onBind returns;
     * the cast throws if onBind hands back any other binder type.
     */
    private PlayerService bind() {
        PlayerService service = Robolectric.setupService(PlayerService.class);
        return ((PlayerService.PlayerBinder) service.onBind(new Intent(player, PlayerService.class))).getService();
    }

    @Test
    public void reportsThePlayingSongAndStopsIt() {
        // Before any row is tapped, the reported position is 0.
        assertEquals(0, bind().getPosition());

        row(2).findViewById(R.id.liner_mucis_view).performClick();
        PlayerService service = bind();
        // Row 2 holds the 5-second song, since the durations in SongListTest count up from 3
        // seconds at row 0.
        assertEquals(5, service.getDurationSeconds());
        idle(1500);
        assertEquals(AdManager.player.getCurrentPosition(), service.getPosition());
        // After idle(1500) the position must have reached at least 1500, so it is read in
        // milliseconds.
        assertTrue(service.getPosition() >= 1500);
        service.stopPlayback();
        assertFalse(AdManager.player.isPlaying());
        int stoppedAt = service.getPosition();
        idle(1000);
        // A further idle(1000) after stopping must leave the position where it stopped.
        assertEquals(stoppedAt, service.getPosition());
    }
}
