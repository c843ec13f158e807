/*
 * Checks that the circle crop turns a 300×200 picture into a 200×200 bitmap: a circle cut from the
 * picture's middle square, with transparent corners.
 */
package com.jalrobex.mysong_version;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.jalrobex.mysong_version.m_sup_files.CircleCropTransformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CircleCropTest {
    @Test
    public void aWidePictureBecomesACircleOfItsMiddleSquare() {
        Context context = RuntimeEnvironment.getApplication();
        // 50 red columns at each side, the middle square green on the left half and blue on the right
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                // Columns 50 to 149 are green and 150 to 249 blue, so in the 200-pixel middle
                // square the colours split at x = 100.
                picture.setPixel(x, y, x < 50 || x >= 250 ? Color.RED : x < 150 ? Color.GREEN : Color.BLUE);
            }
        }
        // The crop is asked for 200×200; the 50 red columns at each side fall outside the middle
        // square, so no red may remain.
        Bitmap circle = new CircleCropTransformation(context)
                .transform(BitmapResource.obtain(picture, Glide.get(context).getBitmapPool()), 200, 200).get();

        assertEquals(200, circle.getWidth());
        assertEquals(200, circle.getHeight());
        // Corners such as (3,3) and (196,196) lie about 136 px from the centre, outside a radius
        // of 100; (4,100) and (195,100) lie 96 and 95 px away, just inside.
        assertEquals(Color.TRANSPARENT, circle.getPixel(3, 3));
        assertEquals(Color.TRANSPARENT, circle.getPixel(196, 196));
        // Green left of x = 100 and blue right of it show the colours keep their sides and are not
        // mirrored.
        assertEquals(Color.GREEN, circle.getPixel(4, 100));
        assertEquals(Color.GREEN, circle.getPixel(98, 100));
        assertEquals(Color.BLUE, circle.getPixel(102, 100));
        assertEquals(Color.BLUE, circle.getPixel(195, 100));
    }
}
