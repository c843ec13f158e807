/*
 * Checks favourites on the player screen: the heart button adds or removes a song and says which
 * in a dialog, and the favourites button lists only liked songs. The marks come back on a new
 * start, and with an unreadable table every song shows unmarked.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrobex.mysong_version.m_main_files.FavoritesDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class FavouritesTest extends PlayerScreenCase {
    /**
     * Joins the titles of every adapter item, adding "+" where the heart image was created from
     * the fav drawable.
     */
    private String shownTitles() {
        frame();
        StringBuilder titles = new StringBuilder();
        int count = ((RecyclerView) player.findViewById(R.id.tracks)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            boolean liked = shadowOf(((ImageView) row(i).findViewById(R.id.ib_fav)).getDrawable())
                    .getCreatedFromResId() == R.drawable.fav;
            titles.append(text(row(i), R.id.title)).append(liked ? "+" : "");
        }
        return titles.toString();
    }

    private void heart(int position, int message) {
        row(position).findViewById(R.id.ib_fav).performClick();
        // The latest dialog is cast to the alert type, so the click must show one; its text tells
        // added from removed.
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(player.getString(message), dialog.getContentText());
        dialog.dismiss();
    }

    @Test
    public void likedSongsAreSavedListedAloneAndMarkedOnEveryStart() throws Exception {
        heart(1, R.string.succss_add_to_fafvorit);
        heart(3, R.string.succss_add_to_fafvorit);
        // No separator is added and each title starts with a space, so this reads Morning, Rain
        // liked (row 1), Sunset, River liked (row 3), Night, Dance.
        assertEquals(" Morning Rain+ Sunset River+ Night Dance", shownTitles());

        player.findViewById(R.id.btn_fav_data).performClick();
        assertEquals(" Rain+ River+", shownTitles());
        // A second press gives the same list, so the button neither toggles back nor adds rows
        // twice.
        player.findViewById(R.id.btn_fav_data).performClick();
        assertEquals(" Rain+ River+", shownTitles());

        // In the favourites list Rain is at 0: unliked then liked again, and River at 1 unliked,
        // leaves only Rain.
        heart(0, R.string.ok_remove_from_fafvorite);
        heart(0, R.string.succss_add_to_fafvorit);
        heart(1, R.string.ok_remove_from_fafvorite);
        player.findViewById(R.id.btn_fav_data).performClick();
        assertEquals(" Rain+", shownTitles());

        player.findViewById(R.id.btn_all_data).performClick();
        assertEquals(" Morning Rain+ Sunset River Night Dance", shownTitles());
        // A fresh start marks Rain again, so the marks come from the stored table, not the
        // previous screen.
        player = Host.openPlayerScreen();
        assertEquals(" Morning Rain+ Sunset River Night Dance", shownTitles());

        // a favourites table that can't be read gives the query's fallback text, which is no JSON
        new FavoritesDatabase(player).execute("drop table favorites");
        player.findViewById(R.id.btn_fav_data).performClick();
        // All six songs come back unmarked, Rain too, and the favourites button leaves the full
        // list shown.
        assertEquals(" Morning Rain Sunset River Night Dance", shownTitles());
    }
}
