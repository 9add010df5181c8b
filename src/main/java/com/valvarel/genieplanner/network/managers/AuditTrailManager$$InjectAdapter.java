/*
 * Dagger binding that builds and fills AuditTrailManager. attach asks the linker, by key string,
 * for the API, DAO and NetworkUtil bindings plus the members binding of AbstractBaseEntityManager,
 * and getDependencies reports all four for linking. get calls the no-argument constructor, then
 * injectMembers copies each binding's value into the package-visible fields. attach must run
 * before get or injectMembers, because the binding fields stay null until then.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IAuditTrailDao;
import com.valvarel.genieplanner.network.api.AuditTrailApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AuditTrailManager$$InjectAdapter extends Binding<AuditTrailManager> {
  private Binding<AuditTrailApi> auditTrailApi;
  private Binding<IAuditTrailDao> auditTrailDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public AuditTrailManager$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; true
    // marks the binding as a singleton, matching @Singleton on the class.
    super("com.valvarel.genieplanner.network.managers.AuditTrailManager", "members/com.valvarel.genieplanner.network.managers.AuditTrailManager", true, AuditTrailManager.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    auditTrailApi = (Binding<AuditTrailApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.AuditTrailApi", AuditTrailManager.class, getClass().getClassLoader());
    auditTrailDao = (Binding<IAuditTrailDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IAuditTrailDao", AuditTrailManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", AuditTrailManager.class, getClass().getClassLoader());
    // The trailing false and true let the superclass members binding be linked although
    // AbstractBaseEntityManager has no @Inject members.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", AuditTrailManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    dependencies.add(auditTrailApi);
    dependencies.add(auditTrailDao);
    dependencies.add(networkUtil);
    dependencies.add(supertype);
  }

  @Override
  public AuditTrailManager get() {
    AuditTrailManager result = new AuditTrailManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AuditTrailManager object) {
    object.auditTrailApi = auditTrailApi.get();
    object.auditTrailDao = auditTrailDao.get();
    object.networkUtil = networkUtil.get();
    // Runs after the subclass fields are set; the superclass declares no @Inject fields, so
    // nothing more is filled.
    supertype.injectMembers(object);
  }
}
