/*
 * Dagger binding that creates PlannerActivity instances and fills their injected fields. attach
 * resolves one binding per dependency through the Linker, and getDependencies reports them to the
 * graph. injectMembers then copies each provided value into the activity and passes the object to
 * BaseActivity's members binding. attach must run before get or injectMembers, since every binding
 * field stays null until then.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.fcm.NotificationsHandler;
import com.valvarel.genieplanner.managers.MixPanelManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Injection adapter for the {@link PlannerActivity} class.
 *
 */
public final class PlannerActivity$$InjectAdapter extends Binding<PlannerActivity> {
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<ProjectManager> projectManager;
    private Binding<ProjectSubscriptionsManager> projectSubscriptionsManager;
    private Binding<NotificationsHandler> notificationsHandler;
    private Binding<MixPanelManager> mixPanelManager;
    private Binding<BaseActivity> supertype;

    public PlannerActivity$$InjectAdapter() {
        // Registers under both the plain key and the "members/" key, and the false argument marks
        // the binding as not a singleton.
        super("com.valvarel.genieplanner.ui.activities.PlannerActivity", "members/com.valvarel.genieplanner.ui.activities.PlannerActivity", false, PlannerActivity.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", PlannerActivity.class, getClass().getClassLoader());
        projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", PlannerActivity.class, getClass().getClassLoader());
        projectSubscriptionsManager = (Binding<ProjectSubscriptionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager", PlannerActivity.class, getClass().getClassLoader());
        notificationsHandler = (Binding<NotificationsHandler>) linker.requestBinding("com.valvarel.genieplanner.fcm.NotificationsHandler", PlannerActivity.class, getClass().getClassLoader());
        mixPanelManager = (Binding<MixPanelManager>) linker.requestBinding("com.valvarel.genieplanner.managers.MixPanelManager", PlannerActivity.class, getClass().getClassLoader());
        // Asks for BaseActivity's members-injection binding rather than a provider, so the
        // superclass's own adapter fills the inherited fields.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", PlannerActivity.class, getClass().getClassLoader(), false, true);
    }

    /**
     * getBindings stays empty because the activity's no-argument constructor needs nothing
     * injected; every dependency is needed only for field injection.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(projectManager);
        injectMembersBindings.add(projectSubscriptionsManager);
        injectMembersBindings.add(notificationsHandler);
        injectMembersBindings.add(mixPanelManager);
        injectMembersBindings.add(supertype);
    }

    @Override public PlannerActivity get() {
        // Builds the activity with its plain constructor and then injects it, so callers never
        // receive an uninjected instance.
        PlannerActivity result = new PlannerActivity();
        injectMembers(result);
        return result;
    }

    @Override public void injectMembers(PlannerActivity object) {
        object.preferences = preferences.get();
        object.projectManager = projectManager.get();
        object.projectSubscriptionsManager = projectSubscriptionsManager.get();
        object.notificationsHandler = notificationsHandler.get();
        object.mixPanelManager = mixPanelManager.get();
        // Runs after the five subclass fields are assigned, so the superclass fields are filled
        // last.
        supertype.injectMembers(object);
    }
}
