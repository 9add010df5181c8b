/*
 * Supplies ProjectItemsManager instances to the Dagger object graph. attach resolves bindings for
 * the DAO, the API, NetworkUtil and the superclass's member injector. getDependencies reports
 * them, and get builds the manager with its no-argument constructor before filling its fields.
 * attach must run first, because get and injectMembers dereference the binding fields it sets.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IProjectItemsDao;
import com.valvarel.genieplanner.network.api.ProjectItemsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that creates a ProjectItemsManager and injects its fields.
 */
public final class ProjectItemsManager$$InjectAdapter extends Binding<ProjectItemsManager> {
  private Binding<IProjectItemsDao> projectItemsDao;
  private Binding<ProjectItemsApi> projectItemsApi;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public ProjectItemsManager$$InjectAdapter() {
    // The false flag marks this binding as not a singleton, so each get call yields a new manager;
    // the "members/" key names the field-injection side of the same type.
    super("com.valvarel.genieplanner.network.managers.ProjectItemsManager", "members/com.valvarel.genieplanner.network.managers.ProjectItemsManager", false, ProjectItemsManager.class);
  }

  @Override
  public void attach(Linker linker) {
    // requestBinding returns a wildcard binding, hence the unchecked casts on this and the
    // following requests.
    projectItemsDao = (Binding<IProjectItemsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectItemsDao", ProjectItemsManager.class, getClass().getClassLoader());
    projectItemsApi = (Binding<ProjectItemsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProjectItemsApi", ProjectItemsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", ProjectItemsManager.class, getClass().getClassLoader());
    // The "members/" key asks only for the superclass's field injector, not a provider of
    // AbstractBaseEntityManager itself.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", ProjectItemsManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes in the member-injection set and none in getBindings, because construction
    // takes no injected arguments.
    injectMembersBindings.add(projectItemsDao);
    injectMembersBindings.add(projectItemsApi);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProjectItemsManager get() {
    ProjectItemsManager result = new ProjectItemsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProjectItemsManager object) {
    object.projectItemsDao = projectItemsDao.get();
    object.projectItemsApi = projectItemsApi.get();
    object.networkUtil = networkUtil.get();
    // The superclass's injected fields are filled only after this class's own three fields.
    supertype.injectMembers(object);
  }

}
