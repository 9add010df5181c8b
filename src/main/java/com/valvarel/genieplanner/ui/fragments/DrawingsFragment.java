/*
 * Shows one row per team of the current project with its drawing count, built from local data
 * after a refresh. A refresh subscribes to the teams, project members and documents downloads for
 * the project, waits until each has emitted, then rebuilds the list on the main thread from the
 * three managers' stored data. The project id is read from PlannerActivity in onResume, and
 * refreshes use whatever id is set at that moment; swipe-to-refresh and refreshData both end in
 * requestDataRefresh. Errors stop the spinner and are displayed, and an invalid session is passed
 * to the activity.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.valueobjects.DrawingsTeamItem;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.DocumentsManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.DrawingsListActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.DrawingsTeamsAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Planner tab listing the project's companies (teams) with their number of drawings, the
 * current user's company first. A tap opens that company's drawings.
 */
public class DrawingsFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback {

    @Inject
    TeamsManager teamsManager;

    @Inject
    ProjectMembersManager projectMembersManager;

    @Inject
    DocumentsManager documentsManager;

    @Inject
    GeniePlannerPreferences preferences;

    /**
     * Zero until the first onResume copies the activity's current project.
     */
    private long projectId;

    /**
     * Null before onCreateView; onResume clears the list only when it is set.
     */
    private ListView listView = null;

    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);

        listView = (ListView) view.findViewById(R.id.files_listview);
        listView.setOnItemClickListener((adapterView, itemView, position, id) -> {
            // The cast relies on the adapter built in handleAsyncDownloadFinished, whose rows are
            // DrawingsTeamItem values.
            DrawingsTeamItem item = (DrawingsTeamItem) listView.getItemAtPosition(position);
            openTeamDrawings(item.team);
        });

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // This fragment is passed as the callback, so a swipe leads to its requestDataRefresh.
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        return view;
    }

    private void openTeamDrawings(Team team) {
        startActivity(DrawingsListActivity.createIntent(getActivity(), projectId, team));
        // Applies the slide animation to the drawings list opening, right after startActivity.
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Another project's teams are dropped until this project's load finishes.
        long newProjectId = ((PlannerActivity) getActivity()).getCurrentProjectId();
        // Example: going from project 5 to project 7 empties the list, while coming back to
        // project 5 keeps its old rows on screen until the next load.
        if (newProjectId != projectId && listView != null) {
            listView.setAdapter(null);
        }
        projectId = newProjectId;
    }

    @Override
    public void refreshData() {
        if (swipeRefreshLayout != null) {
            // post runs the spinner and the request on the layout's message queue, after pending
            // view work, so the spinner is shown from the start of the request.
            swipeRefreshLayout.post(() -> {
                swipeRefreshLayout.setRefreshing(true);
                requestDataRefresh();
            });
        } else {
            // Without a layout the data is still fetched, just with no spinner.
            requestDataRefresh();
        }
    }

    /**
     * Fetches the teams, project members and documents of the current project.
     */
    @Override
    public void requestDataRefresh() {
        // combineLatest emits once every source has emitted at least once, and again for each
        // later emission; the combiner drops the values because the list is read back from the
        // managers' stores. The one-second delay runs before the switch to the main thread, so the
        // list is rebuilt a second after the last source emitted.
        addSubscription(Observable
                .combineLatest(teamsManager.loadTeamsChangesForProjectFromApi(projectId),
                        projectMembersManager.loadProjectMembersChangesForProjectFromApi(projectId),
                        documentsManager.loadDocumentsChangesForProjectFromApi(projectId), (o, o2, o3) -> null)
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadResults -> handleAsyncDownloadFinished(),
                        this::handleError));
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        displayError(error);

        // Only an InvalidSessionException carried as the cause resets the session, and only when
        // the host is a BaseActivity.
        if (error.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).invalidateCurrentSession();
        }
    }

    private void handleAsyncDownloadFinished() {
        // Records the time of this successful load before the list is rebuilt.
        setLastEntryTime(new Date());

        DrawingsTeamsAdapter adapter = new DrawingsTeamsAdapter(getActivity(), prepareData());

        // Keeps the scroll position across refreshes.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private List<DrawingsTeamItem> prepareData() {
        // The user's team id drives both the team order and which row is flagged as the user's
        // own.
        long currentUserTeamId = projectMembersManager.findCurrentUsersTeam(projectId, preferences.getUserId());

        List<DrawingsTeamItem> items = new ArrayList<>();
        for (Team team : teamsManager.getDetachedAndSortedTeamsForProject(projectId, currentUserTeamId)) {
            // One document query per team; only its size is used.
            int drawingsCount = documentsManager.getDocumentsForTeam(projectId, team.getId()).size();
            // The third argument is true only for the current user's team.
            items.add(new DrawingsTeamItem(team, drawingsCount, team.getId() == currentUserTeamId));
        }
        return items;
    }
}
