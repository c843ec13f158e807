/*
 * Glide bitmap transformation that cuts the largest centred square from the source and paints it
 * as a filled circle, leaving the corners transparent. The output bitmap comes from the Glide
 * bitmap pool when one of the right size is free, and the result is handed back as a pool-backed
 * resource. The requested outWidth and outHeight are not used.
 */
package com.jalrobex.mysong_version.m_sup_files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class CircleCropTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    @Override
    public String getId() {
        // A fixed key, the same for every instance.
        return "GlideCircleTransformation()";
    }
    public CircleCropTransformation(Context context) {
        this(Glide.get(context).getBitmapPool());
    }
    public CircleCropTransformation(BitmapPool pool) {
        this.bitmapPool = pool;
    }
    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = (Bitmap) resource.get();
        // For a 200x100 source, size is 100 and the offsets are 50 and 0, so the square spans
        // columns 50 to 149.
        int size = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;
        Bitmap result = bitmapPool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        // A circle of radius size/2 centred in the square touches all four edges, so the corners
        // stay unpainted.
        canvas.drawCircle(r, r, r, paint);

        return BitmapResource.obtain(result, bitmapPool);
    }
}
