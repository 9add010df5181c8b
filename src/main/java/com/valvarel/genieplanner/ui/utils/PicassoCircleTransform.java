/*
 * A Picasso transformation that turns each loaded bitmap into a circular image through ImageUtils,
 * under one fixed cache key.
 */
package com.valvarel.genieplanner.ui.utils;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

public class PicassoCircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        return ImageUtils.getCircularBitmapImage(source);
    }

    @Override
    public String key() {
        // Picasso caches results by this key, so every instance shares one cached result per
        // image.
        return "circle-image";
    }
}
