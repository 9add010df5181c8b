/*
 * Wires the injected dependencies of a ProjectsFragment through Dagger's runtime binding graph.
 * The constructor registers the binding under the fragment's class key and its "members/" key.
 * attach asks the Linker for one binding per injected field, plus the BaseFragment members
 * binding. getDependencies reports those same bindings so the graph can be validated. Once linked,
 * get builds a fragment and injectMembers copies each resolved instance into the fragment's
 * package-visible fields, then hands the object to the supertype binding. attach must run before
 * get or injectMembers, because every binding field starts out null.
 */
package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.GeniePlannerPreferences;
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

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProjectsFragment$$InjectAdapter extends Binding<ProjectsFragment> {
  private Binding<GeniePlannerPreferences> preferences;
  private Binding<UserRolesManager> userRolesManager;
  private Binding<ProjectManager> projectManager;
  private Binding<UserManager> userManager;
  private Binding<AuthenticationManager> authenticationManager;
  private Binding<BeatsManager> beatsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<ProjectSubscriptionsManager> projectSubscriptionsManager;
  private Binding<SubscriptionsManager> subscriptionsManager;
  private Binding<ManagersHolder> managersHolder;
  private Binding<AnalyticsManager> analyticsManager;
  /**
   * Holds the members binding of BaseFragment, so the inherited injected fields are filled by that
   * binding instead of being repeated here.
   */
  private Binding<BaseFragment> supertype;

  /**
   * The first key is used to provide a whole instance and the second to inject members into an
   * existing one. With false as the singleton flag, get builds a new fragment on every call.
   */
  public ProjectsFragment$$InjectAdapter() {
    super("com.valvarel.genieplanner.ui.fragments.ProjectsFragment", "members/com.valvarel.genieplanner.ui.fragments.ProjectsFragment", false, ProjectsFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Keys are fully qualified type names. ProjectsFragment.class is passed as the requester so
    // that an unresolved binding can be reported against this fragment. This adapter's class
    // loader is used to load the requested type.
    preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", ProjectsFragment.class, getClass().getClassLoader());
    userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", ProjectsFragment.class, getClass().getClassLoader());
    projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", ProjectsFragment.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", ProjectsFragment.class, getClass().getClassLoader());
    authenticationManager = (Binding<AuthenticationManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AuthenticationManager", ProjectsFragment.class, getClass().getClassLoader());
    beatsManager = (Binding<BeatsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.BeatsManager", ProjectsFragment.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", ProjectsFragment.class, getClass().getClassLoader());
    projectSubscriptionsManager = (Binding<ProjectSubscriptionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager", ProjectsFragment.class, getClass().getClassLoader());
    subscriptionsManager = (Binding<SubscriptionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.SubscriptionsManager", ProjectsFragment.class, getClass().getClassLoader());
    managersHolder = (Binding<ManagersHolder>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ManagersHolder", ProjectsFragment.class, getClass().getClassLoader());
    analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding("com.valvarel.genieplanner.managers.AnalyticsManager", ProjectsFragment.class, getClass().getClassLoader());
    // Requested by its "members/" key because only field injection into an existing BaseFragment
    // is needed here, never construction of one.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.valvarel.genieplanner.ui.fragments.BaseFragment", ProjectsFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical
   * graphs.
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> dependentBindings) {
    // Reports the same twelve bindings that attach requested, in the same order, so the graph can
    // check them and detect cycles.
    dependentBindings.add(preferences);
    dependentBindings.add(userRolesManager);
    dependentBindings.add(projectManager);
    dependentBindings.add(userManager);
    dependentBindings.add(authenticationManager);
    dependentBindings.add(beatsManager);
    dependentBindings.add(projectMembersManager);
    dependentBindings.add(projectSubscriptionsManager);
    dependentBindings.add(subscriptionsManager);
    dependentBindings.add(managersHolder);
    dependentBindings.add(analyticsManager);
    dependentBindings.add(supertype);
  }

  /**
   * Creates a new instance and injects its members.
   */
  @Override
  public ProjectsFragment get() {
    // Uses the no-argument constructor, so nothing is injected through the constructor; all
    // dependencies arrive as fields right after.
    ProjectsFragment result = new ProjectsFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@literal @}Inject annotated fields in the given instance,
   * satisfying their dependencies.
   */
  @Override
  public void injectMembers(ProjectsFragment object) {
    // Each get() resolves an instance from the binding linked in attach; calling this before
    // attach fails on a null binding.
    object.preferences = preferences.get();
    object.userRolesManager = userRolesManager.get();
    object.projectManager = projectManager.get();
    object.userManager = userManager.get();
    object.authenticationManager = authenticationManager.get();
    object.beatsManager = beatsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    object.projectSubscriptionsManager = projectSubscriptionsManager.get();
    object.subscriptionsManager = subscriptionsManager.get();
    object.managersHolder = managersHolder.get();
    object.analyticsManager = analyticsManager.get();
    // The subclass's own fields are assigned first, and then BaseFragment's inherited fields are
    // injected through the supertype binding.
    supertype.injectMembers(object);
  }

}
