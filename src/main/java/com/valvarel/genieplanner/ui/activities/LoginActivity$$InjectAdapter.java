package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.ApplicationVersionManager;
import com.valvarel.genieplanner.managers.IntercomManager;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@code Binding<LoginActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 *  <li>Injecting the annotated fields.
 *  <li>Copying into annotated fields.
 * </ul>
 * This class corresponds to fields injected on {@code LoginActivity}.
 */
public final class LoginActivity$$InjectAdapter extends Binding<LoginActivity> {
  private Binding<AuthenticationManager> authenticationManager;
  private Binding<GeniePlannerPreferences> preferences;
  private Binding<MixPanelManager> mixPanelManager;
  private Binding<AnalyticsManager> analyticsManager;
  private Binding<IntercomManager> intercomManager;
  private Binding<ApplicationVersionManager> applicationVersionManager;

  /**
   * Creates a binding for {@code LoginActivity}
   * fields that were injected.
   */
  public LoginActivity$$InjectAdapter() {
    // The first key provides LoginActivity instances and the second injects its members. false
    // marks the binding as not a singleton.
    super("com.valvarel.genieplanner.ui.activities.LoginActivity",
        "members/com.valvarel.genieplanner.ui.activities.LoginActivity",
        false, LoginActivity.class);
  }

  /**
   * Links to the {@code @javax.inject.Inject}-annotated fields
   * using the Dagger {@code Linker}.
   *
   * @param linker the linker that has all the Bindings in the graph.
   */
  @Override public void attach(Linker linker) {
    // Keys are fully qualified class names, so moving or renaming a dependency class must be
    // matched here or linking fails. Each lookup uses this adapter's class loader.
    authenticationManager = (Binding<AuthenticationManager>) linker.requestBinding(
        "com.valvarel.genieplanner.network.managers.AuthenticationManager", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
    preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding(
        "com.valvarel.genieplanner.GeniePlannerPreferences", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
    mixPanelManager = (Binding<MixPanelManager>) linker.requestBinding(
        "com.valvarel.genieplanner.managers.MixPanelManager", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
    analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding(
        "com.valvarel.genieplanner.managers.AnalyticsManager", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
    intercomManager = (Binding<IntercomManager>) linker.requestBinding(
        "com.valvarel.genieplanner.managers.IntercomManager", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
    applicationVersionManager = (Binding<ApplicationVersionManager>) linker.requestBinding(
        "com.valvarel.genieplanner.managers.ApplicationVersionManager", LoginActivity.class,
        com.valvarel.genieplanner.ui.activities.LoginActivity$$InjectAdapter.class.getClassLoader());
  }

  /**
   * Copies Bindings of field dependencies to a set.
   *
   * @param getBindings unused.
   * @param injectMembersBindings the Set to add this binding's
   *     dependencies.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Only the members-injection set is filled, because all of LoginActivity's dependencies arrive
    // through fields. getBindings stays untouched.
    injectMembersBindings.add(authenticationManager);
    injectMembersBindings.add(preferences);
    injectMembersBindings.add(mixPanelManager);
    injectMembersBindings.add(analyticsManager);
    injectMembersBindings.add(intercomManager);
    injectMembersBindings.add(applicationVersionManager);
  }

  /**
   * Returns a newly-created {@code LoginActivity}
   * with its fields injected.
   */
  @Override public LoginActivity get() {
    // Creates the activity with its no-arg constructor, outside the Android lifecycle, and then
    // fills its fields.
    LoginActivity result = new LoginActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the fields of {@code object} with
   * their fields.
   *
   * @param object a {@code LoginActivity}
   *     instance to inject fields into.
   */
  @Override public void injectMembers(LoginActivity object) {
    // Each get() asks the linked binding for an instance. Whether that instance is shared depends
    // on the binding's own scope.
    object.authenticationManager = authenticationManager.get();
    object.preferences = preferences.get();
    object.mixPanelManager = mixPanelManager.get();
    object.analyticsManager = analyticsManager.get();
    object.intercomManager = intercomManager.get();
    object.applicationVersionManager = applicationVersionManager.get();
  }
}
