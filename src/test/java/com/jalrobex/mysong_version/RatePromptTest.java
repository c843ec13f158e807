/*
 * Relaunches the player screen with the device clock moved forward, and checks on which launches
 * the rate dialog appears and which toast each of its buttons leads to.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The prompt's clock is the device clock that the test moves on. */
@Config(instrumentedPackages = "com.rate.prompt")
public class RatePromptTest extends PlayerScreenCase {
    /** Starts the app again after the given days; returns the rate dialog it shows, if any. */
    private AlertDialog launchAfter(int days) throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofDays(days));
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        player = Host.openPlayerScreen();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Comparing against the dialog seen before the launch tells a newly shown dialog apart
        // from one that an earlier launch left as the latest.
        return shown == before ? null : shown;
    }

    /**
     * Clicks one button of the dialog, lets a frame pass, and checks the toast that the button's
     * callback produced.
     */
    private static void tap(AlertDialog dialog, int button, String toast) {
        dialog.getButton(button).performClick();
        frame();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePromptWaitsForTwoLaunchesAndTwoDaysThenAsksUntilAnswered() throws Exception {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // One day in, no dialog appears yet; the next launch, at two days, shows it.
        assertNull(launchAfter(1));
        tap(launchAfter(1), AlertDialog.BUTTON_NEUTRAL, "Cancel event");
        // Later does not mark the prompt as answered, so the next launch shows it again even with
        // no days added; No then marks it done.
        tap(launchAfter(0), AlertDialog.BUTTON_NEGATIVE, "No event");
        // Once the prompt is answered, even five more days bring no dialog.
        assertNull(launchAfter(5));
    }

    @Test
    public void yesIsCalledBack() throws Exception {
        tap(launchAfter(2), AlertDialog.BUTTON_POSITIVE, "Yes event");
        // Yes also marks the prompt as answered, so a launch three days later shows nothing.
        assertNull(launchAfter(3));
    }
}
