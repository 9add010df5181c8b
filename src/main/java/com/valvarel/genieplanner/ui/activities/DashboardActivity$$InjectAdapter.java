/*
 * Fills a DashboardActivity's injected fields for Dagger. The Linker must call attach first, which
 * looks up one binding per field by its key string plus a members binding for BaseActivity; until
 * then every field here is null. getDependencies reports those bindings to the graph. get builds a
 * new activity and routes it through injectMembers, which copies each resolved value into the
 * matching package-visible field and then hands the object to the BaseActivity binding.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class for Dagger to be able to inject Dashboard activity.
 * Dagger internally generated class.
 */
public final class DashboardActivity$$InjectAdapter extends Binding<DashboardActivity> {
    private Binding<UserManager> userManager;
    private Binding<AuthenticationManager> authenticationManager;
    private Binding<BusyIndicatorManager> busyIndicatorManager;
    private Binding<MixpanelAPI> mixpanelAPI;
    private Binding<GeniePlannerPreferences> preferences;
    /**
     * Members-only binding for BaseActivity, so the superclass's own injected fields are filled
     * without constructing a BaseActivity.
     */
    private Binding<BaseActivity> supertype;

    public DashboardActivity$$InjectAdapter() {
        // The first key is the provide key and the "members/" key is the members-injection key;
        // false marks the binding as not a singleton, so each get() builds a fresh activity.
        super("com.valvarel.genieplanner.ui.activities.DashboardActivity", "members/com.valvarel.genieplanner.ui.activities.DashboardActivity", false, DashboardActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", DashboardActivity.class, getClass().getClassLoader());
        authenticationManager = (Binding<AuthenticationManager>) linker
                .requestBinding("com.valvarel.genieplanner.network.managers.AuthenticationManager", DashboardActivity.class, getClass().getClassLoader());
        busyIndicatorManager = (Binding<BusyIndicatorManager>) linker
                .requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", DashboardActivity.class, getClass().getClassLoader());
        mixpanelAPI = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", DashboardActivity.class, getClass().getClassLoader());
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", DashboardActivity.class, getClass().getClassLoader());
        // Requested by its "members/" key because only BaseActivity's field injection is wanted
        // here, not a provider for BaseActivity itself.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", DashboardActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Every dependency goes into the members set; getBindings stays untouched because the
        // constructor takes no arguments.
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(authenticationManager);
        injectMembersBindings.add(busyIndicatorManager);
        injectMembersBindings.add(mixpanelAPI);
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DashboardActivity get() {
        DashboardActivity result = new DashboardActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DashboardActivity object) {
        object.userManager = userManager.get();
        object.authenticationManager = authenticationManager.get();
        object.busyIndicatorManager = busyIndicatorManager.get();
        object.mixpanelAPI = mixpanelAPI.get();
        object.preferences = preferences.get();
        // Runs after this class's own fields, so BaseActivity's fields are in place before the
        // activity is used.
        supertype.injectMembers(object);
    }
}
