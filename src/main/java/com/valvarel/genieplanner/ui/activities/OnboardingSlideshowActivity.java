/*
 * Pages through the strings of the onboarding_slides array, one centred text view per slide, with
 * a single button below. The button label follows the selected page through the page change
 * listener, and the click handler reads the pager's current item to decide between advancing and
 * finishing. The slides array is loaded before the adapter is set, because the adapter's count and
 * views read it.
 */
package com.valvarel.genieplanner.ui.activities;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.valvarel.genieplanner.R;

/**
 * Slideshow shown once after a sign-up (see DashboardActivity.showOnboardingSlideshowIfNeeded).
 * The button pages on; on the last slide it finishes back to the dashboard.
 */
public class OnboardingSlideshowActivity extends BaseActivity {

    private ViewPager viewPager;
    private Button button;
    private String[] slides;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_slideshow);

        // Must be set before the adapter and updateButton, which both read its length.
        slides = getResources().getStringArray(R.array.onboarding_slides);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new SlidesAdapter());
        // Fires for swipes as well as button taps, so the label tracks the visible slide either
        // way.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButton(position);
            }
        });

        button = (Button) findViewById(R.id.onboarding_button);
        button.setOnClickListener(v -> {
            // Example: with four slides, a tap on index 3 gives next 4, which is not below 4, so
            // the activity finishes instead of paging.
            int next = viewPager.getCurrentItem() + 1;
            if (next < slides.length) {
                viewPager.setCurrentItem(next);
            } else {
                finishWithNiceTransition();
            }
        });
        // The pager does not report its initial page as selected, so the first label is set by
        // hand; with a single slide this already shows the done text.
        updateButton(0);
    }

    private void updateButton(int position) {
        // Only the last index gets the done text; with an empty array the last index is -1, which
        // no position matches.
        button.setText(position == slides.length - 1 ? R.string.onboarding_done : R.string.onboarding_next);
    }

    private class SlidesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return slides.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Slides are built in code, one TextView each, added to the container as the pager
            // requires; the returned view is the key that isViewFromObject compares against.
            TextView slide = new TextView(container.getContext());
            slide.setText(slides[position]);
            slide.setGravity(Gravity.CENTER);
            slide.setTextAppearance(container.getContext(), R.style.TextAppearance_AppCompat_Title_Inverse);
            container.addView(slide);
            return slide;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
