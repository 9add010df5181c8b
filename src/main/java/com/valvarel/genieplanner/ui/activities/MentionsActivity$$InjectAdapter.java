package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<MentionsActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *  <li>Injecting the annotated fields.
 *  <li>Copying into annotated fields.
 * </ul>
 * This class corresponds to fields injected on {@code MentionsActivity}.
 */
public final class MentionsActivity$$InjectAdapter extends Binding<MentionsActivity> {
  private Binding<UserManager> userManager;
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<BaseActivity> supertype;

  /**
   * Creates a binding for {@code MentionsActivity}
   * fields that were injected.
   */
  public MentionsActivity$$InjectAdapter() {
    // The first key provides MentionsActivity instances and the second injects its members. false
    // marks the binding as not a singleton.
    super("com.valvarel.genieplanner.ui.activities.MentionsActivity",
        "members/com.valvarel.genieplanner.ui.activities.MentionsActivity",
        false, MentionsActivity.class);
  }

  /**
   * Links to the {@code @javax.inject.Inject}-annotated fields
   * using the Dagger {@code Linker}.
   *
   * @param linker the linker that has all the Bindings in the graph.
   */
  @Override public void attach(Linker linker) {
    userManager = (Binding<UserManager>) linker.requestBinding(
        "com.valvarel.genieplanner.network.managers.UserManager", MentionsActivity.class,
        com.valvarel.genieplanner.ui.activities.MentionsActivity$$InjectAdapter.class.getClassLoader());
    teamsManager = (Binding<TeamsManager>) linker.requestBinding(
        "com.valvarel.genieplanner.network.managers.TeamsManager", MentionsActivity.class,
        com.valvarel.genieplanner.ui.activities.MentionsActivity$$InjectAdapter.class.getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding(
        "com.valvarel.genieplanner.network.managers.ProjectMembersManager", MentionsActivity.class,
        com.valvarel.genieplanner.ui.activities.MentionsActivity$$InjectAdapter.class.getClassLoader());
    // Requested by its members key, so BaseActivity's own @Inject fields are filled as well. false
    // lets BaseActivity have no injected fields of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding(
        "members/com.valvarel.genieplanner.ui.activities.BaseActivity", MentionsActivity.class,
        com.valvarel.genieplanner.ui.activities.MentionsActivity$$InjectAdapter.class.getClassLoader(), false, true);
  }

  /**
   * Copies Bindings of field dependencies to a set.
   *
   * @param getBindings unused.
   * @param injectMembersBindings the Set to add this binding's
   *     dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(teamsManager);
    injectMembersBindings.add(projectMembersManager);
    // Listing supertype here makes graph validation cover BaseActivity's dependencies too.
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a newly-created {@code MentionsActivity}
   * with its fields injected.
   */
  @Override public MentionsActivity get() {
    // Creates the activity with its no-arg constructor, outside the Android lifecycle, and then
    // fills its fields.
    MentionsActivity result = new MentionsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of {@code object} with
   * their fields.
   *
   * @param object a {@code MentionsActivity}
   *     instance to inject fields into.
   */
  @Override public void injectMembers(MentionsActivity object) {
    object.userManager = userManager.get();
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    // This class's fields are set first, then BaseActivity's fields through the supertype binding.
    supertype.injectMembers(object);
  }
}
