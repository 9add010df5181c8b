/*
 * Supplies Dagger with a way to build FolderContentsActivity objects and fill their injected
 * fields. The linker first calls attach, which resolves one binding per dependency by its key
 * string. getDependencies then reports those bindings as members-injection dependencies, and get
 * or injectMembers later pulls a value from each of them. attach has to run before get or
 * injectMembers, because the binding fields stay null until it does.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.FoldersManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} inject adapter for {@link FolderContentsActivity}.
 */
public final class FolderContentsActivity$$InjectAdapter extends Binding<FolderContentsActivity> {
  private Binding<FoldersManager> foldersManager;
  private Binding<AttachmentsManager> attachmentsManager;
  private Binding<BusyIndicatorManager> busyIndicatorManager;
  private Binding<DownloadManagerWrapper> downloadManagerWrapper;
  private Binding<BaseActivity> supertype;

  public FolderContentsActivity$$InjectAdapter() {
    // The first key is used when the activity itself is requested and the "members/" key when only
    // its fields are injected; false marks the binding as not a singleton, so each get call builds
    // a new activity.
    super("com.valvarel.genieplanner.ui.activities.FolderContentsActivity", "members/com.valvarel.genieplanner.ui.activities.FolderContentsActivity", false, FolderContentsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    foldersManager = (Binding<FoldersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.FoldersManager", FolderContentsActivity.class, getClass().getClassLoader());
    attachmentsManager = (Binding<AttachmentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", FolderContentsActivity.class, getClass().getClassLoader());
    busyIndicatorManager = (Binding<BusyIndicatorManager>) linker.requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", FolderContentsActivity.class, getClass().getClassLoader());
    downloadManagerWrapper = (Binding<DownloadManagerWrapper>) linker.requestBinding("com.valvarel.genieplanner.managers.DownloadManagerWrapper", FolderContentsActivity.class, getClass().getClassLoader());
    // The "members/" key asks for BaseActivity's field injector rather than a provider of
    // BaseActivity, so the superclass fields can be filled on this same object.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", FolderContentsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get binding/provider dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings go into the members-injection set and none into getBindings, because this
    // adapter uses them only to fill fields, including the superclass injector.
    injectMembersBindings.add(foldersManager);
    injectMembersBindings.add(attachmentsManager);
    injectMembersBindings.add(busyIndicatorManager);
    injectMembersBindings.add(downloadManagerWrapper);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a new, fully injected {@code FolderContentsActivity}.
   */
  @Override
  public FolderContentsActivity get() {
    FolderContentsActivity result = new FolderContentsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * including fields on superclasses.
   */
  @Override
  public void injectMembers(FolderContentsActivity object) {
    object.foldersManager = foldersManager.get();
    object.attachmentsManager = attachmentsManager.get();
    object.busyIndicatorManager = busyIndicatorManager.get();
    object.downloadManagerWrapper = downloadManagerWrapper.get();
    // Fields declared on FolderContentsActivity are set first, then the superclass binding fills
    // BaseActivity's fields on the same object.
    supertype.injectMembers(object);
  }

}
