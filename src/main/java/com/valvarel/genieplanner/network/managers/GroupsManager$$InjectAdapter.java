/*
 * Builds and fills GroupsManager instances for the Dagger 1 object graph. attach asks the linker
 * for the groups DAO, the groups API, the network utility and the members binding of
 * AbstractBaseEntityManager, and get and injectMembers rely on those being resolved first. get
 * constructs a manager and hands it to injectMembers, which sets the three subclass fields before
 * the supertype's members.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IGroupsDao;
import com.valvarel.genieplanner.network.api.GroupsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@link GroupsManager} for members-injection.
 *
 */
public final class GroupsManager$$InjectAdapter extends Binding<GroupsManager> {
  private Binding<GroupsApi> groupsApi;
  private Binding<IGroupsDao> groupsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public GroupsManager$$InjectAdapter() {
    // Unlike the folder and package dependency adapters, the singleton flag is false here, so each
    // get call builds a new GroupsManager.
    super("com.valvarel.genieplanner.network.managers.GroupsManager", "members/com.valvarel.genieplanner.network.managers.GroupsManager", false, GroupsManager.class);
  }

  @Override
  public void attach(Linker linker) {
    groupsDao = (Binding<IGroupsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IGroupsDao", GroupsManager.class, getClass().getClassLoader());
    groupsApi = (Binding<GroupsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.GroupsApi", GroupsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", GroupsManager.class, getClass().getClassLoader());
    // false and true let the superclass binding have no injectable fields and mark it as a library
    // binding.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", GroupsManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // get delegates to injectMembers, so every dependency is registered as a members-injection
    // dependency.
    injectBindings.add(groupsDao);
    injectBindings.add(groupsApi);
    injectBindings.add(networkUtil);
    injectBindings.add(supertype);
  }

  @Override
  public GroupsManager get() {
    GroupsManager result = new GroupsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GroupsManager object) {
    object.groupsDao = groupsDao.get();
    object.groupsApi = groupsApi.get();
    object.networkUtil = networkUtil.get();
    supertype.injectMembers(object);
  }
}
