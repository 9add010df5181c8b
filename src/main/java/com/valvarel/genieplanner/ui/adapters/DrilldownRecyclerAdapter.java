/*
 * Shows the current user's packages grouped under project section headers in a RecyclerView, below
 * one top header row that holds a filter selector (today, this week, all) and a search box. A Long
 * array, masterIndex, maps each adapter position to a row: 0 for the top header, a positive
 * project id for a section header, or a negative value whose absolute value minus one is a data
 * index. recalculateProjectsAssignment rebuilds that array and the per-project counts at
 * construction, on data-change notifications and whenever getItemCount sees its expected size
 * drift. Filter and search changes run performDrilldownFiltering, which fetches a new collection
 * for updateData, and package presses are published through getTaskPressedSubject.
 */
package com.valvarel.genieplanner.ui.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.utils.PackageFormattingUtil;
import com.valvarel.genieplanner.ui.utils.ProfilePictureLoader;
import com.valvarel.genieplanner.ui.widgets.AutoScheduledTaskDrawable;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;
import com.squareup.picasso.Picasso;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.OrderedRealmCollection;

import java.util.Arrays;
import java.util.HashMap;

import rx.Observable;
import rx.subjects.PublishSubject;

public class DrilldownRecyclerAdapter extends CustomRealmRecyclerViewAdapter<Package, RecyclerView.ViewHolder> {

    /**
     * Maps a project id to the number of packages in the data with that id; each key adds one
     * section header to getItemCount, and after a rebuild it may hold only projects found in the
     * projects collection.
     */
    private HashMap<Long, Integer> assignmentIndex;
    /**
     * Null until indexing succeeds, and reset to null when indexing fails with an
     * IllegalStateException.
     */
    private Long[] masterIndex;
    public static final int TYPE_HEADER = 333;
    public static final int TYPE_ITEM = 555;
    public static final int TYPE_SECTION_HEADER = 444;

    private final OrderedRealmCollection<Package> packages;
    private final OrderedRealmCollection<Project> projects;
    private final PackageManager packageManager;
    private final ProjectManager projectManager;
    private final UserManager userManager;
    private final GeniePlannerPreferences preferences;
    private final Context context;
    private final PublishSubject<PackageDataWrapper> onPackagePressedSubject = PublishSubject.create();

    private FilterOption selectedFilterOption;
    private enum FilterOption {TODAY, THIS_WEEK, ALL};
    /**
     * Set when the search text changes, ignoring case, and read by the focus listener to decide
     * whether to hide the keyboard.
     */
    private boolean wasSearchQueryChanged;
    /**
     * Length of masterIndex after the last rebuild; getItemCount compares its computed size with
     * this to decide whether to rebuild, and -1 cannot match any computed size.
     */
    private int cachedDataSize  = -1;
    /**
     * Highest position animated so far; only bindings above it animate.
     */
    private int lastPosition       = -1;
    private String currentUsersAvatarUrl;
    private String query = "";
    /**
     * Guards writes of selectedFilterOption.
     */
    private final Object lock = new Object();
    /**
     * Kept in one field so removeCallbacks cancels the same instance that postDelayed queued; a
     * new method reference per call would be a different object and would not match.
     */
    private Runnable filteringRunnable = this::performDrilldownFiltering;

