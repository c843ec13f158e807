package com.jalrobex.mysong_version;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalrobex.mysong_version.m_main_files.AdManager;
import com.jalrobex.mysong_version.m_main_files.mohammed_ali_update_root_activity;
import com.jalrobex.mysong_version.m_sup_files.Song;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Method;

/** Each test starts the app as a new process would, and opens the player screen from the launcher. */
@RunWith(RobolectricTestRunner.class)
public abstract class PlayerScreenCase {
    protected mohammed_ali_update_root_activity player;

    @Before
    public void openPlayerScreen() throws Exception {
        // The AdManager statics outlive a test, so they are reset here as a new process would have
        // them.
        AdManager.releasePlayer();
        AdManager.player = new MediaPlayer();
        AdManager.currentItem = new Song();
        AdManager.loadedCount = 0;
        // -1 means no song is selected.
        AdManager.selectedIndex = -1;
        // Durations must be registered before the screen opens.
        Host.readDurationsFromAssets();
        player = Host.openPlayerScreen();
    }

    @After
    public void endGlideLoads() throws Exception {
        // This ends the Glide instance, so the next test starts with a new one.
        Method tearDown = Glide.class.getDeclaredMethod("tearDown");
        tearDown.setAccessible(true);
        tearDown.invoke(null);
    }

    /** The device has a web browser and no store app: market links fail and web links open. */
    protected void onlyABrowser() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        ShadowPackageManager packages = shadowOf(player.getPackageManager());
        packages.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, web);
        // With checking on, a start that no activity matches throws ActivityNotFoundException. The
        // browser takes https only, so market links fail.
        shadowOf(player.getApplication()).checkActivities(true);
    }

    /** The page the screen asked to open last. */
    protected static String openedPage(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    protected static void frame() {
        Host.frame();
    }

    protected View row(int position) {
        frame();
        // findViewByPosition returns null for a position that is not laid out.
        return ((RecyclerView) player.findViewById(R.id.tracks)).getLayoutManager().findViewByPosition(position);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Lets the app's worker threads post their updates and runs them, frame by frame, until the check holds. */
    protected static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // This tries at most 40 rounds of 50 ms, about 2 s of real time, and returns even if the
        // check still fails, so callers assert afterwards.
        for (int i = 0; i < 40 && !check.getAsBoolean(); i++) {
            // A real sleep lets the worker threads run, and frame then runs what they posted.
            Thread.sleep(50);
            frame();
        }
    }

    protected static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
