/*
 * Stand-in for the ads SDK's banner view (the ads service is not run here). It reads its unit id from
 * the layout's app:adUnitId, serves no ads, and paints a grey banner once a request is loaded. Like a banner,
 * it is as tall as its ad (50 dp) under wrap_content. pause(), which the app calls on the banners it hides,
 * does nothing here: there is no ad to pause.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";
    private final String adUnitId;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int id = attrs.getAttributeResourceValue(APP_NAMESPACE, "adUnitId", 0);
        adUnitId = id != 0 ? context.getString(id) : attrs.getAttributeValue(APP_NAMESPACE, "adUnitId");
        setMinimumHeight((int) (50 * context.getResources().getDisplayMetrics().density));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Ignores the request and fetches nothing, unlike the real banner, which loads an ad.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.LTGRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void pause() {
    }
}