    public DrilldownRecyclerAdapter(OrderedRealmCollection<Package> packages,
                                    boolean adapterRegistersListener,
                                    OrderedRealmCollection<Project> projects,
                                    PackageManager packageManager,
                                    ProjectManager projectManager,
                                    UserManager userManager,
                                    GeniePlannerPreferences preferences,
                                    Context context) {
        super(packages, adapterRegistersListener);

        this.packages = packages;
        this.projects = projects;
        this.packageManager = packageManager;
        this.projectManager = projectManager;
        this.userManager = userManager;
        this.preferences = preferences;
        this.context = context;

        // set defaults
        this.selectedFilterOption = FilterOption.TODAY;

        // Builds the index before the observer is registered, so masterIndex is ready for the
        // first getItemCount.
        recalculateProjectsAssignment();

        // Only full changes and range removals rebuild here; other size changes are picked up when
        // getItemCount's computed size no longer matches cachedDataSize.
        this/* subscribe for data changes in order to recalculate the projects assignment accordingly*/
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        super.onChanged();
                        recalculateProjectsAssignment();
                    }

                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        super.onItemRangeRemoved(positionStart, itemCount);
                        recalculateProjectsAssignment();
                    }
                });
    }

    // --getters/setters--//
    public void setSelectedFilterOption(FilterOption selectedFilterOption) {
        synchronized (lock) {
            this.selectedFilterOption = selectedFilterOption;
        }
    }

    // --holders---//
    private class DrilldownHeaderViewHolder extends RecyclerView.ViewHolder {

        SegmentedGroup filterSelection;
        SearchView searchView;

        public DrilldownHeaderViewHolder(View view) {
            super(view);
            filterSelection = (SegmentedGroup) view.findViewById(R.id.filter_selection);
            searchView = (SearchView) view.findViewById(R.id.dashboard_search_view);
        }
    }

    private class DrilldownSectionHeaderViewHolder extends RecyclerView.ViewHolder {

        ImageView projectCover;
        TextView projectName;
        TextView projectVisibleTasksCount;

        public DrilldownSectionHeaderViewHolder(View view) {
            super(view);
            projectCover = (ImageView) view.findViewById(R.id.project_cover);
            projectName = (TextView) view.findViewById(R.id.project_name);
            projectVisibleTasksCount = (TextView) view.findViewById(R.id.project_visible_tasks_count);
        }
    }

    private class DrilldownItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        RelativeLayout taskShape;
        ImageView statusIcon;
        ImageView milestoneIcon;
        ImageView linkedIcon;
        TextView datesControl;
        ImageView assigneeIcon;

        public DrilldownItemViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            taskShape = (RelativeLayout) view.findViewById(R.id.task_shape);
            statusIcon = (ImageView) view.findViewById(R.id.status_icon);
            milestoneIcon = (ImageView) view.findViewById(R.id.milestone_icon);
            linkedIcon = (ImageView) view.findViewById(R.id.linked_icon);
            datesControl = (TextView) view.findViewById(R.id.date);
            assigneeIcon = (ImageView) view.findViewById(R.id.assignee_icon);
        }
    }

    // --overrides---//
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_drilldown, parent, false);
            return new DrilldownHeaderViewHolder(view);
        }
        else if (viewType == TYPE_SECTION_HEADER){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_section_header_drilldown, parent, false);
            return new DrilldownSectionHeaderViewHolder(view);
        }

        // Any view type other than the two header types gets a package row layout.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tasks_row, parent, false);
        return new DrilldownItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder currentViewHolderIn, int position) {
        final int itemType = getItemViewType(position);
        if (itemType == TYPE_HEADER) {

            // Listeners are reattached on every header bind, replacing those from any earlier
            // binding of the same holder.
            final DrilldownHeaderViewHolder headerHolder = (DrilldownHeaderViewHolder) currentViewHolderIn;
            // The checked button id selects the filter, and the fetch is posted to the group's
            // queue so it runs after this callback returns; an unknown id leaves the option
            // unchanged but still refetches.
            headerHolder.filterSelection.setOnCheckedChangeListener((group, checkedId) -> {
                switch (checkedId) {
                    case R.id.today_filter:
                        setSelectedFilterOption(FilterOption.TODAY);
                        break;
                    case R.id.this_week_filter:
                        setSelectedFilterOption(FilterOption.THIS_WEEK);
                        break;
                    case R.id.all_filter:
                        setSelectedFilterOption(FilterOption.ALL);
                        break;
                    default:
                        break;
                }
                headerHolder.filterSelection.post(this::performDrilldownFiltering);
            });
            setupFilterSelection(headerHolder.filterSelection, this.selectedFilterOption);

            // Puts the adapter's query back into the search view without submitting, skipping the
            // call when the text already matches.
            if (!headerHolder.searchView.getQuery().toString().equals(this.query)) {
                headerHolder.searchView.setQuery(this.query, false);
            }
            headerHolder.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Only a change ignoring case flags the query as changed, but the stored query
                    // always takes the new text.
                    if (!query.equalsIgnoreCase(newText)) {
                        wasSearchQueryChanged = true;
                    }
                    query = newText;
                    // Clearing the text refetches right away; typing cancels any pending fetch and
                    // restarts a 1.5-second delay, so only a pause in typing triggers a fetch.
                    if (newText.length() == 0) {
                        headerHolder.searchView.post(filteringRunnable);
                    }
                    else {
                        headerHolder.searchView.removeCallbacks(filteringRunnable);
                        headerHolder.searchView.postDelayed(filteringRunnable, 1500);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit handling to the SearchView's default
                    // behaviour.
                    return false;
                }
            });
            headerHolder.searchView.setOnQueryTextFocusChangeListener((view, hasFocus) -> {
                // Hides the keyboard when the search view loses focus with no text change since
                // the last focus event; any other focus event, including gaining focus, clears the
                // flag, so a focus loss right after typing keeps the keyboard open and resets the
                // flag.
                if (view.getId() == R.id.dashboard_search_view && !hasFocus && !wasSearchQueryChanged) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if(imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                } else {
                    wasSearchQueryChanged = false;
                }
            });
        }
        else if (itemType == TYPE_SECTION_HEADER) {
            // At a section-header position masterIndex holds the project id; a missing project
            // gets the placeholder cover and the unknown-name string, and a missing count shows
            // "?".
            final DrilldownSectionHeaderViewHolder sectionHeaderViewHolder = (DrilldownSectionHeaderViewHolder) currentViewHolderIn;

            // cover
            Project currentProject = this.projectManager.getProjectForId(masterIndex[position]);
            String imageUrlSrc = null;
            if (null != currentProject) {
                imageUrlSrc = currentProject.getDashboardImageUrl();
            }
            // Cancels any Picasso load still aimed at this recycled ImageView so an earlier
            // project's cover cannot land on it; a null or empty URL shows the placeholder
            // directly.
            Picasso.with(sectionHeaderViewHolder.projectCover.getContext()).cancelRequest(sectionHeaderViewHolder.projectCover);
            if(imageUrlSrc != null && imageUrlSrc.length() > 0){
                Picasso.with(sectionHeaderViewHolder.projectCover.getContext())
                        .load(imageUrlSrc)
                        .placeholder(R.drawable.ic_image_placeholder_double_warmgrey2)
                        .fit()
                        .centerCrop()
                        .into(sectionHeaderViewHolder.projectCover);
            }
            else {
                sectionHeaderViewHolder.projectCover.setImageResource(R.drawable.ic_image_placeholder_double_warmgrey2);
            }

            // name
            sectionHeaderViewHolder.projectName.setText((currentProject != null && null != currentProject.getName() ? currentProject.getName() : this.context.getResources().getString(R.string.unknown)));

            // visible tasks count
            sectionHeaderViewHolder.projectVisibleTasksCount.setText(masterIndex[position] != null && assignmentIndex.get(masterIndex[position]) != null
                                                                        ? String.valueOf(assignmentIndex.get(masterIndex[position])) : "?");

            // animate
            setAnimation(sectionHeaderViewHolder.itemView, position);
        }
        else {

            final DrilldownItemViewHolder currentViewHolder = (DrilldownItemViewHolder) currentViewHolderIn;
            // getItem converts the adapter position through masterIndex into a data index.
            final Package currentPackage = getItem(position);
            TaskProgressInfo progressInfo = currentPackage.getProgressInfo();

            // name
            currentViewHolder.name.setText(currentPackage.getName());

            // task shape background
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // unstarted auto-scheduled tasks get their own drawable
                if (currentPackage.getProgress().doubleValue() == 0.0 &&
                        currentPackage.getSchedulingType() != null &&
                        currentPackage.getSchedulingType().equals("auto_schedule")) {
                    // From Jelly Bean up the background is replaced on every bind: zero-progress
                    // packages with the auto_schedule scheduling type get an
                    // AutoScheduledTaskDrawable, all others a fresh task_progress_background; on
                    // older versions the layout's background stays and is only re-tinted below.
                    Drawable empty = new AutoScheduledTaskDrawable();
                    currentViewHolder.taskShape.setBackground(empty);
                }
                else {
                    Drawable empty = ResourcesCompat.getDrawable(context.getResources(), R.drawable.task_progress_background, null);
                    currentViewHolder.taskShape.setBackground(empty);
                }
            }
            // progression
            Drawable drawable = currentViewHolder.taskShape.getBackground();
            // Drawable levels run from 0 to 10000, so a progress of 0.35 becomes level 3500.
            int progressLevel10k = (int) Math.round(currentPackage.getProgress().doubleValue() * 10000);
            // Only a LayerDrawable background gets the state colour (multiplied) and the level on
            // its progress layer; any other background is left as set.
            if (drawable instanceof LayerDrawable) {
                Drawable layer = ((LayerDrawable) drawable).findDrawableByLayerId(R.id.progress);
                layer.setColorFilter(TaskStateUtil.getStateColor(progressInfo.getState(), this.context.getResources()), PorterDuff.Mode.MULTIPLY);
                layer.setLevel(progressLevel10k);
            }
            // status icon
            currentViewHolder.statusIcon.setImageResource(TaskStateUtil.getProjectStatusWhiteIcon(progressInfo.getState()));
            // milestone icon
            if (currentPackage.isMilestone()) {
                // Both branches set visibility so a recycled row does not keep the previous
                // package's icon; the linked-project icon follows the same rule.
                currentViewHolder.milestoneIcon.setVisibility(View.VISIBLE);
            } else {
                currentViewHolder.milestoneIcon.setVisibility(View.GONE);
            }
            // linked project icon
            if (currentPackage.getLinkedProjectId() != null) {
                currentViewHolder.linkedIcon.setVisibility(View.VISIBLE);
            } else {
                currentViewHolder.linkedIcon.setVisibility(View.GONE);
            }
            // date
            CharSequence formattedDate = PackageFormattingUtil.formatPackageDatesForList(currentPackage, this.context.getResources());
            currentViewHolder.datesControl.setText(formattedDate);
            // assignments
            ProfilePictureLoader.loadProfilePicture(currentViewHolder.assigneeIcon, fetchCurrentUsersAvatarUrl());
            // presses
            currentViewHolder.itemView.setOnClickListener((currentView) -> {
                // Emits the project id, package id, row view and the adapter position captured
                // when the row was bound.
                this.onPackagePressedSubject.onNext(new PackageDataWrapper(currentPackage.getProjectId(), currentPackage.getId(), currentViewHolder.itemView, position));
            });

            // animate
            setAnimation(currentViewHolder.itemView, position);
        }
    }

    /**
     * Looks the URL up once and caches it, retrying when the cached value is null or empty; every
     * package row shows this same avatar.
     */
    private String fetchCurrentUsersAvatarUrl(){
        if (null == this.currentUsersAvatarUrl || this.currentUsersAvatarUrl.length() == 0) {
            this.currentUsersAvatarUrl = this.userManager.getUserPictureUrl(this.userManager.getCurrentUser());
        }
        return this.currentUsersAvatarUrl;
    }

    public Observable<PackageDataWrapper> getTaskPressedSubject() {
        // Exposes the subject only as an Observable, so subscribers cannot push presses
        // themselves.
        return onPackagePressedSubject.asObservable();
    }

    @Override
    public int getItemCount() {
        // Expected size is one top header, one row per package and one section header per key in
        // assignmentIndex; 3 packages across 2 projects give 6.
        int encounteredItemsCount = 1/* header*/ + (getData() != null && getData().isValid() ? getData().size() : 0)/* data items*/ + (assignmentIndex != null ?
                                                                            assignmentIndex.keySet().size()/* project section headers */ :
                                                                            0);
        // The cached index is kept while its length still matches, or when the data is null or
        // invalid; otherwise it is rebuilt and its length returned, which is smaller than this sum
        // when some packages belong to projects absent from the projects collection.
        if ((masterIndex != null && cachedDataSize == encounteredItemsCount) || getData() == null || !getData().isValid()) {
            return encounteredItemsCount;
        }
        return recalculateProjectsAssignment();
    }

    @Override
    public int getItemViewType(int position) {
        // Positive entries are project ids and mark section headers; position 0 is the top header,
        // and negative entries or positions past the array end are package rows.
        return position == 0 ?
                TYPE_HEADER :
                (masterIndex.length > position && masterIndex[position] > 0 ?
                    TYPE_SECTION_HEADER :
                    TYPE_ITEM);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops any running slide-in animation when a row leaves the window so a recycled view
        // starts without it.
        holder.itemView.clearAnimation();
    }

    @Override
    public Package getItem(int position) {
        // Item slots hold -1, -2, … in order, so -k maps to data index k-1: the k-th package row
        // across all sections shows the k-th package of the data.
        return super.getItem((int) Math.abs(masterIndex[position]) - 1); // get the data from the data source
    }

    // --private API---//
    private void setupFilterSelection(SegmentedGroup filterSelectionGroup, DrilldownRecyclerAdapter.FilterOption selectedFilterOption) {
        if (selectedFilterOption == FilterOption.TODAY) {
            filterSelectionGroup.check(R.id.today_filter);
        } else if (selectedFilterOption == FilterOption.THIS_WEEK) {
            filterSelectionGroup.check(R.id.this_week_filter);
        } else {
            filterSelectionGroup.check(R.id.all_filter);
        }
    }

    /**
     * Rebuilds assignmentIndex and masterIndex from the current data and the projects collection,
     * and returns the new item count, or 1 when the data is unusable or indexing fails.
     */
    private int recalculateProjectsAssignment() {
        // Replaced first, so an exception during counting leaves it partially filled.
        assignmentIndex = new HashMap<>();

        HashMap<Long,Integer> recalculatedAssignmentIndex = new HashMap<>();
        try {
            if (getData() != null && getData().isValid()) {

                // recalculate assignment
                for (Package p : getData()) {
                    long projectIdKey = p.getProjectId();
                    assignmentIndex.put(projectIdKey, assignmentIndex.containsKey(projectIdKey) ? assignmentIndex.get(projectIdKey) + 1 : 1);
                }

                // Sized for every package and project having a slot; shrunk below when some
                // packages point at projects not in the projects collection.
                Long[] projectId_headerIndex = new Long[getData().size() + /* +1 for the header placeholder */
                        1 +
                        /* +number of projects for section headers*/
                        assignmentIndex.keySet().size()];
                projectId_headerIndex[0] = 0L;
                int virtualId = -1;
                int pointer = 1;
                // Sections follow the order of the projects collection, each header followed by
                // its count of item slots with decreasing negative values. Example: packages for
                // projects 7, 7 and 9 with projects ordered [9, 7] give assignmentIndex {7=2, 9=1}
                // and masterIndex [0, 9, -1, 7, -2, -3].
                for (Project p : this.projects) {

                    // backup the id
                    long projectIdKey = p.getId();
                    if (assignmentIndex.containsKey(projectIdKey)) {

                        // recalculate assignment index to avoid indexes duplication
                        recalculatedAssignmentIndex.put(projectIdKey, assignmentIndex.get(projectIdKey));

                        // copy
                        int assignedTasksCount = assignmentIndex.get(projectIdKey);
                        projectId_headerIndex[pointer] = projectIdKey;
                        pointer++;
                        for (int i = 0; i < assignedTasksCount; i++) {
                            projectId_headerIndex[pointer] = (long) virtualId;
                            pointer++;
                            virtualId--;
                        }
                    }
                }

                // set assignment indexes
                if (assignmentIndex.size() != recalculatedAssignmentIndex.size()) {
                    // When some packages' projects were not found, the counts are replaced by
                    // those of the projects actually indexed, so getItemCount's header count
                    // matches the sections built.
                    assignmentIndex = recalculatedAssignmentIndex;
                }

                // resize index array
                if (projectId_headerIndex.length > pointer) {
                    // pointer counts the filled slots; trailing slots left empty by unindexed
                    // packages are dropped.
                    Long[] resizedIndex = new Long[pointer];
                    System.arraycopy(projectId_headerIndex, 0, resizedIndex, 0, pointer);
                    masterIndex = resizedIndex;
                }
                else {
                    masterIndex = projectId_headerIndex;
                }

                // cache
                cachedDataSize = masterIndex.length;
            }
        }
        catch (IllegalStateException e) {
            // A managed-collection IllegalStateException discards the index, and the method then
            // returns 1, the top header only.
            Log.e(this, "Encountered managed collection illegal state exception while indexing the drilldown data: " + e.getLocalizedMessage());
            masterIndex = null;
        }

        return (masterIndex != null ? masterIndex.length : 1);
    }

    @Override
    public int getIndexOfManagedItem(Long packageId) {
        // The argument is used as a data index n whose item slot holds -(n+1); in the example
        // above n=1 finds -2 at position 4. If no slot matches, n itself is returned.
        int indexOfSectionHeader = Arrays.asList(this.masterIndex).indexOf(-(packageId + 1));
        return indexOfSectionHeader < 0 ? packageId.intValue() : indexOfSectionHeader;
    }

    private void performDrilldownFiltering() {
        // Picks the package query by filter option, passing the assignee id from preferences and
        // the current search text, and hands the result to updateData.
        long assigneeId = (preferences.getUserId());
        OrderedRealmCollection<Package> packages;
        if (this.selectedFilterOption == FilterOption.TODAY) {
            packages = this.packageManager.getPackagesForAssigneeIdWithProblemsForToday(assigneeId, this.query);
        } else if (this.selectedFilterOption == FilterOption.THIS_WEEK) {
            packages = this.packageManager.getPackagesForAssigneeIdWithProblemsForThisWeek(assigneeId, this.query);
        } else {
            packages = this.packageManager.getPackagesForAssigneeId(assigneeId, this.query);
        }

        Log.d(this, "\nfetched " + packages.size() + " packages\n");
        this.updateData(packages);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {

            // animates slide in up
            Animation animation = AnimationUtils.loadAnimation(this.context, R.anim.anim_data_in);
            // lastPosition only grows, so rows animate once as they are first reached scrolling
            // down and not when scrolled back into view.
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /* delivery data wrapper */
    public class PackageDataWrapper {
        /**
         * Payload of a package press; selectedItemPosition is the adapter position, which counts
         * the header rows, not the data index.
         */
        long projectId;
        long packageId;
        View taskView;
        int selectedItemPosition;

        public PackageDataWrapper(long projectId, long packageId, View taskView, int selectedItemPosition) {
            this.projectId = projectId;
            this.packageId = packageId;
            this.taskView = taskView;
            this.selectedItemPosition = selectedItemPosition;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public long getPackageId() {
            return packageId;
        }

        public void setPackageId(long packageId) {
            this.packageId = packageId;
        }

        public View getTaskView() {
            return taskView;
        }

        public void setTaskView(View taskView) {
            this.taskView = taskView;
        }

        public int getSelectedItemPosition() {
            return selectedItemPosition;
        }

        public void setSelectedItemPosition(int selectedItemPosition) {
            this.selectedItemPosition = selectedItemPosition;
        }
    }
}
