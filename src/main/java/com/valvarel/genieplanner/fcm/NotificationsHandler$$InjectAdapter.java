/*
 * Dagger binding that creates the NotificationsHandler and injects its preferences and
 * AuthenticationManager fields. attach resolves both bindings by key, getDependencies lists them
 * as members-injection dependencies, and get calls the no-arg constructor and then injectMembers.
 * Unlike the service adapters, it passes true for singleton, which matches the class's @Singleton
 * annotation.
 */
package com.valvarel.genieplanner.fcm;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding for injecting NotificationsHandler.
 */
public final class NotificationsHandler$$InjectAdapter extends Binding<NotificationsHandler> {
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<AuthenticationManager> authenticationManager;

    public NotificationsHandler$$InjectAdapter() {
        super("com.valvarel.genieplanner.fcm.NotificationsHandler", "members/com.valvarel.genieplanner.fcm.NotificationsHandler", true, NotificationsHandler.class);
    }

    @Override
    public void attach(Linker linker) {
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", NotificationsHandler.class, getClass().getClassLoader());
        authenticationManager = (Binding<AuthenticationManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AuthenticationManager", NotificationsHandler.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(authenticationManager);
    }

    @Override
    public NotificationsHandler get() {
        NotificationsHandler result = new NotificationsHandler();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NotificationsHandler object) {
        // There is no superclass step, because NotificationsHandler extends only Object; these two
        // fields are all it needs.
        object.preferences = preferences.get();
        object.authenticationManager = authenticationManager.get();
    }

}
