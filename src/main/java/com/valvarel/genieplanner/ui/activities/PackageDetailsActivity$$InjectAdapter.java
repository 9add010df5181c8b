package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.managers.TaskRightsManager;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.AuditTrailManager;
import com.valvarel.genieplanner.network.managers.CommentsManager;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code dagger.internal.Binding} implementation that can be used to inject members of
 * {@code com.valvarel.genieplanner.ui.activities.PackageDetailsActivity}
 *
 * @generated
 */
public final class PackageDetailsActivity$$InjectAdapter extends Binding<PackageDetailsActivity> {

  private Binding<AuditTrailManager> auditTrailManager;
  private Binding<TaskRightsManager> projectRightsManager;
  private Binding<PackageManager> packageManager;
  private Binding<ProjectManager> projectManager;
  private Binding<TagManager> tagManager;
  private Binding<UserManager> userManager;
  private Binding<TeamsManager> teamsManager;
  private Binding<ProjectMembersManager> projectMembersManager;
  private Binding<CommentsManager> commentsManager;
  private Binding<AttachmentsManager> attachmentsManager;
  private Binding<DownloadManagerWrapper> downloadManagerWrapper;
  private Binding<PackageDependenciesManager> packageDependenciesManager;
  private Binding<BusyIndicatorManager> busyIndicatorManager;
  private Binding<UserRolesManager> userRolesManager;
  private Binding<BaseActivity> supertype;

  public PackageDetailsActivity$$InjectAdapter() {
    super("com.valvarel.genieplanner.ui.activities.PackageDetailsActivity", "members/com.valvarel.genieplanner.ui.activities.PackageDetailsActivity", false, PackageDetailsActivity.class);
  }

  /**
   * {@inheritDoc}
   *
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    auditTrailManager = (Binding<AuditTrailManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AuditTrailManager", PackageDetailsActivity.class, getClass().getClassLoader());
    projectRightsManager = (Binding<TaskRightsManager>) linker.requestBinding("com.valvarel.genieplanner.managers.TaskRightsManager", PackageDetailsActivity.class, getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", PackageDetailsActivity.class, getClass().getClassLoader());
    projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", PackageDetailsActivity.class, getClass().getClassLoader());
    tagManager = (Binding<TagManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TagManager", PackageDetailsActivity.class, getClass().getClassLoader());
    userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", PackageDetailsActivity.class, getClass().getClassLoader());
    teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", PackageDetailsActivity.class, getClass().getClassLoader());
    projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", PackageDetailsActivity.class, getClass().getClassLoader());
    commentsManager = (Binding<CommentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.CommentsManager", PackageDetailsActivity.class, getClass().getClassLoader());
    attachmentsManager = (Binding<AttachmentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", PackageDetailsActivity.class, getClass().getClassLoader());
    downloadManagerWrapper = (Binding<DownloadManagerWrapper>) linker.requestBinding("com.valvarel.genieplanner.managers.DownloadManagerWrapper", PackageDetailsActivity.class, getClass().getClassLoader());
    packageDependenciesManager = (Binding<PackageDependenciesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", PackageDetailsActivity.class, getClass().getClassLoader());
    busyIndicatorManager = (Binding<BusyIndicatorManager>) linker.requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", PackageDetailsActivity.class, getClass().getClassLoader());
    userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", PackageDetailsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", PackageDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * {@inheritDoc}
   *
   * @generated
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(auditTrailManager);
    injectMembersBindings.add(projectRightsManager);
    injectMembersBindings.add(packageManager);
    injectMembersBindings.add(projectManager);
    injectMembersBindings.add(tagManager);
    injectMembersBindings.add(userManager);
    injectMembersBindings.add(teamsManager);
    injectMembersBindings.add(projectMembersManager);
    injectMembersBindings.add(commentsManager);
    injectMembersBindings.add(attachmentsManager);
    injectMembersBindings.add(downloadManagerWrapper);
    injectMembersBindings.add(packageDependenciesManager);
    injectMembersBindings.add(busyIndicatorManager);
    injectMembersBindings.add(userRolesManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * {@inheritDoc}
   *
   * @generated
   */
  @Override
  public PackageDetailsActivity get() {
    PackageDetailsActivity result = new PackageDetailsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * {@inheritDoc}
   *
   * @generated
   */
  @Override
  public void injectMembers(PackageDetailsActivity object) {
    object.auditTrailManager = auditTrailManager.get();
    object.projectRightsManager = projectRightsManager.get();
    object.packageManager = packageManager.get();
    object.projectManager = projectManager.get();
    object.tagManager = tagManager.get();
    object.userManager = userManager.get();
    object.teamsManager = teamsManager.get();
    object.projectMembersManager = projectMembersManager.get();
    object.commentsManager = commentsManager.get();
    object.attachmentsManager = attachmentsManager.get();
    object.downloadManagerWrapper = downloadManagerWrapper.get();
    object.packageDependenciesManager = packageDependenciesManager.get();
    object.busyIndicatorManager = busyIndicatorManager.get();
    object.userRolesManager = userRolesManager.get();
    supertype.injectMembers(object);
  }

}
