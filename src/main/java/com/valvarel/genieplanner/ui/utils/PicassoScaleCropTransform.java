/*
 * A Picasso transformation that scales and crops each bitmap through ImageUtils to a fixed maximum
 * size chosen at construction.
 */
package com.valvarel.genieplanner.ui.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoScaleCropTransform implements Transformation {

    private final int maxWidth;
    private final int maxHeight;

    /**
     * Height comes before width in this signature, the opposite of the order passed to scaleCrop.
     */
    public PicassoScaleCropTransform (int maxHeight, int maxWidth) {
        this.maxHeight = maxHeight;
        this.maxWidth = maxWidth;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        return ImageUtils.scaleCrop(source, maxWidth, maxHeight);
    }

    @Override
    public String key() {
        // Including both bounds keeps different sizes in separate cache entries; new
        // PicassoScaleCropTransform(100, 200) gives "scale-crop-200x100".
        return "scale-crop-" + maxWidth + "x" + maxHeight;
    }
}
