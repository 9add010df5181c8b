/*
 * Dagger members injector for GenieFcmRegistrationAsyncTask. It sets the task's preferences and
 * NotificationsApi fields on an existing instance but never creates one, because the task's
 * constructor needs an Application. attach resolves both bindings through the Linker,
 * getDependencies reports them, and injectMembers copies their values into the object.
 */
package com.valvarel.genieplanner.fcm;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.network.api.NotificationsApi;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding for injecting members of GenieFcmRegistrationAsyncTask.
 */
public final class GenieFcmRegistrationAsyncTask$$InjectAdapter extends Binding<GenieFcmRegistrationAsyncTask> {
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<NotificationsApi> notificationsApi;

    public GenieFcmRegistrationAsyncTask$$InjectAdapter() {
        // A null provide key makes this adapter members-only; get is not overridden, so the task
        // is built by its own constructor, which calls inject.
        super(null, "members/com.valvarel.genieplanner.fcm.GenieFcmRegistrationAsyncTask", false, GenieFcmRegistrationAsyncTask.class);
    }

    @Override
    public void attach(Linker linker) {
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", GenieFcmRegistrationAsyncTask.class, getClass().getClassLoader());
        notificationsApi = (Binding<NotificationsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.NotificationsApi", GenieFcmRegistrationAsyncTask.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(notificationsApi);
    }

    @Override
    public void injectMembers(GenieFcmRegistrationAsyncTask object) {
        object.preferences = preferences.get();
        object.notificationsApi = notificationsApi.get();
    }

}
