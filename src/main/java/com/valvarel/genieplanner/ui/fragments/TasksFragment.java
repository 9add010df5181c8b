/*
 * Shows a project's tasks in a list that can be filtered and searched, and reloads them on resume
 * and through the swipe-refresh callback. onResume reads the current project id from the hosting
 * PlannerActivity and drops the adapter when the project has changed. refreshData then starts a
 * chain: seven API loads are combined, project items are loaded next, and supplemental data is
 * prepared last. Finally, handleAsyncDownloadFinished reads the stored collections on the main
 * thread, builds the predefined predicates and binds the adapter. Filtering pairs the predicate
 * picked in the header's segmented control with the text typed into the menu's SearchView. The
 * custom predicate comes from a dialog that reports back through the listener callbacks.
 */
package com.valvarel.genieplanner.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.GroupsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectItemsManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.tasksfiltering.CustomTasksFilterCriteria;
import com.valvarel.genieplanner.tasksfiltering.PredefinedTasksFilters;
import com.valvarel.genieplanner.ui.activities.BaseActivity;
import com.valvarel.genieplanner.ui.activities.DashboardActivity;
import com.valvarel.genieplanner.ui.activities.EditPackageActivity;
import com.valvarel.genieplanner.ui.activities.PackageDetailsActivity;
import com.valvarel.genieplanner.ui.activities.PlannerActivity;
import com.valvarel.genieplanner.ui.adapters.ProjectItemsAdapter;
import com.valvarel.genieplanner.ui.dialogs.CustomTasksFilterDialogFragment;
import com.valvarel.genieplanner.ui.utils.SwipeRefreshUtil;
import com.valvarel.genieplanner.ui.widgets.ISExceptionSwallowingListView;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import java.util.Comparator;
import java.util.Date;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TasksFragment extends BaseFragment implements SwipeRefreshUtil.RequestDataRefreshCallback, CustomTasksFilterDialogFragment.CustomTasksFilterDialogListener, DashboardActivity.Pacifiable {
	@Inject
    PackageManager packageManager;
    @Inject
    TagManager tagManager;
	@Inject
	UserManager userManager;
    @Inject
    ProjectManager projectManager;
	@Inject
	UserRolesManager userRolesManager;
	@Inject
	ProjectMembersManager projectMembersManager;
	@Inject
	TeamsManager teamsManager;
	@Inject
	GroupsManager groupsManager;
	@Inject
	ProjectItemsManager projectItemsManager;
	@Inject
    GeniePlannerPreferences preferences;
	@Inject
	MixPanelManager mixPanelManager;

	private View listFooter;
	private ProjectItemsAdapter projectItemsAdapter = null;
	private ISExceptionSwallowingListView tasksListView = null;
	/**
	 * These two collections start as empty lists so they are never null before the first load.
	 * teams and projectMembers stay null until then.
	 */
	private OrderedRealmCollection<ProjectItem> projectItems = new RealmList<>();
	private OrderedRealmCollection<Package> packages = new RealmList<>();
	private OrderedRealmCollection<Team> teams;
	/**
	 * Stays 0 until onResume runs. It is compared with the activity's id to detect that the user
	 * switched projects.
	 */
	private long projectId;
	private SwipeRefreshLayout swipeRefreshLayout;
	private CharSequence filterQuery;
	private OrderedRealmCollection<ProjectMember> projectMembers;
	private CustomTasksFilterCriteria customFilterCriteria;
	/**
	 * selectedFilter points at one of the three predicates below. relevantFilter and
	 * problemsFilter stay null until handleAsyncDownloadFinished builds them, so selectedFilter
	 * can be null before the first load.
	 */
	private Predicate<ProjectItem> selectedFilter;
	private Predicate<ProjectItem> customFilter;
	private Predicate<ProjectItem> relevantFilter;
	private Predicate<ProjectItem> problemsFilter;
	private SegmentedGroup filterSelection;
	private FilterOption selectedFilterOption;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_tasks, container, false);

		// TASKS LIST
		tasksListView = (ISExceptionSwallowingListView) view.findViewById(R.id.tasks_listview);

		// LIST ANIMATION
		Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_data_in);
		LayoutAnimationController controller = new LayoutAnimationController(animation);
		// The delay is a fraction of the animation's duration. With a 400 ms animation, for
		// example, each row would start 120 ms after the one before it.
		controller.setDelay(0.3f);
		tasksListView.setLayoutAnimation(controller);
		// Rows carry their item id as a view tag. A header row or any row without the tag yields
		// null, which onPackageClicked logs instead of opening details.
		tasksListView.setOnItemClickListener((adapterView, listView, i, l) -> onPackageClicked((Long) listView.getTag(R.id.TAG_PROJECT_ID)));

		// The header holds the segmented filter control, so the control scrolls together with the
		// list.
		View listHeader = inflater.inflate(R.layout.list_header_tasks, null);
		tasksListView.addHeaderView(listHeader);
		listFooter = inflater.inflate(R.layout.list_footer_tasks, null);
		tasksListView.addFooterView(listFooter);
		tasksListView.removeFooterView(listFooter);
		swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
		SwipeRefreshUtil.initializeSwipeRefresh(swipeRefreshLayout, this);
		// projectId is read at click time, so the new task goes to whichever project onResume last
		// set.
		view.findViewById(R.id.btn_fab).setOnClickListener(v -> startActivity(EditPackageActivity.createNewTaskIntent(getActivity(), projectId)));

		setHasOptionsMenu(true);
		// The custom predicate allows everything until the dialog confirms other criteria.
		customFilterCriteria = CustomTasksFilterCriteria.createAllFilter();
		customFilter = customFilterCriteria.createPredicate();
		filterSelection = (SegmentedGroup) listHeader.findViewById(R.id.filter_selection);
		// Maps the checked button to an option and rebuilds the menu so the customize item follows
		// it. It then re-picks the predicate and posts the filtering to a later turn of the
		// message queue. An unknown id leaves selectedFilterOption unchanged.
		filterSelection.setOnCheckedChangeListener((group, checkedId) -> {
			switch (checkedId) {
				case R.id.custom_filter:
					selectedFilterOption = FilterOption.CUSTOM;
					break;
				case R.id.problems_filter:
					selectedFilterOption = FilterOption.PROBLEMS;
					break;
				case R.id.relevant_filter:
					selectedFilterOption = FilterOption.RELEVANT;
					break;
			}
			getActivity().invalidateOptionsMenu();
			refreshSelectedPredicate();
			filterSelection.post(() -> performTasksFiltering());
		});
		// Checking the button fires the listener when the selection changes, which sets
		// selectedFilterOption. refreshSelectedPredicate would throw NullPointerException if that
		// option were still null.
		filterSelection.check(R.id.relevant_filter);
		return view;
	}

	private void refreshSelectedPredicate() {
		// Switching on a null enum throws, so this runs only after an option has been chosen.
		switch (selectedFilterOption) {
			case CUSTOM:
				selectedFilter = customFilter;
				break;
			case PROBLEMS:
				selectedFilter = problemsFilter;
				break;
			case RELEVANT:
				selectedFilter = relevantFilter;
				break;
		}
	}

	private void openCustomFilterDialog() {
		// The dialog gets this fragment as its listener. If it opens before the first load, it
		// also gets null members and teams.
		CustomTasksFilterDialogFragment
			.newInstance(this, customFilterCriteria, projectMembers, teams, userManager, projectMembersManager)
			.show(getFragmentManager(), "CustomTasksFilterDialogFragment");
	}

	@Override
	public void onConfirmFilter(CustomTasksFilterDialogFragment dialogFragment) {
		customFilterCriteria = dialogFragment.getCurrentCriteria();
		// The dialog can only be reached through the menu item shown for the custom option, so
		// making the custom predicate the selected one matches the checked segment.
		selectedFilter = customFilter = customFilterCriteria.createPredicate();
		performTasksFiltering();
	}

	@Override
	public void onCancelFilter(CustomTasksFilterDialogFragment dialogFragment) {

	}

	@Override
	public void onResetFilter(CustomTasksFilterDialogFragment dialogFragment) {
		// Only the dialog's criteria change. The fragment keeps its own until the user confirms.
		dialogFragment.setFilterCriteria(CustomTasksFilterCriteria.createAllFilter());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.customize_filter) {
			openCustomFilterDialog();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// getString below needs an attached context, so the menu is skipped when the fragment is
		// detached.
		if (!isAdded()) return;

		inflater.inflate(R.menu.menu_tasks, menu);
		super.onCreateOptionsMenu(menu, inflater);

		// invalidateOptionsMenu in the segment listener reruns this method, so the item shows only
		// while the custom option is selected.
		menu.findItem(R.id.customize_filter).setVisible(selectedFilterOption == FilterOption.CUSTOM);

		SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
		searchView.setIconifiedByDefault(true);
		searchView.setQueryHint(getString(R.string.tasks_search_hint));
		// Every keystroke filters again. Submit returns false, so the SearchView's default
		// handling still runs.
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				filterQuery = newText;
				performTasksFiltering();
				return true;
			}
		});
	}

	private void performTasksFiltering() {
		// Does nothing until an adapter exists, that is, before the first load or after a project
		// switch or pacifyFragment. The predicate is set before the text filter runs so that pass
		// uses it.
		if (projectItemsAdapter != null) {
			projectItemsAdapter.setFilterCriteria(selectedFilter);
			projectItemsAdapter.getFilter().filter(filterQuery);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The cast assumes the host is a PlannerActivity. On a project change the list is detached
		// and the adapter dropped, so the next load builds one for the new project.
		long currentProjectId = ((PlannerActivity) getActivity()).getCurrentProjectId();
		if (currentProjectId != projectId) {
			if (tasksListView != null && tasksListView.getAdapter() != null) {
				tasksListView.setAdapter(null);
			}
			projectItemsAdapter = null;
		}
		projectId = currentProjectId;
		refreshData();
	}

	@Override
	public void refreshData() {
		if (swipeRefreshLayout != null) {
			// Both the spinner and the load wait 300 ms. Without a layout, the load starts at
			// once.
			swipeRefreshLayout.postDelayed(() -> {
				swipeRefreshLayout.setRefreshing(true);
				requestDataRefresh();
			}, 300);
		} else {
			requestDataRefresh();
		}
	}

	@Override
	public void requestDataRefresh() {
		// combineLatest emits once all seven sources have emitted, and again on each later
		// emission. The combiner throws the values away, so loadProjectItems runs once per
		// combined emission. An error first reaches handleError on the main thread through
		// doOnError, then the subscriber's error handler on a computation thread.
		addSubscription(Observable.combineLatest(
				packageManager.loadPackagesOrChangesForProjectFromApi(projectId),
				tagManager.loadAllTagsChangesFromApi(),
				userManager.loadAllUsersChangesFromApi(),
				projectManager.loadProjectFromApi(projectId),
				projectMembersManager.loadProjectMembersChangesForProjectFromApi(projectId),
				teamsManager.loadTeamsChangesForProjectFromApi(projectId),
				groupsManager.loadGroupsChangesForProjectFromApi(projectId),
				(packagesLoaded, tagsLoaded, usersLoaded, projectLoaded, membersLoaded, teamsLoaded, groupsLoaded) -> new LoadResults()
			)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError(this::handleError)
			.observeOn(Schedulers.computation())
			.subscribe(this::loadProjectItems, this::handleBackgroundThreadError));
	}

	/**
	 * The no-argument form is an empty signal from combineLatest. The full form holds the locally
	 * read results.
	 */
	private class LoadResults {
		public OrderedRealmCollection<ProjectItem> projectItems;
		public OrderedRealmCollection<Package> packages;
		public OrderedRealmCollection<Team> teams;
		public OrderedRealmCollection<ProjectMember> projectMembers;
		public Project project;

		public LoadResults() {
		}
		public LoadResults(OrderedRealmCollection<ProjectItem> projectItems, OrderedRealmCollection<Package> packages, OrderedRealmCollection<Team> teams, OrderedRealmCollection<ProjectMember> projectMembers, Project project) {
			this.projectItems = projectItems;
			this.packages = packages;
			this.teams = teams;
			this.projectMembers = projectMembers;
			this.project = project;
		}
	}

	private void loadProjectItems(LoadResults results) {
		// The incoming results are ignored. Errors follow the same main-thread-then-background
		// path as requestDataRefresh.
		addSubscription(projectItemsManager.loadProjectItemsChangesForProjectFromApi(projectId)
			.observeOn(AndroidSchedulers.mainThread())
			.doOnError(this::handleError)
			.observeOn(Schedulers.computation())
			.subscribe(this::prepareSupplementalProjectItemsData, this::handleBackgroundThreadError));
	}

	private void prepareSupplementalProjectItemsData(Void ignored) {
		// Errors here skip the background handler and go straight to handleError on the main
		// thread.
		addSubscription(projectItemsManager.prepareProjectItemsSupplementalData()
			.subscribeOn(Schedulers.computation())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(this::handleAsyncDownloadFinished, this::handleError));
	}

	private void handleBackgroundThreadError(Throwable err) {
		// Only logs, because handleError has already run through doOnError for the same error.
		Log.e(this, "Error handled by this::handleError");
	}

	private void handleError(Throwable err) {
		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
		displayError(err);
		// The session is invalidated only when the error's cause, not the error itself, is an
		// InvalidSessionException and the host is a BaseActivity.
		if (err.getCause() instanceof InvalidSessionException && getActivity() instanceof BaseActivity) {
			((BaseActivity) getActivity()).invalidateCurrentSession();
		}
	}

	private void onPackageClicked(Long projectItemId) {
		if (projectItemId != null) {
			displayPackageDetails(projectItemId);
			mixPanelManager.track("Task selected");
		} else {
			Log.d("NPE", "Package not tagged with proper id.");
		}
	}

	private void handleAsyncDownloadFinished(Void ignored) {
		setLastEntryTime(new Date());
		// These are local reads, made after every download in the chain has finished.
		LoadResults results = new LoadResults(
			projectItemsManager.getProjectItemsForProject(projectId),
			packageManager.getPackagesForProject(projectId),
			teamsManager.getTeamsForProject(projectId),
			projectMembersManager.getProjectMembersForProject(projectId),
			projectManager.getProjectForId(projectId)
		);

		// results.project must be non-null here. Sub-contractors get predicates built with their
		// own user id; every other role passes null.
		boolean isSubContractor = (userRolesManager.getUserRoleForProject(results.project.getId()) == UserRole.SUB_CONTRACTOR);
		Long userRoleId = (isSubContractor ? preferences.getUserId() : null);
		relevantFilter = PredefinedTasksFilters.createRelevantPredicate(userRoleId);
		problemsFilter = PredefinedTasksFilters.createProblemPredicate(userRoleId);
		// Repoints selectedFilter at the newly built predicate when the relevant or problems
		// option is selected.
		refreshSelectedPredicate();
		performTasksFiltering();
		projectItems = results.projectItems;
		packages = results.packages;
		teams = results.teams;
		projectMembers = results.projectMembers;

		// For the same project, later refreshes keep the adapter built with the collection from
		// the first load.
		if (projectItemsAdapter == null) {
			projectItemsAdapter = new ProjectItemsAdapter(getActivity(), projectItems, packageManager, groupsManager, userManager, tagManager);
		}

		performTasksFiltering();
		// The list state is saved before rebinding and restored after, so the scroll position
		// survives setAdapter.
		Parcelable tasksListViewState = tasksListView.onSaveInstanceState();
		tasksListView.setAdapter(projectItemsAdapter);
		tasksListView.onRestoreInstanceState(tasksListViewState);

		if (swipeRefreshLayout != null) {
			swipeRefreshLayout.setRefreshing(false);
		}
	}

	private class OrderNoComparator implements Comparator<Package> {
		@Override
		public int compare(Package arg1, Package arg2) {
			return arg1.getOrderNo().compareTo(arg2.getOrderNo());
		}
	}

	@Override
	public void pacifyFragment() {
		// Assumes onCreateView has already run. The next load builds a fresh adapter.
		tasksListView.setAdapter(null);
		projectItemsAdapter = null;
	}

	private void displayPackageDetails(long projectItemId) {
		// Reads the id from the activity rather than the cached projectId.
		long currentProjectId = ((PlannerActivity) getActivity()).getCurrentProjectId();

		Intent intent = PackageDetailsActivity.createIntent(getActivity(), projectItemId, currentProjectId, false);
		getActivity().startActivity(intent);
		getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_right_out);
	}

	private enum FilterOption {
		CUSTOM, RELEVANT, PROBLEMS
	}
}
