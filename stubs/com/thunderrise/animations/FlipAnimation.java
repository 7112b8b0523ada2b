/* Stand-in for the FlipAnimation view library (not served): flips a view about its Y axis with an animator. */
package com.thunderrise.animations;

import android.animation.ObjectAnimator;
import android.view.View;

public class FlipAnimation {
    private View view;
    private long duration;
    private int repeatCount;

    public static FlipAnimation create() {
        return new FlipAnimation();
    }

    public FlipAnimation with(View view) {
        this.view = view;
        return this;
    }

    public FlipAnimation setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public FlipAnimation setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public void start() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 0f, 360f);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.start();
    }
}
