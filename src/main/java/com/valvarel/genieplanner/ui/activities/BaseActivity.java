/*
 * Shared base for the app's activities: it injects services on creation, registers the Firebase
 * messaging token when it is new or has changed, detects the app returning to the foreground, and
 * hides header views as a list scrolls. A static counter shared by every instance goes up in
 * onStart and down in onStop, and onResume reads it together with a per-instance flag. Scroll
 * events from an attached list are reduced to coarse position and direction values and summed into
 * a signal. That signal becomes a single shown-or-hidden state, which animates the registered
 * header views and shifts the swipe-refresh spinner. onDestroy cancels pending work and flushes
 * analytics, and invalidateCurrentSession clears user state before opening the login screen.
 */
package com.valvarel.genieplanner.ui.activities;

import android.animation.ArgbEvaluator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.fcm.GenieFcmRegistrationAsyncTask;
import com.valvarel.genieplanner.fcm.NotificationsHandler;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.ApplicationLifecycleTracker;
import com.valvarel.genieplanner.managers.IntercomManager;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.ManagersHolder;
import com.valvarel.genieplanner.ui.errorhandler.IErrorHandler;
import com.valvarel.genieplanner.ui.errorhandler.ToastErrorHandler;
import com.valvarel.genieplanner.utils.LUtils;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.NetworkUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {

    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 781;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA_AUDIO = 782;
    protected static final int MY_PERMISSIONS_REQUEST_EXTERNAL_STORAGE = 243;
    protected static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 245;
    private static final int HEADER_HIDE_ANIM_DURATION = 300;
    private static final TypeEvaluator ARGB_EVALUATOR = new ArgbEvaluator();
    /**
     * Counts BaseActivity instances that are started and not yet stopped, across the whole app. It
     * is static so that a move between two activities keeps it above zero.
     */
    private static int sessionDepth = 0;
    private LUtils lUtils;
    private SwipeRefreshLayout swipeRefreshLayout;
    private boolean actionBarAutoHideEnabled = false;
    private int actionBarAutoHideSensivity = 0;
    private int actionBarAutoHideMinY = 0;
    /**
     * Running sum of clamped scroll deltas in the current direction; a change of direction
     * restarts it.
     */
    private int actionBarAutoHideSignal = 0;
    private boolean actionBarShown = true;
    /**
     * Set in onStart and cleared in onResume, so a resume that follows a pause without a stop is
     * not counted as a return to the foreground.
     */
    private boolean startedSinceResume = false;
    /**
     * Extra top offset, in pixels, added to both spinner positions while the action bar is shown.
     */
    private int progressBarTopWhenActionBarShown;
    private GenieFcmRegistrationAsyncTask registrationAsyncTask;
    private ArrayList<View> hideableHeaderViews = new ArrayList<>();
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * These fields are null until onCreate injects them, so subclass code must not use them before
     * super.onCreate returns.
     */
    @Inject
    GeniePlannerPreferences preferences;
    @Inject
    MixpanelAPI mixpanelAPI;
    @Inject
    MixPanelManager mixPanelManager;
    @Inject
    AnalyticsManager analyticsManager;
    @Inject
    IntercomManager intercomManager;
    @Inject
    NotificationsHandler notificationsHandler;
    @Inject
    ManagersHolder managersHolder;
    @Inject
    ApplicationLifecycleTracker applicationLifecycleTracker;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before the token check below, which reads preferences.
        GeniePlannerApplication.inject(GeniePlannerApplication.get(getApplication()), this);
        lUtils = LUtils.getInstance(this);

        // A saved state means the activity is being recreated, so the token check runs only on a
        // fresh start.
        if (savedInstanceState == null) {
            String registrationId = FirebaseInstanceId.getInstance().getToken();
            // Registration runs when a token exists and either none was recorded or the recorded
            // one differs. A null token skips registration for this creation.
            if (registrationId != null && (!preferences.isFcmRegistered() ||
                    !preferences.getFcmRegistrationId().equals(registrationId))) {
                registrationAsyncTask = new GenieFcmRegistrationAsyncTask(getApplication());
                Log.d(this, "token is: " + registrationId);
                registrationAsyncTask.execute(registrationId);
            }
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling with interruption stops a registration that is still pending or running once
        // the activity is gone; a finished task is left alone.
        if (registrationAsyncTask != null && registrationAsyncTask.getStatus() != AsyncTask.Status.FINISHED) {
            Log.v(this, "Cancelling running FCM registration");
            registrationAsyncTask.cancel(true);
        }
        registrationAsyncTask = null;
        // Unsubscribing the composite also ends every subscription added through addSubscription,
        // and one added after this point is unsubscribed at once.
        compositeSubscription.unsubscribe();
        mixpanelAPI.flush();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: going from activity A to B, B starts (depth 2) and resumes before A stops, so B
        // logs nothing. Returning from the home screen, the single activity starts at depth 1 and
        // does log.
        if (sessionDepth == 1 && startedSinceResume) {
            // App has just been foregrounded
            mixPanelManager.track("App resumed");
            analyticsManager.trackEvent("app_open", 0L);
        }
        startedSinceResume = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.applicationLifecycleTracker.onActivityStart();
        sessionDepth++;
        startedSinceResume = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.applicationLifecycleTracker.onActivityStop();
        // The floor at zero keeps the count from going negative if stops outnumber starts.
        if (sessionDepth > 0) {
            sessionDepth--;
        }
    }

    protected void addSubscription(Subscription subscription){
        compositeSubscription.add(subscription);
    }
    protected void setProgressBarTopWhenActionBarShown(int progressBarTopWhenActionBarShown) {
        this.progressBarTopWhenActionBarShown = progressBarTopWhenActionBarShown;
        updateSwipeRefreshProgressBarTop();
    }

    public void finishWithNiceTransition() {
        finishWithNiceTransition(R.anim.push_right_in, R.anim.push_left_out);
    }

    public void finishWithNiceTransition(int animIn, int animOut) {
        finish();
        overridePendingTransition(animIn, animOut);
    }

    @Deprecated
    static void brandGlowEffect(Context context, int newGlowColor) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            //change the color of the glow
            int glowDrawableId = context.getResources().getIdentifier("overscroll_glow", "drawable", "android");
            Drawable androidGlow = context.getResources().getDrawable(glowDrawableId);
            androidGlow.setColorFilter(newGlowColor, PorterDuff.Mode.SRC_IN);

            //change the color of the edge
            int edgeDrawableId = context.getResources().getIdentifier("overscroll_edge", "drawable", "android");
            Drawable androidEdge = context.getResources().getDrawable(edgeDrawableId);
            androidEdge.setColorFilter(newGlowColor, PorterDuff.Mode.SRC_IN);
        }
    }

    protected void enableActionBarAutoHide(final AbsListView listView) {
        initActionBarAutoHide();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            static final int ITEMS_THRESHOLD = 3;
            int lastFvi = 0;


            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // The first argument is a coarse position: 0 while the first visible item is index
                // 0 to 3, otherwise Integer.MAX_VALUE. The second is a coarse direction:
                // Integer.MIN_VALUE when the first visible index went down, 0 when it is
                // unchanged, and Integer.MAX_VALUE when it went up. onMainContentScrolled clamps
                // both extremes to the sensitivity.
                onMainContentScrolled(firstVisibleItem <= ITEMS_THRESHOLD ? 0 : Integer.MAX_VALUE
                        , lastFvi - firstVisibleItem > 0 ? Integer.MIN_VALUE :
                                lastFvi == firstVisibleItem ? 0 : Integer.MAX_VALUE
                );
                lastFvi = firstVisibleItem;
            }
        });
    }

    private void updateSwipeRefreshProgressBarTop() {
        // The layout is looked up in onPostCreate, so this returns early before that point or when
        // the layout has no such view.
        if (swipeRefreshLayout == null) {
            return;
        }

        int inset = getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_start_margin);
        int offset = getResources().getDimensionPixelSize(R.dimen.swipe_refresh_progress_bar_end_margin);

        // While the bar is hidden the spinner uses only the base margins; while it is shown both
        // margins are pushed down by the stored offset.
        int progressBarStartMargin = inset + (actionBarShown ? progressBarTopWhenActionBarShown : 0);
        int progressBarEndMargin = offset + (actionBarShown ? progressBarTopWhenActionBarShown : 0);

        swipeRefreshLayout.setProgressViewOffset(false,
                progressBarStartMargin,
                progressBarEndMargin);
    }

    private void onMainContentScrolled(int currentY, int deltaY) {


        // Clamping limits each event to plus or minus the sensitivity, so with a sensitivity of
        // 10, Integer.MAX_VALUE becomes 10.
        if (deltaY > actionBarAutoHideSensivity) {
            deltaY = actionBarAutoHideSensivity;
        } else if (deltaY < -actionBarAutoHideSensivity) {
            deltaY = -actionBarAutoHideSensivity;
        }

        if (Math.signum(deltaY) * Math.signum(actionBarAutoHideSignal) < 0) {
            // deltaY is a motion opposite to the accumulated signal, so disregard prior motion
            // and begin to accumulate Y motion in this new direction
            actionBarAutoHideSignal = deltaY;
        } else {
            actionBarAutoHideSignal += deltaY;
        }

        // Worked example with sensitivity 10: scrolling down past the first four items gives
        // currentY MAX_VALUE and a signal of 10, so the bar hides. One step back up resets the
        // signal to -10, which meets the threshold and shows the bar. Near the top, currentY is 0,
        // which shows the bar whenever the minimum Y dimension is above zero.
        boolean shouldShowActionBar = (currentY < actionBarAutoHideMinY
                || actionBarAutoHideSignal <= -actionBarAutoHideSensivity);

        autoShowOrHideActionBar(shouldShowActionBar);
    }

    protected void autoShowOrHideActionBar(boolean show) {
        // Returning when nothing changed keeps repeated scroll events from restarting the header
        // animations and setting the spinner offsets again.
        if (show == actionBarShown) {
            return;
        }

        actionBarShown = show;
        onActionBarAutoShowOrHide(show);
        updateSwipeRefreshProgressBarTop();
    }

    protected void onActionBarAutoShowOrHide(boolean shown) {

        for (View view : hideableHeaderViews) {

            if (shown) {
                view.animate()
                        .translationY(0)
                        .alpha(1)
                        .setDuration(HEADER_HIDE_ANIM_DURATION)
                        .setInterpolator(new DecelerateInterpolator());
            } else {
                view.animate()
                        .translationY(-view.getBottom())
                        .alpha(0)
                        .setDuration(HEADER_HIDE_ANIM_DURATION)
                        .setInterpolator(new DecelerateInterpolator());
            }
        }
    }

    private void initActionBarAutoHide() {
        actionBarAutoHideEnabled = true;
        actionBarAutoHideMinY = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_min_y);
        actionBarAutoHideSensivity = getResources().getDimensionPixelSize(R.dimen.action_bar_auto_hide_sensivity);
    }

    protected void registerHideableHeaderView(View hideableHeaderView) {
        // The duplicate check keeps a view from being animated twice for one change.
        if (!hideableHeaderViews.contains(hideableHeaderView)) {
            hideableHeaderViews.add(hideableHeaderView);
        }
    }

    protected void deregisterHideableHeaderView(View hideableHeaderView) {
        if (hideableHeaderViews.contains(hideableHeaderView)) {
            hideableHeaderViews.remove(hideableHeaderView);
        }
    }

    /**
     * A new handler is built on each call, and subclasses can override this to report errors
     * another way.
     */
    protected IErrorHandler getErrorHandler() {
        return new ToastErrorHandler(this);
    }

    protected void displayError(Throwable error) {
        getErrorHandler().displayError(error);
        error.printStackTrace();
    }

    /**
     * Returns true when connected; otherwise it shows a short snackbar anchored to the given view
     * and returns false.
     */
    public Boolean verifyInternetConnectivity(View contextView) {
        if (networkUtil.isConnected()) {
            return true;
        } else {
            Snackbar.make(contextView, R.string.error_network_unavailable, Snackbar.LENGTH_SHORT).show();
        }
        return false;
    }

    public void invalidateCurrentSession() {
        // Notifications, cached data, the Intercom user and the Mixpanel identity are all cleared
        // before login opens. The activity then finishes so that back does not return to it.
        notificationsHandler.clearNotifications(BaseActivity.this, true);
        managersHolder.invalidateCache(BaseActivity.this);
        intercomManager.logout();
        mixpanelAPI.reset();
        startActivity(LoginActivity.createIntent(BaseActivity.this));
        finish();
    }
}
