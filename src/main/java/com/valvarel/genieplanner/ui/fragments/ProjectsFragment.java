/*
 * Shows the user's projects as a two-column grid of tiles and keeps that data in step with the
 * server. onCreateView builds the grid and adapter from locally stored projects and beat statuses,
 * and subscribes to the adapter's tile-tap and logout streams. onResume then calls refreshData,
 * which combines seven manager observables. When they have emitted, the adapter is attached, the
 * swipe indicator stops and the host activity is asked to refresh user data. Creating a project
 * from the options-menu dialog saves it, reloads beat statuses and members, and ends in the same
 * completion handler. Errors from these streams go to handleError, which also invalidates the
 * session for an InvalidSessionException cause.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.valvarel.genieplanner.network.managers.ManagersHolder;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager;
import com.valvarel.genieplanner.network.managers.SubscriptionsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.DashboardRecyclerAdapter;
import com.valvarel.genieplanner.ui.decorations.ProjectsGridDecoration;
import com.valvarel.genieplanner.ui.dialogs.CreateProjectDialogFragment;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;

import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProjectsFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback, CreateProjectDialogFragment.CreateProjectDialogCallback {

    /**
     * The adapter is attached to this grid lazily: in configureAdapter when projects already exist
     * locally, otherwise after the first load finishes or fails.
     */
    private RecyclerView projectsGrid;
    /**
     * performLogout sets this to null, after which the span lookup and later setAdapter calls see
     * no adapter.
     */
    private DashboardRecyclerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * ProjectsFragment$$InjectAdapter assigns these fields directly, so they have to stay
     * non-private and non-final.
     */
    @Inject
    GeniePlannerPreferences preferences;

    @Inject
    UserRolesManager userRolesManager;

    @Inject
    ProjectManager projectManager;

    @Inject
    UserManager userManager;

    @Inject
    AuthenticationManager authenticationManager;

    @Inject
    BeatsManager beatsManager;

    @Inject
    ProjectMembersManager projectMembersManager;

    @Inject
    ProjectSubscriptionsManager projectSubscriptionsManager;

    @Inject
    SubscriptionsManager subscriptionsManager;

    @Inject
    ManagersHolder managersHolder;

    @Inject
    AnalyticsManager analyticsManager;

    /**
     * Builds the grid from data already stored locally, so tiles can show before any network load;
     * the network refresh itself starts later from onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Set time when user enters this fragment

        setLastEntryTime(new Date());

        // Inflating Xml Layout

        View rootView = inflater.inflate(R.layout.fragment_projects, container, false);

        // Finding Layout Elements

        projectsGrid = (RecyclerView) rootView.findViewById(R.id.dashboard_grid);

        // The span count of 2 must agree with the values returned by the span lookup below, where
        // 1 means half a row and 2 a full row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        projectsGrid.setLayoutManager(gridLayoutManager);

        ProjectsGridDecoration projectsGridDecoration = new ProjectsGridDecoration(2,
                20,
                true,
                1);

        projectsGrid.addItemDecoration(projectsGridDecoration);

        // Initializing Adapter

        adapter = new DashboardRecyclerAdapter(projectManager.getProjects(), true,
                userRolesManager,
                projectManager, preferences, beatsManager.getBeatStatuses(),
                getActivity());
        // Attaches the adapter at once only if local projects exist; otherwise the grid stays
        // empty until a load finishes or fails.
        configureAdapter();

        // Configuring Adapter

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // performLogout clears the adapter, so the lookup has to cope with it being null.
                if (adapter != null) {
                    // View type 222 takes one column, everything else spans the full row
                    return adapter.getItemViewType(position) == 222 ? 1 : 2;
                }
                return 0;
            }
        });

        // Results are delivered on the main thread because the handler starts an activity and
        // reads the tapped tile view's size.
        adapter.getTilePressedSubject().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        tileDataWrapper -> onTilePressedListener(tileDataWrapper),
                        throwable -> handleError(throwable));

        // The logout handler touches views and the host activity, so it also observes on the main
        // thread.
        adapter.getLogoutSignal().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        logoutSignal -> performLogout(logoutSignal),
                        throwable -> handleError(throwable));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        projectsGrid.scrollToPosition(1);

        analyticsManager.trackEvent("dashboard_view", 0L);

        // Without this call, onCreateOptionsMenu is not invoked and the create-project action
        // never appears.
        setHasOptionsMenu(true);

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_projects, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.create_project_button) {
            // This fragment is passed as the CreateProjectDialogCallback, so a confirmed dialog
            // comes back through createProject. The boolean tells the dialog whether the company
            // subscription module is active.
            CreateProjectDialogFragment.newInstance(this,
                    subscriptionsManager.isSubscriptionModuleActive(SubscriptionsManager.SUBSCRIPTION_MODULE_COMPANY))
                    .show(getFragmentManager(), CreateProjectDialogFragment.class.getSimpleName());
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the planner for the tapped project, passing its id under the "projectId" extra.
     */
    private void onTilePressedListener(DashboardRecyclerAdapter.TileDataWrapper tileDataWrapper) {

        Project tappedProject = tileDataWrapper.getProject();
        View sourceView = tileDataWrapper.getTileView();

        Intent planner = new Intent(getActivity(), PlannerActivity.class);
        planner.putExtra("projectId", tappedProject.getId());

        // From API 16 on, the planner scales up from the tapped tile's bounds, starting at offset
        // 0,0 with the tile's full width and height. Older versions start it plainly and apply a
        // resource-defined transition instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(sourceView,
                    0, 0,
                    sourceView.getWidth(), sourceView.getHeight());
            startActivity(planner, options.toBundle());

        } else {
            startActivity(planner);
            getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.no_change);
        }
    }

    /**
     * Resets analytics, fades the grid and hands the logout to the host activity. The grid's
     * adapter is then removed and the field cleared, so later load or error handlers have nothing
     * to re-attach.
     */
    private void performLogout(String logoutSignal) {

        try {

            analyticsManager.resetAnalytics();

            // If the activity does not implement OnLogoutPerformedListener, the cast throws after
            // the fade has started, so the grid fades out but keeps its adapter.
            startFadeOutAnimation();
            ((OnLogoutPerformedListener) getActivity()).performLogout();
            projectsGrid.setAdapter(null);
            adapter = null;

        } catch (ClassCastException exception) {
            Log.e(this, exception.getLocalizedMessage());
        }
    }

    /**
     * Animates the grid to fully transparent over 1000 ms.
     */
    public void startFadeOutAnimation() {
        projectsGrid.animate().alpha(0f).setDuration(1000);
    }

    /**
     * Asks the host activity to refresh user data. Any failure, including an activity that does
     * not implement OnDataRefreshedListener, is logged and swallowed.
     */
    private void refreshDashboardUserData() {

        try {
            ((OnDataRefreshedListener) getActivity()).refreshUserData();
        } catch (ClassCastException exception) {
            Log.e(this, exception.getLocalizedMessage());
        } catch (Exception exception) {
            Log.e(this, exception.getLocalizedMessage());
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // swipeRefreshLayout was found in onCreateView, which runs before this callback, so it is
        // already set when passed here.
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts a new load, so coming back from the planner refreshes the tiles.
        refreshData();
    }

    @Override
    public void refreshData() {
        // Showing the indicator is posted to the layout's message queue so it runs after pending
        // layout; the load is started from inside the same posted runnable.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(
                    () -> {
                        swipeRefreshLayout.setRefreshing(true);
                        requestDataRefresh();
                    }
            );
        } else {
            // Without a swipe layout, the load starts at once and no indicator is shown.
            requestDataRefresh();
        }
    }

    @Override
    public void requestDataRefresh() {

        // combineLatest waits until all seven sources have emitted at least once, then emits again
        // whenever any of them emits. The combiner ignores the values and returns an empty
        // LoadResults, because the completion handler reads local data itself. An error from any
        // source ends the stream in handleError.
        addSubscription(Observable.combineLatest(
                projectManager.loadAllProjectsChangesFromApi(),
                userManager.getCurrentUserFromApi(),
                beatsManager.getUnreadBeatsCount(),
                projectMembersManager.loadAllProjectMembersChangesFromApi(),
                beatsManager.loadBeatStatuses(),
                projectSubscriptionsManager.loadAllProjectSubscriptionsFromApi(),
                subscriptionsManager.loadAllSubscriptionsFromApi(),
                (projects, user, getUnreadBeatsCountResponseDto, projectMembers, beatStatuses, projectSubscriptions, subscriptions) ->
                        new LoadResults())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadResults -> handleAsyncLoadFinished(loadResults),
                        throwable -> handleError(throwable)
                ));
    }

    /**
     * Even on failure, the adapter is attached so stored projects still show; the indicator is
     * cleared, the error is displayed, and the host activity is told the refresh was interrupted.
     */
    private void handleError(Throwable throwable) {

        // Handle grid

        if (projectsGrid.getAdapter() == null) {
            projectsGrid.setAdapter(adapter);
        }

        // Remove swipe refresh

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        // Display error prompt

        displayError(throwable);

        // Remove loader

        try {
            ((OnRefreshingInterruptedListener) getActivity()).processInterruption();
        } catch (ClassCastException exception) {
            Log.e(this, exception.getLocalizedMessage());
        }

        // Check for invalid session

        if (throwable.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
            // Only an InvalidSessionException set as the cause matches. For example, a wrapping
            // exception whose cause is one fades the grid, detaches the adapter and asks the
            // BaseActivity to invalidate the session.
            startFadeOutAnimation();
            projectsGrid.setAdapter(null);
            ((BaseActivity) getActivity()).invalidateCurrentSession();
        }
    }

    /**
     * Records the load time, attaches the adapter if it is missing, stops the indicator and then
     * asks the activity to refresh user data.
     */
    private void handleAsyncLoadFinished(LoadResults loadResults) {

        setLastEntryTime(new Date());

        if (projectsGrid.getAdapter() == null) {
            projectsGrid.setAdapter(adapter);
        }

        loadResults = new LoadResults(
                projectManager.getProjects(),
                beatsManager.getBeatStatuses());

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        refreshDashboardUserData();
    }

    private void configureAdapter() {
        // With zero stored projects, nothing is attached here; the first successful load or error
        // attaches the adapter instead.
        if (projectsGrid.getAdapter() == null && projectManager.getProjects().size() > 0) {
            projectsGrid.setAdapter(adapter);
        }
    }

    /**
     * Saves the project, then loads beat statuses and all project members. zip waits for one item
     * from each before building LoadResults from the locally stored projects and statuses.
     */
    @Override
    public void createProject(Project project, boolean createNewGroup, long projectGroupId) {

        // Unlike refreshData, this runs with no null check, so onCreateView must already have set
        // swipeRefreshLayout.
        swipeRefreshLayout.setRefreshing(true);

        addSubscription(projectManager.saveProject(project, createNewGroup, projectGroupId)
                .flatMap(
                        project1 -> Observable.zip(
                                beatsManager.loadBeatStatuses(),
                                projectMembersManager.loadAllProjectMembers(),
                                (beatStatuses, projectMembers) -> new LoadResults(projectManager.getProjects(),
                                        beatsManager.getBeatStatuses())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadResults -> handleAsyncLoadFinished((LoadResults) loadResults),
                        throwable -> handleError(throwable)
                ));
    }

    /**
     * Pairs the project and beat-status collections from one load. The no-argument form carries
     * neither, and requestDataRefresh uses it only to signal completion.
     */
    private class LoadResults {
        public OrderedRealmCollection<Project> projects;
        public OrderedRealmCollection<BeatStatus> beatStatuses;

        public LoadResults() {
        }

        public LoadResults(OrderedRealmCollection<Project> projects, OrderedRealmCollection<BeatStatus> beatStatuses) {
            this.projects = projects;
            this.beatStatuses = beatStatuses;
        }
    }
}
