package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao;
import com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link javax.inject.Inject @Inject}-annotated class has been found, but Dagger couldn't find
 * a static {@code @Provides}-annotated method for it. Instead, Dagger will inject fields into an
 * instance of the class. This adapter will inject members into those fields.
 *
 * @see javax.inject.Inject
 * @see dagger.Provides
 */
public final class ProjectSubscriptionsManager$$InjectAdapter extends Binding<ProjectSubscriptionsManager> {
  private Binding<ProjectSubscriptionsApi> projectSubscriptionsApi;
  private Binding<IProjectSubscriptionsDao> projectSubscriptionsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public ProjectSubscriptionsManager$$InjectAdapter() {
    // The false argument marks this binding as not singleton, so each get() builds a new manager.
    // The second key is the one used when only members are injected.
    super("com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager", "members/com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager", false, ProjectSubscriptionsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    projectSubscriptionsApi = (Binding<ProjectSubscriptionsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi", ProjectSubscriptionsManager.class, getClass().getClassLoader());
    projectSubscriptionsDao = (Binding<IProjectSubscriptionsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao", ProjectSubscriptionsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", ProjectSubscriptionsManager.class, getClass().getClassLoader());
    // The base class is requested by its members key. The trailing false and true mean the base
    // need not have injectable fields of its own and is treated as a library binding.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", ProjectSubscriptionsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(projectSubscriptionsApi);
    injectMembersBindings.add(projectSubscriptionsDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public ProjectSubscriptionsManager get() {
    // The constructor runs before any field is set. Code in it must not use the injected fields,
    // because they are still null.
    ProjectSubscriptionsManager result = new ProjectSubscriptionsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProjectSubscriptionsManager object) {
    object.projectSubscriptionsApi = projectSubscriptionsApi.get();
    object.projectSubscriptionsDao = projectSubscriptionsDao.get();
    object.networkUtil = networkUtil.get();
    // This manager's own fields are assigned first and the base class's fields last. Nothing set
    // here may rely on what the base receives.
    supertype.injectMembers(object);
  }

}
