package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.network.managers.FoldersManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class representing a Dependency Injection adapter class for {@link FilesFragment}.
 * Automatically generated. DO NOT EDIT NOR TOUCH!
 */
public final class FilesFragment$$InjectAdapter extends Binding<FilesFragment> {
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<FoldersManager> foldersManager;
  private Binding<GeniePlannerPreferences> preferences;
  private Binding<BaseFragment> supertype;

  public FilesFragment$$InjectAdapter() {
    super("com.valvarel.genieplanner.ui.fragments.FilesFragment", "members/com.valvarel.genieplanner.ui.fragments.FilesFragment", false, FilesFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", FilesFragment.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", FilesFragment.class, getClass().getClassLoader());
    foldersManager = (Binding<FoldersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.FoldersManager", FilesFragment.class, getClass().getClassLoader());
    preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", FilesFragment.class, getClass().getClassLoader());
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/com.valvarel.genieplanner.ui.fragments.BaseFragment", FilesFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of member bindings.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teamsManager);
    injectMembersBindings.add(projectMembersManager);
    injectMembersBindings.add(foldersManager);
    injectMembersBindings.add(preferences);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new instance of {@link FilesFragment} and injects its members.
   */
  @Override
  public FilesFragment get() {
    FilesFragment result = new FilesFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects all declared members of {@link FilesFragment}.
   */
  @Override
  public void injectMembers(FilesFragment object) {
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    object.foldersManager = foldersManager.get();
    object.preferences = preferences.get();
    supertype.injectMembers(object);
  }
}
