package com.valvarel.genieplanner.ui.activities;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.fcm.NotificationsHandler;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager;
import com.valvarel.genieplanner.ui.fragments.BaseFragment;
import com.valvarel.genieplanner.ui.fragments.BeatsFragment;
import com.valvarel.genieplanner.ui.fragments.DrawingsFragment;
import com.valvarel.genieplanner.ui.fragments.FilesFragment;
import com.valvarel.genieplanner.ui.fragments.PeopleFragment;
import com.valvarel.genieplanner.ui.fragments.TasksFragment;
import com.valvarel.genieplanner.ui.utils.TabData;
import com.valvarel.genieplanner.ui.utils.TabsPagersAdapter;
import com.valvarel.genieplanner.utils.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This activity displays the tab layout with the core application's functionality.
 *
 */

public class PlannerActivity extends BaseActivity {

    /**
     * Refresh threshold for the page-selection listener: 2 × 60 × 1000 = 120,000 ms.
     */
    private static final int twoMinutesInMillis = 120_000;

    @Inject
    GeniePlannerPreferences preferences;

    @Inject
    ProjectManager projectManager;

    @Inject
    ProjectSubscriptionsManager projectSubscriptionsManager;

    @Inject
    NotificationsHandler notificationsHandler;

    @Inject
    MixPanelManager mixPanelManager;

