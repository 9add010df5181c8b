package com.valvarel.genieplanner.ui.fragments;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.adapters.DrilldownRecyclerAdapter;
import com.valvarel.genieplanner.ui.decorations.DrilldownListDecoration;
import com.valvarel.genieplanner.ui.layoutmanagers.NpaLayoutManager;
import com.valvarel.genieplanner.ui.utils.DpiUtils;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import java.util.Date;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dashboard tab with the current user's tasks across all projects, one section per project. The
 * Today / This week / All filters and the search live in the adapter's header; this fragment
 * synchronizes the user's packages and opens a tapped task.
 */
public class DrilldownFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback, DashboardActivity.Pacifiable {

    @Inject
    PackageManager packageManager;

    @Inject
    ProjectManager projectManager;

    @Inject
    UserManager userManager;

    @Inject
    GeniePlannerPreferences preferences;

    private RecyclerView recyclerView;
    private DrilldownRecyclerAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_projects, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.dashboard_grid);
        recyclerView.setLayoutManager(new NpaLayoutManager(getActivity()));
        int interval = DpiUtils.toPixels(1, getActivity());
        recyclerView.addItemDecoration(new DrilldownListDecoration(interval, interval));

        // Starts on the adapter's default filter (today); the adapter queries again when the
        // filter or the search changes.
        adapter = new DrilldownRecyclerAdapter(
                packageManager.getPackagesForAssigneeIdWithProblemsForToday(preferences.getUserId(), ""), true,
                projectManager.getProjects(), packageManager, projectManager, userManager, preferences,
                getActivity());
        recyclerView.setAdapter(adapter);

        addSubscription(adapter.getTaskPressedSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPackagePressed, this::displayError));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);
    }

    private void onPackagePressed(DrilldownRecyclerAdapter.PackageDataWrapper packageDataWrapper) {
        startActivity(PackageDetailsActivity.createIntent(getActivity(), packageDataWrapper.getPackageId(),
                packageDataWrapper.getProjectId(), true));
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    /**
     * Called by DashboardActivity when the tab is entered with no data or data older than two
     * minutes, and by pull-to-refresh through requestDataRefresh.
     */
    @Override
    public void refreshData() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.post(
                    () -> {
                        swipeRefreshLayout.setRefreshing(true);
                        requestDataRefresh();
                    }
            );
        } else {
            requestDataRefresh();
        }
    }

    /**
     * Synchronizes the current user's packages (compare_current), then fills in the project names
     * the rows show outside their project.
     */
    @Override
    public void requestDataRefresh() {
        addSubscription(packageManager.loadCurrentUsersPackagesChangesFromApi()
                .flatMap(aVoid -> packageManager.preparePackagesSupplementalData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aVoid -> handleAsyncLoadFinished(),
                        this::handleError));
    }

    private void handleAsyncLoadFinished() {
        setLastEntryTime(new Date());

        // The adapter's collection is live; this rebuilds its project sections.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void handleError(Throwable throwable) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }

        displayError(throwable);

        if (throwable.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).invalidateCurrentSession();
        }
    }

    /**
     * Logout: the list lets go of its data before the cached data is wiped.
     */
    @Override
    public void pacifyFragment() {
        if (adapter != null) {
            recyclerView.setAdapter(null);
            adapter.updateData(null);
            adapter = null;
        }
    }
}
