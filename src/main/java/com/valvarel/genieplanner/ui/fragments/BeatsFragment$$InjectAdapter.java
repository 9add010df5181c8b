/*
 * Supplies BeatsFragment instances and fills their injected fields for Dagger's runtime linker.
 * attach resolves one binding for each injected field of BeatsFragment, plus the members binding
 * of BaseFragment. getDependencies reports all of these as injection dependencies. get or
 * injectMembers then read each binding's value into the fragment. attach has to run before get or
 * injectMembers, because every binding field stays null until then.
 */
package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<BeatsFragment>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the Constructor {@code public BeatsFragment()}.
 * <li>Injecting BeatsFragment's inject fields.
 * </ul>
 */
public final class BeatsFragment$$InjectAdapter extends Binding<BeatsFragment>
    {
  /** Inject the inject fields of BeatsFragment's superclass. */
  private Binding<BaseFragment> supertype;
  /**
   * Each of these is resolved in attach, keyed by the fully qualified type name of the
   * BeatsFragment field it fills.
   */
  private Binding<UserManager> usersManager;
  private Binding<BeatsManager> beatsManager;
  private Binding<GeniePlannerPreferences> preferences;
  private Binding<PackageManager> packageManager;
  private Binding<ProjectManager> projectManager;

  /** Constructor. */
  public BeatsFragment$$InjectAdapter() {
    // The first key is the provider key and the second the members-injection key; false means the
    // binding is not a singleton.
    super("com.valvarel.genieplanner.ui.fragments.BeatsFragment",
        "members/com.valvarel.genieplanner.ui.fragments.BeatsFragment",
        false,
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class);

  }
  
  /** Dagger Initialization method. */
  @SuppressWarnings("unchecked")  // Casting of dagger bindings is always valid.
  @Override
  public void attach(Linker linker) {
            usersManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", 
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class, 
        getClass().getClassLoader());
    beatsManager = (Binding<BeatsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.BeatsManager", 
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class, 
        getClass().getClassLoader());
    preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", 
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class, 
        getClass().getClassLoader());
    packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", 
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class, 
        getClass().getClassLoader());
    projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", 
        com.valvarel.genieplanner.ui.fragments.BeatsFragment.class, 
        getClass().getClassLoader());
    // Requested by its members key, so BaseFragment's fields are injected into the existing
    // fragment rather than a separate instance being provided.
    supertype = (Binding<BaseFragment>) linker.requestBinding(
        "members/com.valvarel.genieplanner.ui.fragments.BaseFragment", BeatsFragment.class,
        getClass().getClassLoader(), false, true);
  }
  
  /** Dagger Dependencies method. */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    // All six go into injectBindings and none into getBindings, because the fragment is built with
    // its no-argument constructor and only field injection uses them.
    injectBindings.add(usersManager);
    injectBindings.add(beatsManager);
    injectBindings.add(preferences);
    injectBindings.add(packageManager);
    injectBindings.add(projectManager);
    injectBindings.add(supertype);
  }
  
  /**
   * Return an injected instance of BeatsFragment.
   */
  @Override
  public BeatsFragment get() {
    // Construction takes nothing from the graph; every dependency arrives through injectMembers
    // afterwards.
    BeatsFragment result = new BeatsFragment();
    injectMembers(result);
    return result;
  }
  
  /** Inject the members of BeatsFragment and its parent. */
  @Override
  public void injectMembers(BeatsFragment object) {
    object.usersManager = usersManager.get();
    object.beatsManager = beatsManager.get();
    object.preferences = preferences.get();
    object.packageManager = packageManager.get();
    object.projectManager = projectManager.get();
    // BaseFragment's members are injected after this class's own five fields.
    supertype.injectMembers(object);
  }
}
