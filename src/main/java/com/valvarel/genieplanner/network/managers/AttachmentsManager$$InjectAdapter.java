/*
 * Dagger binding that builds and fills AttachmentsManager. attach asks the linker, by key string,
 * for a binding for each of the five injected fields plus the members binding of
 * AbstractBaseEntityManager. getDependencies reports those six bindings so the graph can link and
 * check them. get creates an instance with the no-argument constructor, and injectMembers copies
 * each binding's value into the package-visible fields, then lets the supertype binding inject its
 * own members. attach must run before get or injectMembers, because the binding fields stay null
 * until then.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IAttachmentsDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.network.api.AttachmentsApi;
import com.valvarel.genieplanner.network.api.ReportsAttachmentsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class AttachmentsManager$$InjectAdapter extends Binding<AttachmentsManager> {
  private Binding<AttachmentsApi> attachmentsApi;
  private Binding<ReportsAttachmentsApi> reportsAttachmentsApi;
  private Binding<IAttachmentsDao> attachmentsDao;
  private Binding<IPackagesDao> packagesDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public AttachmentsManager$$InjectAdapter() {
    // The provide key is the class name and the members key carries the members/ prefix; true
    // marks the binding as a singleton, matching @Singleton on AttachmentsManager.
    super("com.valvarel.genieplanner.network.managers.AttachmentsManager", "members/com.valvarel.genieplanner.network.managers.AttachmentsManager", true, AttachmentsManager.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    attachmentsApi = (Binding<AttachmentsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.AttachmentsApi", AttachmentsManager.class, getClass().getClassLoader());
    reportsAttachmentsApi = (Binding<ReportsAttachmentsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ReportsAttachmentsApi", AttachmentsManager.class, getClass().getClassLoader());
    attachmentsDao = (Binding<IAttachmentsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IAttachmentsDao", AttachmentsManager.class, getClass().getClassLoader());
    packagesDao = (Binding<IPackagesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackagesDao", AttachmentsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", AttachmentsManager.class, getClass().getClassLoader());
    // The trailing false and true let the superclass members binding be linked even though
    // AbstractBaseEntityManager declares no @Inject members of its own.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", AttachmentsManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> injectableBindings, Set<Binding<?>> dependencies) {
    dependencies.add(attachmentsApi);
    dependencies.add(reportsAttachmentsApi);
    dependencies.add(attachmentsDao);
    dependencies.add(packagesDao);
    dependencies.add(networkUtil);
    dependencies.add(supertype);
  }

  @Override
  public AttachmentsManager get() {
    AttachmentsManager result = new AttachmentsManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(AttachmentsManager object) {
    object.attachmentsApi = attachmentsApi.get();
    object.reportsAttachmentsApi = reportsAttachmentsApi.get();
    object.attachmentsDao = attachmentsDao.get();
    object.packagesDao = packagesDao.get();
    object.networkUtil = networkUtil.get();
    // Subclass fields are set first, then superclass members; AbstractBaseEntityManager declares
    // no @Inject fields, so this step sets nothing.
    supertype.injectMembers(object);
  }
}
