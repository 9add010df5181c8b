/*
 * Wires the four network managers into an InviteUserActivity using Dagger's runtime binding
 * protocol. The linker first calls attach to resolve one binding per dependency plus the
 * BaseActivity members binding. getDependencies then reports those same bindings, and only after
 * that can get or injectMembers read values from them. Fields are assigned directly, so they
 * cannot be private in the activity.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection Adapter for {@link InviteUserActivity}.
 */
public final class InviteUserActivity$$InjectAdapter extends Binding<InviteUserActivity> {
  /**
   * Each binding field stays null until attach runs, and get and injectMembers use them without
   * checks.
   */
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<UserManager> userManager;
  private Binding<ProjectManager> projectManager;
  private Binding<BaseActivity> supertype;

  public InviteUserActivity$$InjectAdapter() {
    // Registers both the provide key and the members key for the activity, and passes false so a
    // fresh instance is built for each request instead of one cached singleton.
    super("com.valvarel.genieplanner.ui.activities.InviteUserActivity", "members/com.valvarel.genieplanner.ui.activities.InviteUserActivity", false, InviteUserActivity.class);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", InviteUserActivity.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", InviteUserActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", InviteUserActivity.class, getClass().getClassLoader());
    projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", InviteUserActivity.class, getClass().getClassLoader());
    // The members-prefixed key asks for BaseActivity's field injector rather than a provider, so
    // the superclass's own fields are filled in the same pass.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", InviteUserActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void getDependencies(Set<Binding<?>> injectMembersBindings, Set<Binding<?>> injectBindings) {
    // Every binding is listed as an injection dependency, and the members-injection set is left
    // unchanged.
    injectBindings.add(teamsManager);
    injectBindings.add(projectMembersManager);
    injectBindings.add(userManager);
    injectBindings.add(projectManager);
    injectBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public InviteUserActivity get() {
    // Uses the no-argument constructor, then fills the fields the same way external member
    // injection does.
    InviteUserActivity result = new InviteUserActivity();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void injectMembers(InviteUserActivity object) {
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    object.userManager = userManager.get();
    object.projectManager = projectManager.get();
    // The subclass fields are set first and BaseActivity's fields after them, through the
    // superclass injector.
    supertype.injectMembers(object);
  }
}
