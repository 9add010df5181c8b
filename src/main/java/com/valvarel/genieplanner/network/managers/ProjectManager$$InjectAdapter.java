/*
 * Supplies the single ProjectManager for the Dagger object graph. attach resolves the project API,
 * the project DAO, NetworkUtil and the superclass's field injector. get constructs the manager and
 * then injects those fields, so attach must run before get or injectMembers.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.network.api.ProjectsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates a ProjectManager and injects its fields.
 */
public final class ProjectManager$$InjectAdapter extends Binding<ProjectManager> {
  private Binding<ProjectsApi> projectsApi;
  private Binding<IProjectsDao> projectsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public ProjectManager$$InjectAdapter() {
    // The true flag marks this as a singleton binding, consistent with the @Singleton annotation
    // on ProjectManager.
    super("com.valvarel.genieplanner.network.managers.ProjectManager", "members/com.valvarel.genieplanner.network.managers.ProjectManager", true, ProjectManager.class);
  }

  @Override
  public void attach(Linker linker) {
    projectsApi = (Binding<ProjectsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProjectsApi", ProjectManager.class, getClass().getClassLoader());
    projectsDao = (Binding<IProjectsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectsDao", ProjectManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", ProjectManager.class, getClass().getClassLoader());
    // Only the superclass's member injector is requested through the "members/" key; this binding
    // is not used to build an AbstractBaseEntityManager.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", ProjectManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Everything is listed as a member-injection dependency because the manager is created with a
    // no-argument constructor.
    injectMembersBindings.add(projectsApi);
    injectMembersBindings.add(projectsDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProjectManager get() {
    ProjectManager result = new ProjectManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProjectManager object) {
    object.projectsApi = projectsApi.get();
    object.projectsDao = projectsDao.get();
    object.networkUtil = networkUtil.get();
    // The superclass's fields are injected last, after the three fields declared on
    // ProjectManager.
    supertype.injectMembers(object);
  }

}
