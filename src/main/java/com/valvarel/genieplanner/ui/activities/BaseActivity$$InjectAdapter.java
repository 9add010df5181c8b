/*
 * Fills the nine @Inject fields of BaseActivity through Dagger 1 members injection. The linker
 * first calls attach, which looks up one Binding per field type using its fully qualified
 * class-name key. getDependencies then reports those bindings so the linker can resolve them, and
 * injectMembers reads each binding's get() and assigns the result straight to the activity's
 * package-visible field of the same name. The adapter keeps the looked-up bindings in its own
 * fields, so attach must run before either of the other two methods.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.fcm.NotificationsHandler;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.ApplicationLifecycleTracker;
import com.valvarel.genieplanner.managers.IntercomManager;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.ManagersHolder;
import com.valvarel.genieplanner.utils.NetworkUtil;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> {
    /**
     * Each field holds the binding for the BaseActivity field of the same name, and all stay null
     * until attach runs.
     */
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<MixpanelAPI> mixpanelAPI;
    private Binding<MixPanelManager> mixPanelManager;
    private Binding<AnalyticsManager> analyticsManager;
    private Binding<IntercomManager> intercomManager;
    private Binding<NotificationsHandler> notificationsHandler;
    private Binding<ManagersHolder> managersHolder;
    private Binding<ApplicationLifecycleTracker> applicationLifecycleTracker;
    private Binding<NetworkUtil> networkUtil;

    /**
     * A null provide key alongside the members key means this binding can only inject into an
     * existing BaseActivity and never constructs one. False marks it as not a singleton, and the
     * class is passed as the object that requires the binding.
     */
    public BaseActivity$$InjectAdapter() {
        super(null, "members/com.valvarel.genieplanner.ui.activities.BaseActivity", false, com.valvarel.genieplanner.ui.activities.BaseActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        // Passing BaseActivity.class as the requester ties any missing-binding error to this
        // activity. This adapter's class loader is used to load the requested type.
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        mixpanelAPI = (Binding<MixpanelAPI>) linker.requestBinding("com.mixpanel.android.mpmetrics.MixpanelAPI", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        mixPanelManager = (Binding<MixPanelManager>) linker.requestBinding("com.valvarel.genieplanner.managers.MixPanelManager", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        analyticsManager = (Binding<AnalyticsManager>) linker.requestBinding("com.valvarel.genieplanner.managers.AnalyticsManager", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        intercomManager = (Binding<IntercomManager>) linker.requestBinding("com.valvarel.genieplanner.managers.IntercomManager", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        notificationsHandler = (Binding<NotificationsHandler>) linker.requestBinding("com.valvarel.genieplanner.fcm.NotificationsHandler", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        managersHolder = (Binding<ManagersHolder>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ManagersHolder", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        applicationLifecycleTracker = (Binding<ApplicationLifecycleTracker>) linker.requestBinding("com.valvarel.genieplanner.managers.ApplicationLifecycleTracker", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
        networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", com.valvarel.genieplanner.ui.activities.BaseActivity.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All nine bindings go into the members-injection set rather than the get set, because
        // they are used to fill fields, not to build constructor arguments.
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(mixpanelAPI);
        injectMembersBindings.add(mixPanelManager);
        injectMembersBindings.add(analyticsManager);
        injectMembersBindings.add(intercomManager);
        injectMembersBindings.add(notificationsHandler);
        injectMembersBindings.add(managersHolder);
        injectMembersBindings.add(applicationLifecycleTracker);
        injectMembersBindings.add(networkUtil);
    }

    @Override
    public void injectMembers(com.valvarel.genieplanner.ui.activities.BaseActivity object) {
        // Field names and types here must match BaseActivity's @Inject fields, so renaming or
        // retyping one there without changing the matching assignment stops this from compiling.
        object.preferences = preferences.get();
        object.mixpanelAPI = mixpanelAPI.get();
        object.mixPanelManager = mixPanelManager.get();
        object.analyticsManager = analyticsManager.get();
        object.intercomManager = intercomManager.get();
        object.notificationsHandler = notificationsHandler.get();
        object.managersHolder = managersHolder.get();
        object.applicationLifecycleTracker = applicationLifecycleTracker.get();
        object.networkUtil = networkUtil.get();
    }

}
