/*
 * Dagger binding that builds and injects ProgressReportActivity. attach looks up bindings for the
 * three injected managers and for MentionsActivity's members, and getDependencies reports all four
 * as members-injection dependencies. get and injectMembers read the bindings stored by attach, so
 * attach must run before either of them.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProgressReportManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProgressReportActivity$$InjectAdapter extends Binding<ProgressReportActivity> {
  private Binding<ProgressReportManager> progressReportManager;
  private Binding<PackageManager> packageManager;
  private Binding<BusyIndicatorManager> busyIndicatorManager;
  /**
   * Members binding of the superclass, used to fill the fields MentionsActivity declares.
   */
  private Binding<MentionsActivity> supertype;

  public ProgressReportActivity$$InjectAdapter() {
    // The provider key is the plain class name and the members key carries the "members/" prefix,
    // the key form also used to request the superclass binding below.
    super("com.valvarel.genieplanner.ui.activities.ProgressReportActivity", "members/com.valvarel.genieplanner.ui.activities.ProgressReportActivity", false, ProgressReportActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    progressReportManager = (Binding<ProgressReportManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProgressReportManager", ProgressReportActivity.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", ProgressReportActivity.class, getClass().getClassLoader());
    busyIndicatorManager = (Binding<BusyIndicatorManager>) linker.requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", ProgressReportActivity.class, getClass().getClassLoader());
    // Requested by its members key, so the linker resolves field injection for MentionsActivity
    // rather than a way to create one.
    supertype = (Binding<MentionsActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.MentionsActivity", ProgressReportActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(progressReportManager);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(busyIndicatorManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProgressReportActivity get() {
    ProgressReportActivity result = new ProgressReportActivity();
    // A new instance gets the same field injection as one created by the system.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProgressReportActivity object) {
    object.progressReportManager = progressReportManager.get();
    object.packageManager = packageManager.get();
    object.busyIndicatorManager = busyIndicatorManager.get();
    // Superclass fields are filled after this class's three fields are assigned.
    supertype.injectMembers(object);
  }

}
