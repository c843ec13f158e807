/*
 * Checks the promoted-apps strip on the player screen and the full apps screen it opens. Rows list
 * the six apps in order, only adapter position 4 shows an ad, and each row's icon ends up as the
 * logo drawable. Taps open the store app's link, or the web page once only a browser can open
 * links, and the search filters the rows shown.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** On a tall screen, so that every app row is laid out. */
@Config(qualifiers = "h1400dp")
public class AppsScreenTest extends PlayerScreenCase {
    /**
     * The four slot ids a row may show an ad in; a row counts as an ad row when any of them is
     * visible.
     */
    private static final int[] AD_SLOTS = {R.id.ads_in_adapter_apps, R.id.adView1_apps, R.id.adView2_apps, R.id.adView3_apps};

    /** The rows' titles; only the fifth row shows ads, whatever row its view showed before. */
    private static String titles(RecyclerView list) throws InterruptedException {
        // A frame first, so rows added or rebound by the previous step are laid out before they
        // are read.
        frame();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            boolean ad = false;
            for (int slot : AD_SLOTS) {
                ad |= row.findViewById(slot).getVisibility() == View.VISIBLE;
            }
            // Keyed on adapter position, not child index, because a recycled view can still hold
            // the ad layout of an earlier row; once a filter leaves fewer than five items, no row
            // may show an ad.
            assertEquals(list.getChildAdapterPosition(row) == 4, ad);
            titles.append(text(row, R.id.title_ads_in_row)).append(';');
        }
        return titles.toString();
    }

    private static void awaitLogo(RecyclerView list) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.img_ads_in_row);
            // Icons load asynchronously, so each is awaited before its resource is checked.
            await(() -> icon.getDrawable() != null);
            assertEquals(R.drawable.logo, shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void appRowsOpenTheirStorePagesAndTheSearchFiltersTheRowsShown() throws Exception {
        RecyclerView strip = player.findViewById(R.id.recycl_ceatgoriz);
        assertTrue(titles(strip).startsWith("Nature Sounds;Piano Melodies;"));
        awaitLogo(strip);
        // This first tap comes before onlyABrowser, so it records the market link; after it,
        // market links cannot resolve and the next tap must fall back to the web page.
        strip.getChildAt(1).performClick();
        assertEquals("market://details?id=com.jalrobex.piano_melodies", openedPage(player));
        onlyABrowser();
        strip.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrobex.nature_sounds", openedPage(player));

        player.findViewById(R.id.txtMore_centers).performClick();
        Activity apps = Host.start(shadowOf(player).getNextStartedActivity());
        RecyclerView list = apps.findViewById(R.id.recycle_more_sections);
        String all = "Nature Sounds;Piano Melodies;Ringtones Pack;Sleep Sounds;Rain Sounds;Classic Ringtones;";
        assertEquals(all, titles(list));
        awaitLogo(list);

        SearchView search = (SearchView) ((Toolbar) apps.findViewById(R.id.toolbar_mor_center)).getMenu()
                .findItem(R.id.action_search_in_centers).getActionView();
        // With "P" the two titles holding a capital P remain; Sleep Sounds, with only a lower-case
        // p, is dropped.
        search.setQuery("P", false);
        assertEquals("Piano Melodies;Ringtones Pack;", titles(list));
        search.setQuery("Pi", false);
        assertEquals("Piano Melodies;", titles(list));
        // The tap goes to filtered row 0, Piano Melodies, so clicks follow the filtered list;
        // market links still fail here, so the web page opens.
        list.getChildAt(0).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.jalrobex.piano_melodies", openedPage(apps));
        search.setQuery("P", false);
        assertEquals("Piano Melodies;Ringtones Pack;", titles(list));
        search.setQuery("", false);
        assertEquals(all, titles(list));
        search.setQuery("Jazz", false);
        assertEquals("", titles(list));
        // The platform search view's close button clears the query and brings back the full list,
        // just as an empty query does.
        search.findViewById(search.getContext().getResources().getIdentifier("search_close_btn", "id", "android"))
                .performClick();
        assertEquals(all, titles(list));

        apps.findViewById(R.id.text2).performClick();
        // The policy page comes from a string resource on this screen too.
        assertEquals(apps.getString(R.string.policy_url), openedPage(apps));
    }
}
