/*
 * Builds and fills FoldersManager instances for the Dagger 1 object graph. The linker first calls
 * attach to resolve bindings for the folders API, the folders DAO, the network utility and the
 * AbstractBaseEntityManager members. get and injectMembers read from those bindings, so they must
 * not run before attach. get creates a manager with the no-arg constructor and injects it; the
 * supertype's members are filled after the three subclass fields.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IFoldersDao;
import com.valvarel.genieplanner.network.api.FoldersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@link FoldersManager} for members-injection.
 */
public final class FoldersManager$$InjectAdapter extends Binding<FoldersManager> {
  private Binding<FoldersApi> foldersApi;
  private Binding<IFoldersDao> foldersDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public FoldersManager$$InjectAdapter() {
    // The class name is the provision key and the members/ key is used for field injection; true
    // marks the binding as singleton, in line with the class's @Singleton.
    super("com.valvarel.genieplanner.network.managers.FoldersManager", "members/com.valvarel.genieplanner.network.managers.FoldersManager", true, FoldersManager.class);
  }

  @Override
  public void attach(Linker linker) {
    foldersApi = (Binding<FoldersApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.FoldersApi", FoldersManager.class, getClass().getClassLoader());
    foldersDao = (Binding<IFoldersDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IFoldersDao", FoldersManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", FoldersManager.class, getClass().getClassLoader());
    // The extra false and true arguments let the superclass have no injectable fields and mark it
    // as a library binding, so linking does not fail on it.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", FoldersManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // All four go into the members-injection set because get only delegates to injectMembers.
    injectBindings.add(foldersApi);
    injectBindings.add(foldersDao);
    injectBindings.add(networkUtil);
    injectBindings.add(supertype);
  }

  @Override
  public FoldersManager get() {
    FoldersManager result = new FoldersManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FoldersManager object) {
    object.foldersApi = foldersApi.get();
    object.foldersDao = foldersDao.get();
    object.networkUtil = networkUtil.get();
    supertype.injectMembers(object);
  }
}
