package com.jalrobex.mysong_version.m_sup_files;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.jalrobex.mysong_version.m_main_files.AdManager;

public class PlayerService extends Service {
    private PlaybackThread playbackThread;
    private final IBinder binder = new PlayerBinder();
    public class PlayerBinder extends Binder {
        public PlayerService getService() {
            return PlayerService.this;
        }
    }
    public int getDurationSeconds() {
        // The stored duration is already in whole seconds (loadSongsFromAssets), so a value of 3
        // gives 3; a value whose string form is not a plain integer makes parseInt throw.
        return Integer.parseInt(String.valueOf(AdManager.currentItem.getDuration()));
    }
    public int getPosition() {
        // Before the service is bound there is no thread, so the position is reported as 0.
        if (playbackThread != null) {
            return playbackThread.getPosition();
        }
        return 0;
    }
    public void stopPlayback() {
        if (playbackThread != null) {
            playbackThread.pause();
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        playbackThread = new PlaybackThread();
        return binder;
    }
    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding interrupts the playback thread but leaves the field set, so later calls still
        // reach the same thread object.
        if (playbackThread != null) {
            playbackThread.interrupt();
        }
        return super.onUnbind(intent);
    }
    /**
     * Reaches the app's shared player, whichever song it plays.
     */
    private static class PlaybackThread extends Thread {
        int getPosition() {
            return AdManager.player == null ? 0 : AdManager.player.getCurrentPosition();
        }
        void pause() {
            if (AdManager.player != null && AdManager.player.isPlaying()) {
                AdManager.player.pause();
            }
        }
    }
}
