/*
 * Shows one picture full screen. The static starter picks an image source and a display name, puts
 * both into the intent, and starts this screen with a scale-up animation. onCreate reads the same
 * two extras back to set the toolbar title and load the picture with Picasso.
 */
package com.valvarel.genieplanner.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.utils.FileUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

/**
 * Full-screen view of an image attachment, titled with its file name. Callers send only images
 * here (Attachment.isSupportedByImageView) and download every other file themselves.
 */
public class FileDetailsActivity extends BaseActivity {

    /**
     * startActivityWithAnimation writes these extra keys and onCreate reads them, so both sides
     * must keep the same strings.
     */
    private static final String IMAGE_URL = "image_url";
    private static final String FILE_NAME = "file_name";

    /**
     * The picture scales up from the tapped view. A file not uploaded yet shows from its local
     * copy.
     */
    public static void startActivityWithAnimation(Activity activity, Attachment attachment, View sharedElement) {
        Intent intent = new Intent(activity, FileDetailsActivity.class);
        // Sources are tried in order: the large-size URL, then the plain URL, then the local path.
        // TextUtils.isEmpty treats null and "" alike, so an empty large-size URL falls through to
        // the next source.
        String imageUrl = attachment.getLargeSizeUrl();
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = !TextUtils.isEmpty(attachment.getUrl()) ? attachment.getUrl() : attachment.getLocalFileUrl();
        }
        intent.putExtra(IMAGE_URL, imageUrl);
        intent.putExtra(FILE_NAME, FileUtils.getDisplayedFileName(activity, attachment).toString());

        // The start rectangle is the tapped view's own bounds (offset 0,0, its width and height),
        // so the new window grows out of that view.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sharedElement,
                0, 0, sharedElement.getWidth(), sharedElement.getHeight());
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra(FILE_NAME));

        ImageView image = (ImageView) findViewById(R.id.image);
        String imageUrl = getIntent().getStringExtra(IMAGE_URL);
        // When every source was empty, the extra is null or empty and only the placeholder is set.
        if (!TextUtils.isEmpty(imageUrl)) {
            // A local copy is a plain path, which Picasso takes as a File.
            RequestCreator request = FileUtils.isLocal(imageUrl)
                    ? Picasso.with(this).load(new File(imageUrl))
                    : Picasso.with(this).load(imageUrl);
            // The placeholder stays visible while Picasso loads and swaps in the picture when it
            // arrives.
            request.placeholder(R.drawable.ic_image_placeholder_double_warmgrey2)
                    .into(image);
        } else {
            image.setImageResource(R.drawable.ic_image_placeholder_double_warmgrey2);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow enabled in onCreate, closes the screen the same
        // way as back.
        onBackPressed();
        return true;
    }
}
