/*
 * Supplies CreateCompanyActivity instances to the Dagger 1 object graph and fills their injected
 * fields. attach requests bindings for the teams, project-members and user managers, plus the
 * BaseActivity members binding. getDependencies lists all of them as members-injection
 * dependencies. get creates the activity and calls injectMembers, which assigns the three fields
 * and then injects the inherited ones. attach must have run first, or the binding fields are null.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class for Dagger to obtain all required instances of a certain class.
 *
 */
public final class CreateCompanyActivity$$InjectAdapter extends Binding<CreateCompanyActivity> {
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<UserManager> userManager;
  /**
   * Members binding of BaseActivity, used to fill the fields the superclass declares.
   */
  private Binding<BaseActivity> supertype;

  public CreateCompanyActivity$$InjectAdapter() {
    // Provider key, members key, and false for not singleton, so every get returns a new activity.
    super("com.valvarel.genieplanner.ui.activities.CreateCompanyActivity", "members/com.valvarel.genieplanner.ui.activities.CreateCompanyActivity", false, CreateCompanyActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", CreateCompanyActivity.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", CreateCompanyActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", CreateCompanyActivity.class, getClass().getClassLoader());
    // Requests BaseActivity's field-injection binding. The flags mean it need not declare
    // injections of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", CreateCompanyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Added as members-injection dependencies because only field injection uses them.
    injectMembersBindings.add(teamsManager);
    injectMembersBindings.add(projectMembersManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CreateCompanyActivity get() {
    CreateCompanyActivity result = new CreateCompanyActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CreateCompanyActivity object) {
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    object.userManager = userManager.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
