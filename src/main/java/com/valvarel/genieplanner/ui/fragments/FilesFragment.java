/*
 * Shows the root folders of the PlannerActivity's current project as a list with swipe-to-refresh,
 * and opens a folder's contents screen when a row is tapped. onResume copies the current project
 * id from the activity and clears the list when that id changed. A refresh downloads teams,
 * project members and folders in parallel for that id. Once all three have emitted, the rows are
 * rebuilt by querying the folders and project members managers rather than from the emitted
 * values, and the previous scroll position is restored. Failures stop the spinner, show the error
 * and end the session when the cause is an invalid session.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.data.valueobjects.FolderItem;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.FoldersManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.FolderContentsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.FoldersAdapter;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This fragment shows all available folders for a particular project.
 */
public class FilesFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback {

    /**
     * The generated inject adapter assigns these four fields directly, so they must not be
     * private, and they are null until injection has run.
     */
    @Inject
    TeamsManager teamsManager;

    @Inject
    ProjectMembersManager projectMembersManager;

    @Inject
    FoldersManager foldersManager;

    @Inject
    GeniePlannerPreferences preferences;

    /**
     * Starts at 0 until the first onResume copies it from PlannerActivity; every download and
     * query below uses this value.
     */
    private long projectId;

    private FoldersAdapter adapter = null;

    private ListView listView = null;

    private SwipeRefreshLayout swipeRefreshLayout;

    public FilesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_files, container, false);

        // Locate the ListView in fragment_files.xml
        listView = (ListView) view.findViewById(R.id.files_listview);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // The list's items are the FolderItem values built in prepareData, so the cast
                // yields the row's wrapper, whose folder is opened.
                FolderItem folderItem = (FolderItem) listView.getItemAtPosition(position);
                openFolder(folderItem.folder);
            }
        });

        // Initialize swipe layout
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        return view;
    }

    /**
     * Open a folder in its own activity
     * @param folder the folder to show
     */
    private void openFolder(Folder folder) {
        // The contents screen receives both the project id and the folder id.
        Intent intent = FolderContentsActivity.createIntent(getActivity(), projectId, folder.getId());
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast assumes the host is a PlannerActivity. When the project changed, the old
        // project's rows are removed at once; new rows arrive only through a later refresh, not
        // from this method.
        long newProjectId = ((PlannerActivity)getActivity()).getCurrentProjectId();
        if (newProjectId != projectId) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        }
        projectId = newProjectId;

    }

    @Override
    public void refreshData() {
        if (swipeRefreshLayout != null) {
            // Posting runs the spinner and the request from the view's message queue on the main
            // thread, after any pending work already queued for the layout.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                    requestDataRefresh();
                }
            });
        } else {
            requestDataRefresh();
        }
    }

    /**
     * Fetches the teams, project members and folders of the current project
     */
    @Override
    public void requestDataRefresh() {
        // combineLatest emits only after each of the three downloads has emitted at least once,
        // and again whenever any of them emits later. The combiner discards the values and returns
        // null, so each emission only signals that the data is ready.
        Observable<Object> loadDataObservable = Observable
                .combineLatest(teamsManager.loadTeamsChangesForProjectFromApi(projectId),
                        projectMembersManager.loadProjectMembersChangesForProjectFromApi(projectId),
                        foldersManager.loadFoldersChangesForProjectFromApi(projectId), (o, o2, o3) -> null);

        // The downloads are subscribed on the io scheduler, each result is held back one second,
        // and both handlers then run on the main thread, where views may be changed.
        addSubscription(
                loadDataObservable
                .subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        loadResults -> handleAsyncDownloadFinished(loadResults),
                        this::handleError));
    }

    private void handleError(Throwable error) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        // Only the wrapped cause is tested for InvalidSessionException, and the host must also be
        // a BaseActivity before the session is invalidated.
        displayError(error);

        // Log out user if session is invalid
        if (error.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
            ((BaseActivity)getActivity()).invalidateCurrentSession();
        }
    }

    private void handleAsyncDownloadFinished(Object resultsCollection) {
        setLastEntryTime(new Date());

        // The emitted value is ignored; the rows are read back through the managers.
        List<FolderItem> items = prepareData();
        adapter = new FoldersAdapter(getActivity(), items);

        // Saving the list state before swapping adapters and restoring it afterwards keeps the
        // scroll position across a refresh.
        Parcelable state = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(state);

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private List<FolderItem> prepareData() {
        // Example: with the user in team 7, a root folder of team 7 with 3 direct subfolders
        // becomes FolderItem(folder, 3, true), and a team 3 root folder with none becomes
        // FolderItem(folder, 0, false). Only direct children are counted, at one query per root
        // folder.
        long currentUserTeamId = projectMembersManager.findCurrentUsersTeam(projectId, preferences.getUserId());

        List<Folder> rootFolders = foldersManager.findFoldersWithParent(projectId, null);
        List<FolderItem> items = new ArrayList<>();
        for (Folder folder : rootFolders) {
            List<Folder> childFolders = foldersManager.findFoldersWithParent(projectId, folder.getId());
            items.add(new FolderItem(folder, childFolders.size(), folder.getTeamId() == currentUserTeamId));
        }

        return items;
    }

    /**
     * Orders folders of the user's team before the rest, and the rest by name, ignoring case.
     */
    private class FoldersComparator implements Comparator<Folder> {

        private final long currentUsersTeamId;

        private FoldersComparator(long currentUsersTeamId) {
            this.currentUsersTeamId = currentUsersTeamId;
        }

        @Override
        public int compare(Folder lhs, Folder rhs) {
            // A left-hand folder of the user's team returns -1 before any names are compared. For
            // example, with team 7 as the user's, A (team 7) sorts before B (team 3), and two
            // other folders named beta and Alpha sort Alpha first.
            if (lhs.getTeamId() == currentUsersTeamId) {
                return -1;
            }

            if (rhs.getTeamId() == currentUsersTeamId) {
                return 1;
            }

            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

}
