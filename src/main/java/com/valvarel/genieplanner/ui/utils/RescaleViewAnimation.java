/*
 * An animation that moves a ViewGroup's layout height from a start value to a target value over
 * 300 ms. Each frame writes the interpolated height into the layout params and requests a new
 * layout pass.
 */
package com.valvarel.genieplanner.ui.utils;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class RescaleViewAnimation extends Animation {

    private int defaultLayoutHeight;
    private int targetLayoutHeight;
    private ViewGroup layout;

    public RescaleViewAnimation(final int currentLayoutHeight, final int targetLayoutHeight,
                                final ViewGroup layout) {

        super();

        this.defaultLayoutHeight = currentLayoutHeight;
        this.targetLayoutHeight = targetLayoutHeight;
        this.layout = layout;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        // The duration is set here, when the animation is initialized, so it overrides any
        // setDuration call made earlier.
        setDuration(300);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Height grows linearly with interpolated time; from 100 to 300, a time of 0.5 gives 200.
        params.height = (int) (defaultLayoutHeight + (targetLayoutHeight - defaultLayoutHeight) * interpolatedTime);
        layout.requestLayout();
    }
}
