/*
 * Checks where the player screen shows ads: the top banner, one ad slot on the fifth track row
 * that moves to the next slot kind on each reload, and an interstitial dialog when a song is
 * chosen or skipped.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdsTest extends PlayerScreenCase {
    private static final int[] SLOTS = {R.id.ads_in_adapter, R.id.adView1, R.id.adView2, R.id.adView3};

    /** The ad slot of the row that is shown with a requested ad, or 0. */
    private int shownSlot(int position) {
        int shown = 0;
        for (int slot : SLOTS) {
            View ad = row(position).findViewById(slot);
            if (ad.getVisibility() == View.VISIBLE) {
                // A shown slot must have a background, the sign of a requested ad, and at most one
                // slot per row may be shown.
                assertTrue(ad.getBackground() != null && shown == 0);
                shown = slot;
            }
        }
        return shown;
    }

    private Dialog awaitInterstitial(Dialog before) throws InterruptedException {
        // The interstitial appears only after worker updates run, so this polls until the latest
        // dialog differs from the one given; null means none seen yet.
        await(() -> ShadowDialog.getLatestDialog() != before);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertNotSame(before, shown);
        assertTrue(shown.isShowing());
        return shown;
    }

    @Test
    public void bannersCycleOnEveryFourthRowAndTheInterstitialShowsOnSongChanges() throws Exception {
        assertTrue(player.findViewById(R.id.on_top_firest).getBackground() != null);
        // Pressing the all-songs button between rounds reloads the list; the fifth round expects
        // the first slot again, so the slots cycle every four reloads.
        for (int slot : new int[]{R.id.ads_in_adapter, R.id.adView1, R.id.adView2, R.id.adView3, R.id.ads_in_adapter}) {
            assertEquals(slot, shownSlot(4));
            for (int position : new int[]{0, 1, 2, 3, 5}) {
                assertEquals(0, shownSlot(position));
            }
            player.findViewById(R.id.btn_all_data).performClick();
        }

        row(1).findViewById(R.id.liner_mucis_view).performClick();
        Dialog ad = awaitInterstitial(null);
        ad.dismiss();
        player.findViewById(R.id.next_main).performClick();
        awaitInterstitial(ad);
    }
}
