/*
 * Walks the ringtone buttons in a song's menu through the two grants they need. The first tap
 * shows the app's own request dialog and then the storage permission request. With storage granted
 * but settings writes refused, a button opens the manage-write-settings screen instead of setting
 * a sound. Once both grants are given, each button must set the tapped song as the ringtone,
 * notification or alarm sound, and the stored sound's bytes must match the bundled asset. The
 * helpers open a row's menu, switch the write-settings app op, and read a stream to its end.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

import com.jalrobex.mysong_version.m_main_files.BottomDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RingtoneTest extends PlayerScreenCase {
    /**
     * The single permission the app is expected to request; the same array is passed back as the
     * grant result.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Fails unless the newest dialog is a BottomDialog and is showing, so each caller gets the
     * menu it just opened.
     */
    private Dialog openMenu(int position) {
        row(position).findViewById(R.id.ib_play_circle_menu).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomDialog && menu.isShowing());
        return menu;
    }

    /**
     * Sets the write-settings app op for this app's uid and package; MODE_ERRORED is used here as
     * the refused state.
     */
    private void allowSettings(boolean allowed) {
        AppOpsManager appOps = (AppOpsManager) player.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), player.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    /**
     * Copies the stream in 4096-byte chunks until read returns -1, then closes it; an empty stream
     * gives an empty array.
     */
    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    @Test
    public void eachButtonSetsTheSongAsThatDefaultSoundOnceBothGrantsAreGiven() throws Exception {
        openMenu(2).findViewById(R.id.btn_set_call).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The first tap shows the app's allow_app dialog before any system request, and no
        // ringtone has been set yet.
        assertEquals(player.getString(R.string.allow_app), shadowOf(ask).getTitle());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_RINGTONE));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        frame();
        // Confirming that dialog requests write-external-storage and nothing else.
        assertArrayEquals(STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions);

        shadowOf(player.getApplication()).grantPermissions(STORAGE[0]);
        allowSettings(false);
        // Delivers the grant with request code 1; with settings writes refused, the app must open
        // the manage-write-settings screen rather than set a sound.
        player.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
        // With storage already granted, a later button goes straight to the settings screen and
        // leaves the notification sound unset.
        openMenu(2).findViewById(R.id.btn_set_notify).performClick();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(player).getNextStartedActivity().getAction());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(player, RingtoneManager.TYPE_NOTIFICATION));

        allowSettings(true);
        int[] buttons = {R.id.btn_set_call, R.id.btn_set_notify, R.id.btn_set_clock};
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};
        String[] songs = {"02 Rain.wav", "05 Night.wav"};
        // Rows 1 and 4 hold these two files, matching " Rain" and " Night" in SongListTest's title
        // list.
        int[] positions = {1, 4};
        for (int song = 0; song < songs.length; song++) {
            Dialog menu = openMenu(positions[song]);
            for (int i = 0; i < buttons.length; i++) {
                menu.findViewById(buttons[i]).performClick();
                SweetAlertDialog done = (SweetAlertDialog) ShadowDialog.getLatestDialog();
                assertEquals(player.getString(R.string.successful), done.getContentText());
                done.dismiss();
                Uri sound = RingtoneManager.getActualDefaultRingtoneUri(player, types[i]);
                // Compares the content behind the new default URI byte for byte with the asset
                // under mediafiles, so a wrong song or a partial copy fails.
                assertArrayEquals(bytes(player.getAssets().open("mediafiles/" + songs[song])),
                        bytes(player.getContentResolver().openInputStream(sound)));
            }
            // Only the closing of the menu is checked for the set-all button, not which sounds it
            // sets.
            menu.findViewById(R.id.btn_set_all).performClick();
            assertFalse(menu.isShowing());
        }
    }
}
