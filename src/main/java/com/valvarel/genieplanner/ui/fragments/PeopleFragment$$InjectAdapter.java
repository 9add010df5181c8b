package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class representing a Dependency Injection adapter class for {@link PeopleFragment}.
 * Automatically generated. DO NOT EDIT NOR TOUCH!
 */
public final class PeopleFragment$$InjectAdapter extends Binding<PeopleFragment> {
  private Binding<UserManager> usersManager;
  private Binding<UserRolesManager> userRolesManager;
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<BaseFragment> supertype;

  public PeopleFragment$$InjectAdapter() {
    super("com.valvarel.genieplanner.ui.fragments.PeopleFragment", "members/com.valvarel.genieplanner.ui.fragments.PeopleFragment", false, PeopleFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    usersManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", PeopleFragment.class, getClass().getClassLoader());
    userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", PeopleFragment.class, getClass().getClassLoader());
    teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", PeopleFragment.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", PeopleFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.valvarel.genieplanner.ui.fragments.BaseFragment", PeopleFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of member bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(usersManager);
    injectMembersBindings.add(userRolesManager);
    injectMembersBindings.add(teamsManager);
    injectMembersBindings.add(projectMembersManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of {@link PeopleFragment} and injects its members.
   */
  @Override
  public PeopleFragment get() {
    PeopleFragment result = new PeopleFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects all declared members of {@link PeopleFragment}.
   */
  @Override
  public void injectMembers(PeopleFragment object) {
    object.usersManager = usersManager.get();
    object.userRolesManager = userRolesManager.get();
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    supertype.injectMembers(object);
  }
}
