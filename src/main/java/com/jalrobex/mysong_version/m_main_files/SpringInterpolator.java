package com.jalrobex.mysong_version.m_main_files;

import android.view.animation.Interpolator;

/**
 * A bounce: the value overshoots 1 and swings back, in a cosine of the given frequency whose amplitude
 * dies away faster for a smaller amplitude.
 */
public class SpringInterpolator implements Interpolator {
    private double amplitude;
    private double frequency;

    public SpringInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // At time 0 this gives 0 (-1·1·1 + 1). For amplitude 0.2 and frequency 20 at time 1, e^-5
        // ≈ 0.0067, so the value is within 0.007 of 1.
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
