package com.jalrobex.mysong_version;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.concurrent.TimeUnit;

/**
 * The host's part under Robolectric, as a device does it: media durations read from the songs' own bytes,
 * and the start of the app from its launcher.
 */
public final class Host {
    private Host() {
    }

    /**
     * Robolectric decodes no media: this tells its MediaMetadataRetriever and MediaPlayer the duration of
     * each WAV asset opened by descriptor, read from the file's header.
     */
    public static void readDurationsFromAssets() {
        // Each asset opened by descriptor passes through this transform, and the source gets a
        // name built from its offset alone.
        DataSource.setFileDescriptorTransform(new DataSource.FileDescriptorTransform() {
            @Override
            public String toString(FileDescriptor fd, long offset) {
                String name = "wav@" + offset;
                int durationMs = wavDurationMs(fd, offset);
                DataSource source = DataSource.toDataSource(name);
                // The duration is given to both the metadata retriever and the player, so the app
                // gets it whichever one it reads.
                ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(durationMs));
                // The 0 is the preparation delay: the player is prepared as soon as it is asked.
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(durationMs, 0));
                return name;
            }
        });
    }

    /**
     * Walks the RIFF chunks from start and returns the data chunk's size in ms at the fmt chunk's
     * byte rate, rounded down. For example, 176400 data bytes at 44100 Hz, 16-bit stereo (176400
     * bytes/s) gives 1000 ms.
     */
    static int wavDurationMs(FileDescriptor fd, long start) {
        try {
            FileChannel file = new FileInputStream(fd).getChannel();
            // Sixteen bytes hold a chunk's 8-byte header and also the fmt body up to its byte
            // rate, which sits at bytes 8 to 11.
            ByteBuffer chunk = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
            int byteRate = 0;
            // chunks follow the 12-byte RIFF/WAVE header: a 4-letter id, a size, then the data
            for (long at = start + 12; ; ) {
                chunk.clear();
                file.read(chunk, at);
                String id = new String(chunk.array(), 0, 4, "US-ASCII");
                // Chunk sizes are unsigned 32-bit values; the mask keeps a size above 2^31
                // positive.
                long size = chunk.getInt(4) & 0xFFFFFFFFL;
                if (id.equals("fmt ")) {
                    chunk.clear();
                    file.read(chunk, at + 8);
                    byteRate = chunk.getInt(8);
                } else if (id.equals("data")) {
                    // byteRate is only set once an fmt chunk has come before this data chunk.
                    return (int) (size * 1000 / byteRate);
                }
                // Odd-sized chunks carry one pad byte, so a 7-byte chunk takes 8 + 7 + 1 = 16
                // bytes.
                at += 8 + size + (size & 1);
            }
        } catch (IOException e) {
            // The IOException is wrapped because the transform's toString cannot throw a checked
            // exception.
            throw new IllegalStateException("not a WAV file at " + start, e);
        }
    }

    /**
     * Starts the launcher activity named in the manifest, lets its splash delay pass and opens the
     * activity it starts: the player screen, once drawn. Frames come only as the clock is idled, as on a device,
     * so that the rows' endless ripple does not hold the clock.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T openPlayerScreen() throws ClassNotFoundException {
        // This has to come before the first activity is set up, so that its frames wait on the
        // clock too.
        ShadowChoreographer.setPaused(true);
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Two seconds is the splash delay. Any less and getNextStartedActivity below returns null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        T screen = (T) start(shadowOf(splash).getNextStartedActivity());
        // One frame lays out the list, so the rows exist when the caller looks at them.
        frame();
        return screen;
    }

    /** Lets one frame pass: the screen lays out and draws what changed. */
    public static void frame() {
        ShadowLooper.idleMainLooper(ShadowChoreographer.getFrameDelay().toMillis(), TimeUnit.MILLISECONDS);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
