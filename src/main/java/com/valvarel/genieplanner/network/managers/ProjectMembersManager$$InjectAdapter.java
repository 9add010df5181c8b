/*
 * Supplies the single ProjectMembersManager for the Dagger object graph. attach resolves the
 * members API, the members and users DAOs, NetworkUtil and the superclass's field injector.
 * injectMembers assigns these to the manager's fields after get constructs it, so attach must come
 * first.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IProjectMembersDao;
import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.network.api.ProjectMembersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates a ProjectMembersManager and injects its fields.
 */
public final class ProjectMembersManager$$InjectAdapter extends Binding<ProjectMembersManager> {
  private Binding<ProjectMembersApi> projectMembersApi;
  private Binding<IProjectMembersDao> projectMembersDao;
  private Binding<IUsersDao> usersDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public ProjectMembersManager$$InjectAdapter() {
    // The true flag makes this binding a singleton, matching the @Singleton annotation on the
    // manager.
    super("com.valvarel.genieplanner.network.managers.ProjectMembersManager", "members/com.valvarel.genieplanner.network.managers.ProjectMembersManager", true, ProjectMembersManager.class);
  }

  @Override
  public void attach(Linker linker) {
    projectMembersApi = (Binding<ProjectMembersApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProjectMembersApi", ProjectMembersManager.class, getClass().getClassLoader());
    projectMembersDao = (Binding<IProjectMembersDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectMembersDao", ProjectMembersManager.class, getClass().getClassLoader());
    usersDao = (Binding<IUsersDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IUsersDao", ProjectMembersManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", ProjectMembersManager.class, getClass().getClassLoader());
    // The "members/" key fetches only the superclass's field injector, which injectMembers calls
    // after the subclass fields.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", ProjectMembersManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are member-injection dependencies; getBindings stays empty because the
    // constructor takes no arguments.
    injectMembersBindings.add(projectMembersApi);
    injectMembersBindings.add(projectMembersDao);
    injectMembersBindings.add(usersDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProjectMembersManager get() {
    ProjectMembersManager result = new ProjectMembersManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProjectMembersManager object) {
    object.projectMembersApi = projectMembersApi.get();
    object.projectMembersDao = projectMembersDao.get();
    object.usersDao = usersDao.get();
    object.networkUtil = networkUtil.get();
    // The superclass's injected fields are filled after the four fields owned by this class.
    supertype.injectMembers(object);
  }

}
