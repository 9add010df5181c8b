/*
 * Shows a placeholder, cancels any earlier Picasso request on the view, then loads the image as a
 * circle when a URL is present.
 */
package com.valvarel.genieplanner.ui.utils;

import android.text.TextUtils;
import android.widget.ImageView;

import com.valvarel.genieplanner.R;
import com.squareup.picasso.Picasso;

/**
 * Use picasso to load a profile picture into an ImageView.
 */
public class ProfilePictureLoader {
    public static void loadProfilePicture(ImageView iconView, String imageUrl) {
        iconView.setImageResource(R.drawable.ab_profile_placeholder_mini);
        // Cancelling first keeps a recycled view from later receiving a picture that was requested
        // for its previous row.
        Picasso.with(iconView.getContext()).cancelRequest(iconView);
        // A null or empty URL leaves the placeholder showing and starts no request.
        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.with(iconView.getContext())
                    .load(imageUrl)
                    .transform(new PicassoCircleTransform())
                    .placeholder(R.drawable.ab_profile_placeholder_mini)
                    .into(iconView);
        }
    }
}
