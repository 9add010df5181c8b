/*
 * Builds and fills PackageDependenciesManager instances for the Dagger 1 object graph. attach
 * resolves bindings for the package dependencies API, its DAO, the network utility and the members
 * of AbstractBaseEntityManager. get and injectMembers read those bindings, so attach must run
 * first. get creates the manager through its no-arg constructor and injects it, setting the three
 * subclass fields before the supertype's members.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.network.api.PackageDependenciesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binder} of {@link PackageDependenciesManager} for members-injection.
 *
 */
public final class PackageDependenciesManager$$InjectAdapter extends Binding<PackageDependenciesManager> {
  private Binding<NetworkUtil> networkUtil;
  private Binding<PackageDependenciesApi> packageDependenciesApi;
  private Binding<IPackageDependenciesDao> packageDependenciesDao;
  private Binding<AbstractBaseEntityManager> supertype;

  public PackageDependenciesManager$$InjectAdapter() {
    // The true flag marks the binding as singleton, in line with the class's @Singleton, so the
    // linker can reuse one instance.
    super("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", "members/com.valvarel.genieplanner.network.managers.PackageDependenciesManager", true, PackageDependenciesManager.class);
  }

  @Override
  public void attach(Linker linker) {
    packageDependenciesApi = (Binding<PackageDependenciesApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.PackageDependenciesApi", PackageDependenciesManager.class, getClass().getClassLoader());
    packageDependenciesDao = (Binding<IPackageDependenciesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao", PackageDependenciesManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", PackageDependenciesManager.class, getClass().getClassLoader());
    // With mustHaveInjections false and library true, a superclass without injectable fields does
    // not break linking.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", PackageDependenciesManager.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // Only the members-injection set is filled, since get needs nothing beyond what injectMembers
    // needs.
    injectBindings.add(packageDependenciesApi);
    injectBindings.add(packageDependenciesDao);
    injectBindings.add(networkUtil);
    injectBindings.add(supertype);
  }

  @Override
  public PackageDependenciesManager get() {
    PackageDependenciesManager result = new PackageDependenciesManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PackageDependenciesManager object) {
    object.packageDependenciesApi = packageDependenciesApi.get();
    object.packageDependenciesDao = packageDependenciesDao.get();
    object.networkUtil = networkUtil.get();
    supertype.injectMembers(object);
  }
}
