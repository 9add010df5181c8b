/*
 * Dagger binding that builds and fills a RejectReportActivity. attach looks up bindings for
 * PackageManager, BusyIndicatorManager and the members of MentionsActivity, and getDependencies
 * reports all three as members-injection dependencies. injectMembers copies the two managers into
 * the activity's fields, then hands the same object to the parent binding. attach must run before
 * get or injectMembers, because the three binding fields stay null until then. get builds a new
 * activity on every call.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RejectReportActivity$$InjectAdapter extends Binding<RejectReportActivity>
{
  private Binding<PackageManager> packageManager;
  private Binding<BusyIndicatorManager> busyIndicatorManager;
  private Binding<MentionsActivity> supertype;

  public RejectReportActivity$$InjectAdapter() {
    // The first key is used when the activity is provided; the "members/" key is used when fields
    // are injected into an existing instance.
    super("com.valvarel.genieplanner.ui.activities.RejectReportActivity", "members/com.valvarel.genieplanner.ui.activities.RejectReportActivity", false, RejectReportActivity.class);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", RejectReportActivity.class, getClass().getClassLoader());
    busyIndicatorManager = (Binding<BusyIndicatorManager>) linker.requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", RejectReportActivity.class, getClass().getClassLoader());
    // This asks for the parent's members binding, so the fields declared on MentionsActivity are
    // filled by that class's own binding.
    supertype = (Binding<MentionsActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.MentionsActivity", RejectReportActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(busyIndicatorManager);
    injectMembersBindings.add(supertype);
  }

  @Override
  public RejectReportActivity get() {
    RejectReportActivity result = new RejectReportActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RejectReportActivity object) {
    object.packageManager = packageManager.get();
    object.busyIndicatorManager = busyIndicatorManager.get();
    supertype.injectMembers(object);
  }

}
