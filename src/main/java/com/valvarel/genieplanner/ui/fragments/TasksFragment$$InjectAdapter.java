/*
 * Supplies Dagger 1 with a binding that builds TasksFragment objects and fills their eleven
 * @Inject fields. The linker calls attach first, which resolves one binding per dependency by its
 * key string. getDependencies then reports those same bindings so the graph can be checked. get
 * creates a fragment and passes it to injectMembers, which copies one value from each binding into
 * the matching field and then hands the object to the BaseFragment members binding. attach must
 * run before get or injectMembers, because every binding field stays null until then.
 */
package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.GeniePlannerPreferences;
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

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class that the Dependency Injector uses to create instances of TasksFragment.
 */
public final class TasksFragment$$InjectAdapter extends Binding<TasksFragment> {
	/**
	 * Each field holds the binding that attach resolves for one injected field of TasksFragment.
	 */
	private Binding<PackageManager> packageManager;
	private Binding<TagManager> tagManager;
	private Binding<UserManager> userManager;
	private Binding<ProjectManager> projectManager;
	private Binding<UserRolesManager> userRolesManager;
	private Binding<ProjectMembersManager> projectMembersManager;
	private Binding<TeamsManager> teamsManager;
	private Binding<GroupsManager> groupsManager;
	private Binding<ProjectItemsManager> projectItemsManager;
	private Binding<GeniePlannerPreferences> preferences;
	private Binding<MixPanelManager> mixPanelManager;
	/**
	 * Resolved under the "members/" key, so calling injectMembers on it fills the fields
	 * TasksFragment inherits from BaseFragment without constructing anything.
	 */
	private Binding<BaseFragment> supertype;

	public TasksFragment$$InjectAdapter() {
		// The first key is used when a TasksFragment itself is requested, and the second when only
		// field injection is wanted. False marks the binding as not a singleton, so each get
		// builds a new fragment.
		super("com.valvarel.genieplanner.ui.fragments.TasksFragment", "members/com.valvarel.genieplanner.ui.fragments.TasksFragment", false, TasksFragment.class);
	}

	/**
	 * Used internally to obtain dependency information, such as for injectees
	 * and their transitive dependencies.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		// Keys are fully qualified class names, so moving or renaming a manager class means
		// changing the matching string here as well.
		packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", TasksFragment.class, getClass().getClassLoader());
		tagManager = (Binding<TagManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TagManager", TasksFragment.class, getClass().getClassLoader());
		userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", TasksFragment.class, getClass().getClassLoader());
		projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", TasksFragment.class, getClass().getClassLoader());
		userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", TasksFragment.class, getClass().getClassLoader());
		projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", TasksFragment.class, getClass().getClassLoader());
		teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", TasksFragment.class, getClass().getClassLoader());
		groupsManager = (Binding<GroupsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.GroupsManager", TasksFragment.class, getClass().getClassLoader());
		projectItemsManager = (Binding<ProjectItemsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectItemsManager", TasksFragment.class, getClass().getClassLoader());
		preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", TasksFragment.class, getClass().getClassLoader());
		mixPanelManager = (Binding<MixPanelManager>) linker.requestBinding("com.valvarel.genieplanner.managers.MixPanelManager", TasksFragment.class, getClass().getClassLoader());
		// Unlike the others, this uses the members key and two extra flags, because only
		// BaseFragment's field injection is needed, not a way to construct it.
		supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.valvarel.genieplanner.ui.fragments.BaseFragment", TasksFragment.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally to obtain dependency information, such as for methods
	 * with {@code @Inject}-annotated arguments.  This stores the dependencies
	 * in the supplied set.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// All twelve bindings go into the members-injection set and none into getBindings, since
		// TasksFragment takes its dependencies through fields rather than constructor arguments.
		injectMembersBindings.add(packageManager);
		injectMembersBindings.add(tagManager);
		injectMembersBindings.add(userManager);
		injectMembersBindings.add(projectManager);
		injectMembersBindings.add(userRolesManager);
		injectMembersBindings.add(projectMembersManager);
		injectMembersBindings.add(teamsManager);
		injectMembersBindings.add(groupsManager);
		injectMembersBindings.add(projectItemsManager);
		injectMembersBindings.add(preferences);
		injectMembersBindings.add(mixPanelManager);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally to create instances of {@code TasksFragment} that have
	 * their dependencies injected. This method first instantiates an instance
	 * using its no-arguments constructor, injects its members and returns it.
	 */
	@Override
	public TasksFragment get() {
		// TasksFragment must keep an accessible no-argument constructor for this call to compile.
		TasksFragment result = new TasksFragment();
		injectMembers(result);
		return result;
	}

	/**
	 * Used internally to inject fields annotated with {@code @Inject},
	 * followed by the members of the supertype.
	 *
	 * @param object The object whose members should be injected.
	 */
	@Override
	public void injectMembers(TasksFragment object) {
		// Each get asks the dependency's own binding for an instance, so whether fragments share
		// an object depends on how that binding is scoped.
		object.packageManager = packageManager.get();
		object.tagManager = tagManager.get();
		object.userManager = userManager.get();
		object.projectManager = projectManager.get();
		object.userRolesManager = userRolesManager.get();
		object.projectMembersManager = projectMembersManager.get();
		object.teamsManager = teamsManager.get();
		object.groupsManager = groupsManager.get();
		object.projectItemsManager = projectItemsManager.get();
		object.preferences = preferences.get();
		object.mixPanelManager = mixPanelManager.get();
		// Inherited fields are filled last, after all of TasksFragment's own fields have been set.
		supertype.injectMembers(object);
	}
}
