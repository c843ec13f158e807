/*
 * Stand-in for the ViewAnimator library (no registry serves it here), written from this app's chained
 * calls: animate(views) starts a step, andAnimate adds views to the same step, thenAnimate begins a step
 * that runs after it, and start() plays the steps in order with Android's property animators.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;
    private Interpolator interpolator;
    private ViewAnimator previous;
    private ViewAnimator next;

    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(new ViewAnimator(), views);
    }

    private void play() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (next != null) {
                    next.play();
                }
            }
        });
        set.start();
    }

    public static class AnimationBuilder {
        private final ViewAnimator step;
        private final View[] views;
        private boolean inDp;

        AnimationBuilder(ViewAnimator step, View[] views) {
            this.step = step;
            this.views = views;
        }

        private AnimationBuilder property(String name, float... values) {
            for (View view : views) {
                step.animators.add(ObjectAnimator.ofFloat(view, name, values));
            }
            return this;
        }

        private float[] toPixels(float[] values) {
            if (!inDp) {
                return values;
            }
            float[] pixels = new float[values.length];
            for (int i = 0; i < values.length; i++) {
                pixels[i] = values[i] * views[0].getResources().getDisplayMetrics().density;
            }
            return pixels;
        }

        public AnimationBuilder dp() {
            inDp = true;
            return this;
        }

        public AnimationBuilder translationX(float... x) {
            return property("translationX", toPixels(x));
        }

        public AnimationBuilder translationY(float... y) {
            return property("translationY", toPixels(y));
        }

        public AnimationBuilder alpha(float... alpha) {
            return property("alpha", alpha);
        }

        public AnimationBuilder fadeIn() {
            return alpha(0, 1);
        }

        public AnimationBuilder scale(float... scale) {
            property("scaleX", scale);
            return property("scaleY", scale);
        }

        public AnimationBuilder duration(long duration) {
            step.duration = duration;
            return this;
        }

        public AnimationBuilder accelerate() {
            step.interpolator = new AccelerateInterpolator();
            return this;
        }

        public AnimationBuilder decelerate() {
            step.interpolator = new DecelerateInterpolator();
            return this;
        }

        public AnimationBuilder andAnimate(View... views) {
            return new AnimationBuilder(step, views);
        }

        public AnimationBuilder thenAnimate(View... views) {
            ViewAnimator following = new ViewAnimator();
            following.previous = step;
            step.next = following;
            return new AnimationBuilder(following, views);
        }

        public ViewAnimator start() {
            ViewAnimator first = step;
            while (first.previous != null) {
                first = first.previous;
            }
            first.play();
            return first;
        }
    }
}
