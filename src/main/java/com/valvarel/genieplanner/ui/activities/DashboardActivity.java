/*
 * Main screen after sign-in. onCreate first checks the session and sends the user to LoginActivity
 * if it is not valid. Otherwise it builds a toolbar, a profile header and a two-page pager
 * (projects, then drilldown) kept in sync with a tab bar. Selecting a page refreshes that page's
 * fragment when it was last entered more than two minutes ago. Fragments call back through the
 * BaseFragment listener interfaces to refresh the header, hide its spinner or start logout. Logout
 * clears the drilldown page, runs the server logout and then tears down local state before
 * returning to login.
 */
package com.valvarel.genieplanner.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.ui.fragments.BaseFragment;
import com.valvarel.genieplanner.ui.fragments.DrilldownFragment;
import com.valvarel.genieplanner.ui.fragments.ProjectsFragment;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.utils.TabData;
import com.valvarel.genieplanner.ui.utils.TabsPagersAdapter;
import com.valvarel.genieplanner.utils.Log;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DashboardActivity extends BaseActivity
        implements BaseFragment.OnLogoutPerformedListener,
        BaseFragment.OnDataRefreshedListener,
        BaseFragment.OnRefreshingInterruptedListener {

    private static final String TAG = DashboardActivity.class.getSimpleName();

    /**
     * 120 * 1000 = 120000 ms. A page whose fragment was last entered longer ago than this is
     * refreshed when it is selected.
     */
    private static final int twoMinutesInMillis = 120 * 1000;

    /**
     * Injected fields are set by DashboardActivity$$InjectAdapter and are read from onCreate
     * onward.
     */
    @Inject
    UserManager userManager;
    @Inject
    AuthenticationManager authenticationManager;
    @Inject
    BusyIndicatorManager busyIndicatorManager;
    @Inject
    MixpanelAPI mixpanelAPI;
    @Inject
    GeniePlannerPreferences preferences;

    /**
     * Header views looked up in onCreate; refreshUserData and processInterruption depend on them
     * being set.
     */
    private ProgressBar profileActivityIndicator;
    private ImageView profilePicture;
    private TextView userName;
    private ViewPager viewPager;

    public DashboardActivity() {
        super();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    protected void onCreate(Bundle savedInstanceState) {

        // The theme and the overlay window feature are set before super.onCreate and
        // setContentView, because Android rejects requestFeature once content has been added.
        setTheme(R.style.Theme_Geniestyle);
        // Let the action bar overlay the content
        getWindow().requestFeature(android.view.Window.FEATURE_ACTION_BAR_OVERLAY);

        super.onCreate(savedInstanceState);

        // Redirect to login if not logged in
        if (!authenticationManager.verifyCurrentUser()) {
            // Finishing and returning stops the rest of onCreate, so no layout or tabs are built
            // for a signed-out user.
            startActivity(LoginActivity.createIntent(this));
            finish();
            return;
        } else {
            // These managers are inherited from BaseActivity and are started only once the current
            // user has been verified.
            intercomManager.login();
            analyticsManager.configureAnalytics(preferences.getUserId());
        }

        setContentView(R.layout.dashboard);
        // Initialize the toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        registerHideableHeaderView(toolbar);

        // Initialize the profile view
        userName = (TextView) findViewById(R.id.user_name);
        profilePicture = (ImageView) findViewById(R.id.user_profile_picture);
        profileActivityIndicator = (ProgressBar) findViewById(R.id.profile_activity_indicator);
        // The name is shown only if one is known; refreshUserData later sets it unconditionally.
        if (userManager.getCurrentUsersName() != null) {
            userName.setText(userManager.getCurrentUsersName());
        }

        // Tab titles and their fragments
        List<TabData> tabs = Arrays.asList(
                new TabData(getString(R.string.tab_projects).toUpperCase(),
                        ProjectsFragment.class),
                new TabData(getString(R.string.tab_drilldown).toUpperCase(),
                        DrilldownFragment.class));

        // Initialize tab layout with titles
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        for (TabData tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab.title));
        }
        // Fill gravity in fixed mode spreads both tabs evenly across the width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        // The adapter is given the same tab list, so page i always matches tab i.
        TabsPagersAdapter adapter = new TabsPagersAdapter(getFragmentManager(), tabs, this);

        // Assign view pager the adapter and listeners
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        // A limit of 4 is more than the two pages, so both fragments stay alive while the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        // Pager swipes move the tab indicator, and the tab listener below moves the pager, which
        // keeps both in two-way sync.
        viewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // The fragment is found by the tag "android:switcher:<pager id>:<position>",
                    // so the lookup succeeds only when the adapter registers its pages under that
                    // tag format.
                    BaseFragment visibleFragment = (BaseFragment) getFragmentManager()
                            .findFragmentByTag("android:switcher:" + R.id.view_pager + ":"
                                    + viewPager.getCurrentItem());
                    if (visibleFragment != null) {
                        // Examples: last entry 180000 ms ago is more than 120000, so the page
                        // refreshes; 60000 ms ago is skipped; a null time means the page was never
                        // entered, so it refreshes.
                        if (visibleFragment.getLastEntryTime() == null
                                || new Date().getTime() - visibleFragment.getLastEntryTime()
                                .getTime() > twoMinutesInMillis) {
                            visibleFragment.refreshData();
                        }
                    }
                } catch (Exception e) {
                    // The catch also covers a page fragment that is not a BaseFragment, because
                    // the cast happens inside the try.
                    Log.e(this, "Error while verifying the fragments' refresh latency.", e);
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Always opens on the projects page.
        viewPager.setCurrentItem(0);

        showOnboardingSlideshowIfNeeded();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Return to projects view if back pressed while displaying drilldown tab
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.open_intercom_button) {
            openIntercom();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens Intercom chat window.
     */
    private void openIntercom() {
        intercomManager.openIntercomActivity();
    }

    /**
     * Callback from a fragment once user data has loaded. It sets the name, which may be null
     * here, loads the picture from its URL and hides the header spinner.
     */
    @Override
    public void refreshUserData() {
        userName.setText(userManager.getCurrentUsersName());
        String profilePictureUrl = userManager.getCurrentUserPictureUrl();
        ProfilePictureLoader.loadProfilePicture(profilePicture, profilePictureUrl);
        profileActivityIndicator.setVisibility(View.GONE);
    }

    @Override
    public void processInterruption() {
        // Interrupted refresh: only the spinner is hidden and the previous name and picture stay.
        profileActivityIndicator.setVisibility(View.GONE);
    }

    @Override
    public void performLogout() {
        // The drilldown page's adapter is cleared before logout starts, so it no longer holds the
        // signed-out user's data.
        disableDrilldownAdapter();
        logout();
    }

    public void logout() {
        // The dialog stays up until onLogoutFinished hides it on either outcome.
        busyIndicatorManager.showProgressDialog(this);
        Subscription subscription =
                authenticationManager
                        .logout()
                        .subscribeOn(Schedulers.io())
                        .delay(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                aVoid -> { /* No work needs to be done here */ } ,
                                throwable -> onLogoutFinished() ,
                                () -> onLogoutFinished());
        addSubscription(subscription);
    }

    /**
     * Local teardown: notifications, dialog, cached managers, the chat session and analytics
     * identity are cleared before the login screen opens. finish() comes last so the dashboard is
     * removed from the back stack.
     */
    private void onLogoutFinished() {
        notificationsHandler.clearNotifications(this, true);
        busyIndicatorManager.hideProgressDialog();
        managersHolder.invalidateCache(this);

        intercomManager.logout();
        mixpanelAPI.reset();

        // Go back to the login screen
        startActivity(LoginActivity.createIntent(this));
        finish();
    }

    private void disableDrilldownAdapter() {
        // Targets the drilldown page, tag suffix ":1", whichever tab is current. A missing page
        // makes the method reference throw NullPointerException, which is caught below.
        int drilldownPosition = 1;
        String fragTag = "android:switcher:" + R.id.view_pager + ":" + drilldownPosition;
        Pacifiable fragmentToPacify =
                (Pacifiable) getFragmentManager().findFragmentByTag(fragTag);

        try {
            // runOnUiThread runs the action at once when already on the UI thread, and otherwise
            // posts it.
            runOnUiThread(fragmentToPacify::pacifyFragment);
        } catch (ClassCastException e) {
            Log.e(this, e.getLocalizedMessage());
        } catch (NullPointerException e) {
            Log.e(this, "Unable to resolve drilldown fragment from viewpager.");
            // The drilldown page hasn't been instantiated
        } catch (IllegalStateException e) {
            Log.e(this, "Attempted to close worker Realm instance from the UI thread...");
        }
    }

    // Implemented by fragments whose adapter data can be released on logout
    public interface Pacifiable {

        /**
         * Asks the fragment to clear its dataset adapter.
         */
        void pacifyFragment();
    }

    /**
     * The slideshow opens only when it has not been seen and the user has just signed up. Example:
     * seen=false and signedUp=true starts it, then both flags flip so it never opens again;
     * seen=true or signedUp=false does nothing.
     */
    public void showOnboardingSlideshowIfNeeded() {

        // If not seen yet show the onboarding slideshow and mark it as seen
        boolean slideshowAshown = preferences.wasSlideshowShown();
        // If user signed up show the onboarding slideshow and mark it as seen (only once)
        boolean gotSignedUp = preferences.gotSignedUp();
        if (!slideshowAshown && gotSignedUp) {
            Intent intent = new Intent(DashboardActivity.this, OnboardingSlideshowActivity.class);
            startActivity(intent);
            // Called right after startActivity so the slide animations apply to this transition.
            overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
            preferences.setWasSlideshowShown(true);
            preferences.setGotSignedUp(false);
        }
    }
}
