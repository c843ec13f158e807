/*
 * Checks the launch: the launcher screen shows the app name, starts the player screen once two
 * seconds have passed and then finishes, and starts nothing if it is closed before the delay ends.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalrobex.mysong_version.m_main_files.mohammed_ali_update_root_activity;
import com.jalrobex.mysong_version.m_main_files.mohammed_ali_update_splashy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void theSplashShowsThenThePlayerScreenOpensAfterTwoSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = Host.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        ViewGroup shown = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        // The name is read from the second child of the content view's root layout, so reordering
        // that layout breaks this check.
        assertEquals(app.getString(R.string.app_name), ((TextView) shown.getChildAt(1)).getText().toString());
        // 1900 ms is just short of the delay, so nothing may have started yet; another 100 ms
        // completes the 2000 ms.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(mohammed_ali_update_root_activity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash is paused, stopped and destroyed right after setup; idling two full seconds
        // afterwards must start nothing, so closing the screen drops its pending start.
        Activity closed = Robolectric.buildActivity(mohammed_ali_update_splashy.class).setup().pause().stop().destroy().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(closed).getNextStartedActivity());
    }
}
