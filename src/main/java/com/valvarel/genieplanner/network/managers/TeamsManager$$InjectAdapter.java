package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.ITeamsDao;
import com.valvarel.genieplanner.network.api.TeamsApi;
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
public final class TeamsManager$$InjectAdapter extends Binding<TeamsManager> {
  private Binding<TeamsApi> teamsApi;
  private Binding<ITeamsDao> teamsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public TeamsManager$$InjectAdapter() {
    // The true argument marks the binding as singleton, matching the @Singleton on TeamsManager.
    super("com.valvarel.genieplanner.network.managers.TeamsManager", "members/com.valvarel.genieplanner.network.managers.TeamsManager", true, TeamsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    teamsApi = (Binding<TeamsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.TeamsApi", TeamsManager.class, getClass().getClassLoader());
    teamsDao = (Binding<ITeamsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.ITeamsDao", TeamsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", TeamsManager.class, getClass().getClassLoader());
    // The base class is requested by its members key. The false and true accept a base with no
    // injectable fields and mark it as library.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", TeamsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(teamsApi);
    injectMembersBindings.add(teamsDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TeamsManager get() {
    // The fields remain null until injectMembers runs after construction.
    TeamsManager result = new TeamsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TeamsManager object) {
    object.teamsApi = teamsApi.get();
    object.teamsDao = teamsDao.get();
    object.networkUtil = networkUtil.get();
    // The base class members are injected after teamsApi, teamsDao and networkUtil.
    supertype.injectMembers(object);
  }

}
