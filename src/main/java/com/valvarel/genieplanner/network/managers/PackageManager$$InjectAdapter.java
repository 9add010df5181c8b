/*
 * Builds PackageManager instances for Dagger's object graph and fills every field it injects,
 * without reflection. The Linker first calls attach, which resolves one binding per dependency by
 * its key string. getDependencies then reports those bindings so the graph can check and link
 * them. Only after that can get or injectMembers run, because both read the binding fields that
 * attach sets. The supertype binding carries the injections declared on AbstractBaseEntityManager,
 * so a PackageManager receives both its own fields and its parent's.
 */
package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.network.api.OverviewsApi;
import com.valvarel.genieplanner.network.api.PackagesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PackageManager$$InjectAdapter extends Binding<PackageManager> {
  private Binding<PackagesApi> packagesApi;
  private Binding<OverviewsApi> overviewsApi;
  private Binding<IPackagesDao> packagesDao;
  private Binding<ProjectManager> projectManager;
  private Binding<IPackageDependenciesDao> packageDependenciesDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<TagManager> tagManager;
  private Binding<GeniePlannerPreferences> preferences;
  /**
   * Members-only binding for the parent class: it never constructs an AbstractBaseEntityManager
   * and only injects fields into an object that already exists.
   */
  private Binding<AbstractBaseEntityManager> supertype;

  public PackageManager$$InjectAdapter() {
    // The first key provides the type and the "members/" key injects into existing instances. The
    // true flag marks the binding as a singleton, matching @Singleton on PackageManager.
    super("com.valvarel.genieplanner.network.managers.PackageManager", "members/com.valvarel.genieplanner.network.managers.PackageManager", true, PackageManager.class);
  }

  @Override public void attach(Linker linker) {
    packagesApi = (Binding<PackagesApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.PackagesApi", PackageManager.class, getClass().getClassLoader());
    overviewsApi = (Binding<OverviewsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.OverviewsApi", PackageManager.class, getClass().getClassLoader());
    packagesDao = (Binding<IPackagesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackagesDao", PackageManager.class, getClass().getClassLoader());
    projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", PackageManager.class, getClass().getClassLoader());
    packageDependenciesDao = (Binding<IPackageDependenciesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao", PackageManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", PackageManager.class, getClass().getClassLoader());
    tagManager = (Binding<TagManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TagManager", PackageManager.class, getClass().getClassLoader());
    preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", PackageManager.class, getClass().getClassLoader());
    // The "members/" key requests only field injection of the parent type, not its construction.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", PackageManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency goes into the members-injection set and none into getBindings, because
   * PackageManager is built with its no-argument constructor and receives everything through
   * fields.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(packagesApi);
    injectMembersBindings.add(overviewsApi);
    injectMembersBindings.add(packagesDao);
    injectMembersBindings.add(projectManager);
    injectMembersBindings.add(packageDependenciesDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(tagManager);
    injectMembersBindings.add(preferences);
    injectMembersBindings.add(supertype);
  }

  @Override public PackageManager get() {
    PackageManager result = new PackageManager();
    // get relies on injectMembers, so a provided instance is fully populated before it is
    // returned.
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(PackageManager object) {
    object.packagesApi = packagesApi.get();
    object.overviewsApi = overviewsApi.get();
    object.packagesDao = packagesDao.get();
    object.projectManager = projectManager.get();
    object.packageDependenciesDao = packageDependenciesDao.get();
    object.networkUtil = networkUtil.get();
    object.tagManager = tagManager.get();
    object.preferences = preferences.get();
    // Parent fields are injected last, after the subclass's own fields are set.
    supertype.injectMembers(object);
  }
}
