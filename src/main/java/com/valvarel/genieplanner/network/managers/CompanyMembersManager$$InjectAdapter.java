package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao;
import com.valvarel.genieplanner.network.api.CompanyMembersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class implementation for {@link Binding} to allow instantiate
 * {@link CompanyMembersManager} and inject dependencies in its fields.
 */
public final class CompanyMembersManager$$InjectAdapter extends Binding<CompanyMembersManager>{

  private Binding<CompanyMembersApi> companyMembersApi;
  private Binding<ICompanyMembersDao> companyMembersDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public CompanyMembersManager$$InjectAdapter() {
    // The first key names the provided type and the "members/" key names its field injection.
    // false registers CompanyMembersManager as not a singleton, which matches the missing
    // @Singleton on the class.
    super("com.valvarel.genieplanner.network.managers.CompanyMembersManager", "members/com.valvarel.genieplanner.network.managers.CompanyMembersManager", false, CompanyMembersManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    companyMembersApi = (Binding<CompanyMembersApi>)linker.requestBinding("com.valvarel.genieplanner.network.api.CompanyMembersApi", CompanyMembersManager.class, getClass().getClassLoader());
    companyMembersDao = (Binding<ICompanyMembersDao>)linker.requestBinding("com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao", CompanyMembersManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>)linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", CompanyMembersManager.class, getClass().getClassLoader());
    // The supertype is requested by its members key, so the @Inject fields of
    // AbstractBaseEntityManager get filled as well. The trailing false, true mean the superclass
    // need not declare injections of its own and is treated as a library binding.
    supertype = (Binding<AbstractBaseEntityManager>)linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", CompanyMembersManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings Database of dependencies from @Provide methods.
   * @param injectMembersBindings Database of dependencies from @Inject fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding, supertype included, is reported here so the graph links and validates all of
    // them before get() runs.
    injectMembersBindings.add(companyMembersApi);
    injectMembersBindings.add(companyMembersDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of CompanyMembersManager.
   * 
   * @returns a fully-injected instance of CompanyMembersManager.
   */
  @Override
  public CompanyMembersManager get() {
    // The no-argument constructor runs first and all dependencies arrive afterwards through field
    // injection, so they are still null inside the constructor.
    CompanyMembersManager result = new CompanyMembersManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given
   * CompanyMembersManager.
   * 
   */
  @Override
  public void injectMembers(CompanyMembersManager object) {
    object.companyMembersApi = companyMembersApi.get();
    object.companyMembersDao = companyMembersDao.get();
    object.networkUtil = networkUtil.get();
    // Superclass fields are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
