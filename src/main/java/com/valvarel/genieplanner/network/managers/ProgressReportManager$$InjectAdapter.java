/*
 * Provides ProgressReportManager instances for Dagger's object graph, building each with its
 * no-argument constructor and injecting its single ProgressReportsApi field. attach must run
 * before get or injectMembers, because it sets the binding those methods read.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.network.api.ProgressReportsApi;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProgressReportManager$$InjectAdapter extends Binding<ProgressReportManager> {
  private Binding<ProgressReportsApi> progressReportsApi;

  public ProgressReportManager$$InjectAdapter() {
    // The true flag marks the binding as a singleton, matching @Singleton on
    // ProgressReportManager.
    super("com.valvarel.genieplanner.network.managers.ProgressReportManager", "members/com.valvarel.genieplanner.network.managers.ProgressReportManager", true, ProgressReportManager.class);
  }

  @Override public void attach(Linker linker) {
    progressReportsApi = (Binding<ProgressReportsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProgressReportsApi", ProgressReportManager.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(progressReportsApi);
  }

  @Override public ProgressReportManager get() {
    ProgressReportManager result = new ProgressReportManager();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(ProgressReportManager object) {
    object.progressReportsApi = progressReportsApi.get();
  }
}