    /**
     * Defaults to 0 when the intent has no "projectId" extra; every lookup by this id must handle
     * a null project.
     */
    private long currentProjectId;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_planner);

        // obtain the project ID from the extras in intent
        currentProjectId = getIntent().getLongExtra("projectId", 0L);
        Project project = projectManager.getProjectForId(currentProjectId);
        // Null when the project is not found locally, which leaves only the Beats, Tasks and
        // People tabs.
        Long projectSubscriptionId = project != null ? project.getProjectSubscriptionId() : null;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.ic_menu_dashboard_blocks_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back to dashboard
                onBackPressed();

                // track in mixpanel
                mixPanelManager.track("Go to dashboard");
            }
        });

        // List order fixes page positions. Beats is always 0 and Tasks always 1, which
        // setCurrentItem(1), the notification paths and disableTasksAdapter rely on.
        List<TabData> tabsData = new ArrayList<>();

        tabsData.add(new TabData(getString(R.string.tab_beats).toUpperCase(), BeatsFragment.class));
        tabsData.add(new TabData(getString(R.string.tab_tasks).toUpperCase(), TasksFragment.class));

        // check project subscription and add only subscribed tabs
        if (projectSubscriptionId != null) {
            if (projectSubscriptionsManager.isSubscriptionModuleActiveForId("documents", projectSubscriptionId)) {
                tabsData.add(new TabData(getString(R.string.tab_files).toUpperCase(), FilesFragment.class));
            }

            if (projectSubscriptionsManager.isSubscriptionModuleActiveForId("drawings", projectSubscriptionId)) {
                tabsData .add(new TabData(getString(R.string.tab_drawings).toUpperCase(), DrawingsFragment.class));
            }
        }

        tabsData.add(new TabData(getString(R.string.tab_people).toUpperCase(), PeopleFragment.class));

        // Runs after setSupportActionBar, so getSupportActionBar returns the toolbar's bar here.
        displayProjectData();

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // Iterate over all tabsData and set title
        for (TabData tabData : tabsData) {
            tabLayout.addTab(tabLayout.newTab().setText(tabData.title));
        }

        // determine is fragment tabs layout shall be scrollable or not, based on screen density and number of tabs
        int tabsMode;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This density-based mode only sets the fixed-tab limit; the mode actually applied is
        // tabsMode below.
        int mode = displayMetrics.densityDpi < 300 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE;
        int maxFixedTabs = mode == TabLayout.MODE_FIXED ? 4 : 5;

        // Example: at 240 dpi the limit is 4, so 3 tabs are fixed and 4 scroll. At 480 dpi the
        // limit is 5, so 4 tabs are fixed. All five tabs always scroll.
        if (tabsData.size() < maxFixedTabs) {
            tabsMode = TabLayout.MODE_FIXED;
        } else {
            tabsMode = TabLayout.MODE_SCROLLABLE;
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(tabsMode);

        // Using PagerAdapter to manage page views in ViewPager
        TabsPagersAdapter adapter = new TabsPagersAdapter(getFragmentManager(), tabsData, this);

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.setPageTransformer(true, new FabPageTransformer());
        // There are at most five tabs, so a limit of 4 on each side keeps every page's view alive
        // whichever page is selected.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);

        // keep tabs and pages in sync, and refresh stale pages when selected
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                try {
                    // Same tag format as getFragmentTag. A page not registered under this tag
                    // yields null and is skipped.
                    BaseFragment baseFragment = (BaseFragment) getFragmentManager()
                            .findFragmentByTag("android:switcher:"
                                    + R.id.view_pager + ":" + viewPager.getCurrentItem());

                    if (baseFragment != null) {
                        Date lastEnterTime = baseFragment.getLastEntryTime();

                        // refresh if it hasn't been updated for the last two minutes
                        if (lastEnterTime == null || (new Date().getTime() - lastEnterTime.getTime()) > twoMinutesInMillis) {
                            baseFragment.refreshData();
                        }
                    }
                } catch (Exception ex) {
                    Log.e(this, "Error while verifying the fragments' refresh latency.", ex);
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

        // Opens on Tasks, which always exists at index 1.
        viewPager.setCurrentItem(1);
    }

    /**
     * Getter method for current project identifier.
     *
     * @return An long with current project identifier.
     */
    public long getCurrentProjectId() {
        return currentProjectId;
    }

    /**
     * Emitted items are ignored. On completion the title is re-read from the local store. On error
     * only displayError runs and the title is left unchanged.
     */
    private void reloadProjectFromApi() {
        addSubscription(projectManager.loadProjectFromApi(currentProjectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> {
                            //there's nothing to do here, just wait for it to finish
                        },
                        this::displayError,
                        //load project detail in the end on completion
                        this::displayProjectData));
    }

    private void displayProjectData() {
        Project project = projectManager.getProjectForId(currentProjectId);

        if (project != null) {
            getSupportActionBar().setTitle(project.getName());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent() in onResume and trackNotification see these
        // extras.
        setIntent(intent);

        // obtain the project ID from the intent extras
        currentProjectId = getIntent().getLongExtra("projectId", 0L);

        // refresh the ui components with the new content
        displayProjectData();

        // verify if it is entering from a notification
        boolean entered_from_notification = intent.getBooleanExtra("ENTERED_FROM_NOTIFICATION", false);
        // Removing the extra here means onResume, which reads the same stored intent, does not
        // handle this notification a second time.
        if (entered_from_notification) {
            // remove notifications for given project
            notificationsHandler.removeNotificationsForProject(this, currentProjectId);
            // remove the extra so it is handled only once
            intent.removeExtra("ENTERED_FROM_NOTIFICATION");
            // track this action in mixpanel
            trackNotification(intent);

            // Null only if this runs before onCreate has built the pager. The preference flag is
            // set before switching to the Beats page at index 0.
            if (viewPager != null) {
                preferences.setIsResumingFromNotification(true);
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Load the project from API in case of new tasks or changes
        reloadProjectFromApi();

        // verify if it is entering from a notification
        boolean entered_from_notification = getIntent().getBooleanExtra("ENTERED_FROM_NOTIFICATION", false);
        // Covers launches where the intent arrived through onCreate rather than onNewIntent. The
        // extra is removed so later resumes skip this block.
        if (entered_from_notification) {
            // remove notifications for given project
            notificationsHandler.removeNotificationsForProject(this, currentProjectId);
            // remove the extra so it is handled only once
            getIntent().removeExtra("ENTERED_FROM_NOTIFICATION");
            // track this action in mixpanel
            trackNotification(getIntent());

            if (viewPager != null) {
                preferences.setIsResumingFromNotification(true);
                viewPager.setCurrentItem(0);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.planner, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Runs before finishing so the Tasks page is pacified while it still exists.
        disableTasksAdapter();

        finishWithNiceTransition(0, R.anim.scale_down);

    }

    private void disableTasksAdapter() {
        // Tasks page at index 1. If it is not found, page is null and the method reference below
        // throws a NullPointerException, which is caught and logged.
        DashboardActivity.Pacifiable page = (DashboardActivity.Pacifiable) getFragmentManager()
                .findFragmentByTag("android:switcher:"
                        + R.id.view_pager + ":" + 1);

        try {
            // On the UI thread runOnUiThread runs the action immediately, so exceptions it throws
            // reach these catch blocks.
            runOnUiThread(page::pacifyFragment);
        } catch (ClassCastException e) {
            Log.e(this, e.getLocalizedMessage());
        } catch (NullPointerException e) {
            Log.e(this, "Unable to resolve drilldown fragment from viewpager.");
        } catch (IllegalStateException e) {
            Log.e(this, "Attempted to close worker Realm instance from the UI thread...");
        }
    }

    /**
     * Get Fragment referenced for given tab page index.
     *
     * @param tabIndex An int with specified tab page fragment index.
     * @return A Fragment with appropriate Fragment tab or null if not found.
     */
    public Fragment getFragmentForTab(int tabIndex) {
        String tag = getFragmentTag(R.id.view_pager, tabIndex);
        return getFragmentManager().findFragmentByTag(tag);
    }

    private void trackNotification(Intent intent) {
        // Reads from getIntent() but removes from the argument. In both callers these are the same
        // object. A missing id is null, and org.json then drops the notification_id key instead of
        // sending it.
        String notificationId = getIntent().getStringExtra("notificationId");
        // remove the extra so it is tracked only once
        intent.removeExtra("notificationId");

        try {
            // send notification_opened event to mixpanel
            // notification id prop will be used to identify user engagement
            JSONObject notificationProps = new JSONObject();
            notificationProps.put("notification_id", notificationId);

            mixPanelManager.track("Notification opened", notificationProps);
        } catch (JSONException e) {
            Log.e(this, "Unable to add properties to JSONObject", e);
        }
    }

    /**
     * Example: position 2 gives "android:switcher:<view_pager id>:2".
     */
    private String getFragmentTag(int viewPagerId, int fragmentPosition) {
        return "android:switcher:" + viewPagerId + ":" + fragmentPosition;
    }

    /**
     * Keeps each page's btn_fab fixed on screen while its page slides, shrinking it as the page
     * leaves. Pages without that view are left untouched.
     */
    private class FabPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            View viewWithAnimations = page.findViewById(R.id.btn_fab);

            page.setLayerType(View.LAYER_TYPE_NONE, null);

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
            } else if (position <= 0) { // [-1,0]

                // to keep the view on the screen set a translation to the right
                if (viewWithAnimations != null) {
                    // Cancels the page's own offset. Example: width 1000, position -0.5 gives
                    // translationX 500 and scale 0.5.
                    viewWithAnimations.setTranslationX(pageWidth * -position);
                    viewWithAnimations.setScaleX(position + 1f);
                    viewWithAnimations.setScaleY(position + 1f);
                }
            } else if (position <= 1) { // (0,1]

                // to keep the view on the screen set a translation to the left
                if (viewWithAnimations != null) {
                    // Example: width 1000, position 0.25 gives translationX -250 and scale 0.75;
                    // at position 1 the scale reaches 0.
                    viewWithAnimations.setTranslationX(pageWidth * -position);
                    viewWithAnimations.setScaleX(1 - position);
                    viewWithAnimations.setScaleY(1 - position);
                }
            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
            }
        }
    }


}
