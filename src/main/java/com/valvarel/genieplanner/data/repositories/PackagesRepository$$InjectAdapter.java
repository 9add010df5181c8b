/*
 * Creates PackagesRepository instances for Dagger and fills their DAO, API and NetworkUtil fields.
 * attach must run first to resolve the three bindings by key. get then builds a repository with
 * the no-arg constructor and hands it to injectMembers, which would throw NullPointerException if
 * attach had not run.
 */
package com.valvarel.genieplanner.data.repositories;

import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.network.api.PackagesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PackagesRepository$$InjectAdapter extends Binding<PackagesRepository> {
  private Binding<IPackagesDao> packagesDao;
  private Binding<PackagesApi> packagesApi;
  private Binding<NetworkUtil> networkUtil;

  public PackagesRepository$$InjectAdapter() {
    // The true argument registers the binding as a singleton, matching the @Singleton annotation
    // on PackagesRepository.
    super("com.valvarel.genieplanner.data.repositories.PackagesRepository", "members/com.valvarel.genieplanner.data.repositories.PackagesRepository", true, PackagesRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    packagesDao = (Binding<IPackagesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackagesDao", PackagesRepository.class, getClass().getClassLoader());
    packagesApi = (Binding<PackagesApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.PackagesApi", PackagesRepository.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", PackagesRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members set because they are field injections; getBindings stays empty
    // since the constructor takes no arguments.
    injectMembersBindings.add(packagesDao);
    injectMembersBindings.add(packagesApi);
    injectMembersBindings.add(networkUtil);
  }

  @Override
  public PackagesRepository get() {
    PackagesRepository result = new PackagesRepository();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PackagesRepository object) {
    // Direct assignment relies on the fields being package-private in this same package.
    object.packagesDao = packagesDao.get();
    object.packagesApi = packagesApi.get();
    object.networkUtil = networkUtil.get();
  }
}
