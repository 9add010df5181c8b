/*
 * Supplies BrowseDependenciesActivity instances to the Dagger 1 object graph and fills their
 * injected fields. attach resolves bindings through the Linker for the three manager types and for
 * the members binding of BaseActivity. getDependencies reports these as members-injection
 * dependencies. get builds a new activity and hands it to injectMembers, which assigns each field
 * from its binding and then lets the BaseActivity binding fill the inherited fields. attach must
 * run before get or injectMembers, because the binding fields are null until it does.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.TaskRightsManager;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class for Dagger to obtain all required instances of a certain class.
 *
 */
public final class BrowseDependenciesActivity$$InjectAdapter extends Binding<BrowseDependenciesActivity> {
  private Binding<PackageDependenciesManager> packageDependenciesManager;
  private Binding<TaskRightsManager> projectRightsManager;
  private Binding<PackageManager> packageManager;
  /**
   * Members-injection binding of the superclass, used only to fill the fields BaseActivity
   * declares.
   */
  private Binding<BaseActivity> supertype;

  public BrowseDependenciesActivity$$InjectAdapter() {
    // The first key is the provider key and the "members/" key is the members-injection key. false
    // marks the binding as not singleton, so every get call builds a new activity.
    super("com.valvarel.genieplanner.ui.activities.BrowseDependenciesActivity", "members/com.valvarel.genieplanner.ui.activities.BrowseDependenciesActivity", false, BrowseDependenciesActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    packageDependenciesManager = (Binding<PackageDependenciesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", BrowseDependenciesActivity.class, getClass().getClassLoader());
    projectRightsManager = (Binding<TaskRightsManager>) linker.requestBinding("com.valvarel.genieplanner.managers.TaskRightsManager", BrowseDependenciesActivity.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", BrowseDependenciesActivity.class, getClass().getClassLoader());
    // The "members/" prefix requests BaseActivity's field-injection binding rather than a provider
    // for it. The trailing flags mean BaseActivity need not declare injections of its own.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", BrowseDependenciesActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into the members-injection set because only injectMembers uses them; no
    // constructor arguments are injected.
    injectMembersBindings.add(packageDependenciesManager);
    injectMembersBindings.add(projectRightsManager);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public BrowseDependenciesActivity get() {
    BrowseDependenciesActivity result = new BrowseDependenciesActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BrowseDependenciesActivity object) {
    object.packageDependenciesManager = packageDependenciesManager.get();
    object.projectRightsManager = projectRightsManager.get();
    object.packageManager = packageManager.get();
    // The superclass binding runs after this class's own fields are assigned.
    supertype.injectMembers(object);
  }

}
