/*
 * Shows a project's beats in a paginated, pull-to-refresh list with a Relevant/All filter.
 * Choosing a filter or refreshing loads page 1, and loadMoreData asks for the next page. Each load
 * waits until users, the beats page, package changes and beat status have all emitted. It then
 * merges the page into the held list, removes duplicates, sorts by descending id, computes
 * day-boundary indices and builds a new adapter. projectId comes from the hosting PlannerActivity
 * in onResume, and while it is 0 a filter switch does not load.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.dto.AbstractPaginatedResponseDto;
import com.valvarel.genieplanner.data.entities.Beat;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.IBeatComponent;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.BeatsAdapter;
import com.valvarel.genieplanner.ui.pagination.PaginableListView;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.Log;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BeatsFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback,
        PaginableListView.PaginableListViewCallback {

    /**
     * Stateless, so one shared instance serves every sort.
     */
    private static final Comparator<IBeatComponent> BEATS_COMPARATOR = new BeatsComparator();

    @Inject
    UserManager usersManager;
    @Inject
    BeatsManager beatsManager;
    @Inject
    GeniePlannerPreferences preferences;
    @Inject
    PackageManager packageManager;
    @Inject
    ProjectManager projectManager;

    /**
     * Stays 0 until onResume copies the activity's project; reloadBeatsTab does not load while it
     * is 0.
     */
    private long projectId;

    /**
     * The last page response received; loadMoreData reads its page counters. It has no initial
     * value, so it is null until the first load finishes.
     */
    private AbstractPaginatedResponseDto currentBeats;

    private BeatsTab currentTab;

    /**
     * Holds beats from every loaded page; each load replaces it with a new deduplicated, sorted
     * list.
     */
    private List<IBeatComponent> beats = new ArrayList<>();

    private BeatsAdapter adapter;

    private SwipeRefreshLayout swipeRefreshLayout;

    private PaginableListView listView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_beats, container, false);

        listView = (PaginableListView) rootView.findViewById(R.id.beats_listview);
        listView.setCallback(this);
        listView.setHasMoreItems(false);
        listView.setLoading(false);
        // The header occupies position 0, so the item comes from getItemAtPosition rather than an
        // index into beats; openItemForBeat ignores a null item.
        listView.setOnItemClickListener((parent, view, position, id) ->
                BeatsFragment.this.openItemForBeat((IBeatComponent) listView.getItemAtPosition(position)));

        // Added while no adapter is set yet.
        View headerView = inflater.inflate(R.layout.list_header_beats, null);
        listView.addHeaderView(headerView);

        SegmentedGroup segmentedGroup = (SegmentedGroup) headerView.findViewById(R.id.filter_selection);
        segmentedGroup.setOnCheckedChangeListener((radioGroup, id) -> BeatsFragment.this.switchBeatsTab(id));
        // This fires the listener set above, so currentTab holds RELEVANT before loadBeatsPage
        // reads it.
        segmentedGroup.check(R.id.relevant_filter);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);

        return rootView;
    }

    /**
     * An id other than the two filters leaves currentTab unchanged but still reloads.
     */
    private void switchBeatsTab(int newTab) {
        switch (newTab) {
            case R.id.relevant_filter:
                currentTab = BeatsTab.RELEVANT;
                break;
            case R.id.all_filter:
                currentTab = BeatsTab.ALL;
                break;
        }
        reloadBeatsTab();
    }

    private void reloadBeatsTab() {
        // Removing the adapter empties the list right away, so rows from the previous tab are not
        // shown while the new page loads.
        listView.setAdapter(null);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(true);
        }
        listView.setHasMoreItems(false);
        listView.setLoading(false);
        if (projectId != 0) {
            loadBeatsPage(1);
        }
    }

    private void openItemForBeat(IBeatComponent item) {
        if (item == null) {
            return;
        }
        Beat beat = item.getBeat();
        // Only a beat whose item type is exactly "Package", and whose package packageManager
        // already knows, opens anything; every other tap does nothing.
        if ("Package".equals(beat.getItemType())) {
            if (packageManager.getPackageForId(beat.getItemId()) != null) {
                displayPackageDetails(beat.getItemId());
            }
        }
    }

    private void displayPackageDetails(long packageId) {
        Log.d("BeatsFragment", "Opening package details for packageId: " + packageId);
        Intent intent = PackageDetailsActivity.createIntent(getActivity(), packageId, projectId, false);
        getActivity().startActivity(intent);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host is cast to PlannerActivity. A project change only drops the old rows here; a
        // reload happens in this method only when resuming from a notification.
        long activeProjectId = ((PlannerActivity) getActivity()).getCurrentProjectId();
        if (activeProjectId != projectId) {
            if (listView != null) {
                listView.setAdapter(null);
            }
        }
        projectId = activeProjectId;

        if (preferences.isResumingFromNotification()) {
            // The flag is cleared before refreshing, so each notification resume triggers a single
            // refresh.
            preferences.setIsResumingFromNotification(false);
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        if (swipeRefreshLayout != null) {
            // Posting runs the spinner and the load from the view's message queue rather than
            // immediately.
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

    @Override
    public void requestDataRefresh() {
        loadBeatsPage(1);
    }

    @Override
    public void loadMoreData() {
        listView.setLoading(true);
        // The next page is requested only while current is below all; for example, current 2 of 3
        // requests page 3.
        if (currentBeats.pages.current < currentBeats.pages.all) {
            loadBeatsPage(currentBeats.pages.current + 1);
        }
    }

    private void loadBeatsPage(int pageNum) {

        clearSubscriptions();

        Observable<AbstractPaginatedResponseDto> beatsObservable = null;
        // RELEVANT takes the live beats and ALL the full project beats, both for the same page
        // number.
        switch (currentTab) {
            case RELEVANT:
                beatsObservable = beatsManager.getLiveBeatsForProject(projectId, pageNum);
                break;
            case ALL:
                beatsObservable = beatsManager.getProjectBeatsForProject(projectId, pageNum);
                break;
        }
        // combineLatest emits once each of the four sources has emitted, and again when any of
        // them emits later. Only the beats page is kept; the other three results are discarded.
        Observable<LoadResults> beatsAsync = Observable.combineLatest(
                usersManager.loadAllUsersChangesFromApi(),
                beatsObservable,
                packageManager.loadPackagesChangesForProjectFromApi(projectId),
                beatsManager.loadBeatStatusForProject(projectId),
                (users, retriveBeats, packages, beatStatus) ->
                        new LoadResults(retriveBeats));
        // Loading runs on the io scheduler, and results are handled on the main thread, where the
        // views are touched.
        addSubscription(beatsAsync.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> handleAsyncDownloadFinished(result),
                        this::handleError));
    }

    private void handleError(Throwable e) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (listView != null) {
            listView.setLoading(false);
        }
        displayError(e);
        // The session is invalidated only when the error's cause is an InvalidSessionException and
        // the host is a BaseActivity.
        if ((e.getCause() instanceof InvalidSessionException) && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).invalidateCurrentSession();
        }
    }

    private void handleAsyncDownloadFinished(LoadResults loadResults) {
        setLastEntryTime(new Date());

        // The beat status is read back from beatsManager instead of being taken from the combined
        // results.
        BeatStatus beatStatus = beatsManager.getBeatStatusForProject(projectId);
        loadResults = new LoadResults(loadResults.responseDto, beatStatus);

        currentBeats = loadResults.responseDto;
        // Page 1 replaces the list and later pages append to it; for example, loading pages 1 then
        // 2 leaves page 1's beats followed by page 2's.
        boolean clear = currentBeats.pages.current == 1;
        if (clear) {
            beats.clear();
        }

        if (currentBeats.getBeats() != null) {
            beats.addAll(currentBeats.getBeats());
        }

        // The LinkedHashSet drops entries equal by equals() to an earlier one, keeping first
        // occurrences. Sorting then orders the list by descending id.
        beats = new ArrayList<>(new LinkedHashSet<>(beats));
        Collections.sort(beats, BEATS_COMPARATOR);

        List<Integer> indicesList = prepareThresholdIndicesList(beats);
        adapter = new BeatsAdapter(getActivity(), usersManager, preferences, beats, loadResults.beatStatus, indicesList);
        // Saving and restoring the list state around setAdapter keeps the scroll position when a
        // new page is added.
        Parcelable currentListViewState = listView.onSaveInstanceState();
        listView.setAdapter(adapter);
        listView.onRestoreInstanceState(currentListViewState);
        listView.setHasMoreItems(currentBeats.pages.current < currentBeats.pages.all);
        listView.setLoading(false);

        // Only page 1 of the Relevant tab marks the first beat after sorting (the highest id) as
        // read. The success value is ignored; errors go to handleError.
        if (currentTab == BeatsTab.RELEVANT && currentBeats.pages.current == 1 && beats.size() > 0) {
            addSubscription(beatsManager.markBeatStatusAsRead(beats.get(0), loadResults.beatStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aVoid -> {},
                            e -> handleError(e)));
        }

        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Returns the index of each item whose creation day, truncated to midnight, differs from the
     * previous item's day. For example, days D, D, D-1, D-1, D-2 give 0, 2, 4, and an empty list
     * gives an empty result.
     */
    private List<Integer> prepareThresholdIndicesList(List<IBeatComponent> items) {
        Date previousBeatDate = null, currentBeatDate = null;
        List<Integer> indicesList = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            currentBeatDate = DateTimeUtils.getGivenDateMidnight(items.get(i).getBeat().getCreatedAt().getTime()).getTime();
            if (previousBeatDate == null || previousBeatDate.compareTo(currentBeatDate) != 0) {
                indicesList.add(i);
                previousBeatDate = currentBeatDate;
            }
        }
        return indicesList;
    }

    private enum BeatsTab {
        RELEVANT, ALL;
    }

    /**
     * The one-argument constructor leaves beatStatus null; handleAsyncDownloadFinished then builds
     * a second instance that carries the status.
     */
    private static class LoadResults {
        public AbstractPaginatedResponseDto responseDto;
        public BeatStatus beatStatus;

        public LoadResults(AbstractPaginatedResponseDto responseDto) {
            this.responseDto = responseDto;
        }

        public LoadResults(AbstractPaginatedResponseDto responseDto, BeatStatus beatStatus) {
            this.responseDto = responseDto;
            this.beatStatus = beatStatus;
        }
    }

    private static class BeatsComparator implements Comparator<IBeatComponent> {
        @Override
        public int compare(IBeatComponent item1, IBeatComponent item2) {
            // Orders by descending id; for example, ids 3, 7, 5 sort to 7, 5, 3.
            return item1.getId() > item2.getId() ? -1 : (item1.getId() == item2.getId() ? 0 : 1);
        }
    }
}
