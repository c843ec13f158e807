package com.jalrobex.mysong_version.m_sup_files;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import c.a.a.e_2;
import c.a.a.l.g;
import c.a.a.l.i.k;

public class CircleCropTransformation implements g {
    private c.a.a.l.i.m.c_2 bitmapPool;
    @Override
    public String b() {
        return "GlideCircleTransformation()";
    }
    public CircleCropTransformation(Context context) {
        this(e_2.i(context).j());
    }
    public CircleCropTransformation(c.a.a.l.i.m.c_2 pool) {
        this.bitmapPool = pool;
    }
    @Override
    public k a(k resource, int outWidth, int outHeight) {
        // The resource is assumed to hold a Bitmap; the cast fails for anything else.
        Bitmap source = (Bitmap) resource.get();
        // The square side is the shorter edge, so a 300x200 source gives a 200x200 result with 50
        // pixels trimmed from each side horizontally.
        int size = Math.min(source.getWidth(), source.getHeight());
        int width = (source.getWidth() - size) / 2;
        int height = (source.getHeight() - size) / 2;
        // A pooled bitmap is reused when one of the right size exists; otherwise a new one is
        // allocated.
        Bitmap result = bitmapPool.a(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP only matters outside the source bounds, which the centered circle never reaches.
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (width != 0 || height != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            matrix.setTranslate(-width, -height);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);
        // The circle fills the square exactly, touching all four edges; anti-aliasing smooths its
        // rim.
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // The result is handed back wrapped with the pool so it can be recycled later.
        return c.a.a.l.k.e.c_2.d(result, bitmapPool);
    }
}
