/*
 * Dagger binding that creates and fills an EditDependencyActivity. attach looks up bindings by key
 * for the two managers and for BaseActivity's members, and getDependencies reports all three to
 * the graph as members-injection dependencies. injectMembers sets the two manager fields and then
 * hands the inherited fields to the supertype binding. attach must run before get or
 * injectMembers, because the three binding fields stay null until it does.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding that injects the members of {@link EditDependencyActivity}.
 */
public final class EditDependencyActivity$$InjectAdapter extends Binding<EditDependencyActivity> {
  private Binding<PackageDependenciesManager> packageDependenciesManager;
  private Binding<PackageManager> packageManager;
  private Binding<BaseActivity> supertype;

  public EditDependencyActivity$$InjectAdapter() {
    // The first key is the provides key and the second is the members-injection key. false marks
    // the binding as not a singleton, so each get builds a new activity.
    super("com.valvarel.genieplanner.ui.activities.EditDependencyActivity", "members/com.valvarel.genieplanner.ui.activities.EditDependencyActivity", false, EditDependencyActivity.class);
  }

  @Override 
  public void attach(Linker linker) {
    packageDependenciesManager = (Binding<PackageDependenciesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", EditDependencyActivity.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", EditDependencyActivity.class, getClass().getClassLoader());
    // mustHaveInjections is false and library is true, so BaseActivity does not have to declare
    // injectable members of its own for linking to succeed.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", EditDependencyActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override 
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(packageDependenciesManager);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(supertype);
  }

  @Override 
  public EditDependencyActivity get() {
    EditDependencyActivity result = new EditDependencyActivity();
    injectMembers(result);
    return result;
  }

  @Override 
  public void injectMembers(EditDependencyActivity object) {
    object.packageDependenciesManager = packageDependenciesManager.get();
    object.packageManager = packageManager.get();
    supertype.injectMembers(object);
  }

}
