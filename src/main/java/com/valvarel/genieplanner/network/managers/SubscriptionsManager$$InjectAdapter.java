package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao;
import com.valvarel.genieplanner.network.api.SubscriptionsApi;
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
public final class SubscriptionsManager$$InjectAdapter extends Binding<SubscriptionsManager> {
  private Binding<SubscriptionsApi> subscriptionsApi;
  private Binding<ISubscriptionsDao> companySubscriptionsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public SubscriptionsManager$$InjectAdapter() {
    // The false argument makes this binding non-singleton, so each get() returns a fresh
    // SubscriptionsManager. The members key is used for injection into existing instances.
    super("com.valvarel.genieplanner.network.managers.SubscriptionsManager", "members/com.valvarel.genieplanner.network.managers.SubscriptionsManager", false, SubscriptionsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    subscriptionsApi = (Binding<SubscriptionsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.SubscriptionsApi", SubscriptionsManager.class, getClass().getClassLoader());
    companySubscriptionsDao = (Binding<ISubscriptionsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao", SubscriptionsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", SubscriptionsManager.class, getClass().getClassLoader());
    // The base class is linked through its members key. The false and true allow a base without
    // injectable fields and mark the binding as library.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", SubscriptionsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(subscriptionsApi);
    injectMembersBindings.add(companySubscriptionsDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public SubscriptionsManager get() {
    // Injection happens only after construction, so the injected fields are null inside the
    // constructor.
    SubscriptionsManager result = new SubscriptionsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(SubscriptionsManager object) {
    object.subscriptionsApi = subscriptionsApi.get();
    object.companySubscriptionsDao = companySubscriptionsDao.get();
    object.networkUtil = networkUtil.get();
    // The base class members are injected after this class's three fields.
    supertype.injectMembers(object);
  }

}
