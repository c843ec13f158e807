/*
 * Checks the player screen's link buttons. Share wraps a plain-text send of the app name and its
 * store link in a chooser. Rate and our-apps open a store-app link, or the web page once only a
 * browser is installed. About shows the app name, and the policy link opens the policy page.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PlayerLinksTest extends PlayerScreenCase {
    private static final String STORE = "https://play.google.com/store/apps/";

    /**
     * Before onlyABrowser, activities are not checked, so the first click records the market link;
     * after it, market links cannot resolve and the second click must fall back to the https page.
     */
    private void assertOpens(int button, String storePage, String webPage) {
        player.findViewById(button).performClick();
        assertEquals(storePage, openedPage(player));
        onlyABrowser();
        player.findViewById(button).performClick();
        assertEquals(webPage, openedPage(player));
    }

    @Test
    public void shareOffersTheAppNameAndItsStoreLink() {
        player.findViewById(R.id.img_btn_share).performClick();
        // The share intent arrives wrapped in a chooser; the send intent itself is the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("My Song", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is the app name, two spaces, then the store URL for this package.
        assertEquals("My Song  " + STORE + "details?id=com.jalrobex.mysong_version", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        assertOpens(R.id.img_btn_like, "market://details?id=com.jalrobex.mysong_version",
                STORE + "details?id=com.jalrobex.mysong_version");
    }

    @Test
    public void ourAppsOpensTheDevelopersPage() {
        assertOpens(R.id.btn_our_apps, "market://developer?id=Jalrobex", STORE + "developer?id=Jalrobex");
    }

    @Test
    public void aboutShowsTheAppName() {
        player.findViewById(R.id.btn_more_data).performClick();
        // The latest alert dialog is taken as the about dialog, so the click must have shown one.
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("About", shadowOf(about).getTitle());
        assertEquals("My Song", shadowOf(about).getMessage());
    }

    @Test
    public void policyLinkOpensThePolicy() {
        player.findViewById(R.id.text_police).performClick();
        // The expected page is read from the same string resource the screen uses, so changing the
        // URL there keeps this test passing.
        assertEquals(player.getString(R.string.policy_url), openedPage(player));
    }
}
