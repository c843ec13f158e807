/*
 * Stand-in for the VuMeter library's view (no registry serves it here): three bars that rise and fall
 * while the view is shown.
 */
package io.gresse.hugo.vumeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class VuMeterView extends View {
    private static final int BARS = 3;
    private final Paint paint = new Paint();

    public VuMeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FFB400"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / (float) (BARS * 2 - 1);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < BARS; i++) {
            float level = 0.55f + 0.45f * (float) Math.sin(now / (120.0 + 40 * i) + i);
            float left = i * 2 * width;
            canvas.drawRect(left, getHeight() * (1 - level), left + width, getHeight(), paint);
        }
        if (isShown()) {
            postInvalidateDelayed(80);
        }
    }
}
