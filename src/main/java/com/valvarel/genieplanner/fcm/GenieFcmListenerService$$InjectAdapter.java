/*
 * Dagger binding that builds a GenieFcmListenerService and fills its two injected fields. attach
 * must run first: it asks the Linker for the NotificationsHandler, preferences and
 * FirebaseMessagingService member bindings. getDependencies reports all three as members-injection
 * dependencies. get constructs an instance, and injectMembers sets the fields and then lets the
 * superclass binding inject inherited members.
 */
package com.valvarel.genieplanner.fcm;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding for injecting GenieFcmListenerService.
 */
public final class GenieFcmListenerService$$InjectAdapter extends Binding<GenieFcmListenerService> {
    private Binding<NotificationsHandler> notificationsManager;
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<FirebaseMessagingService> supertype;

    public GenieFcmListenerService$$InjectAdapter() {
        // The third argument false marks this as a non-singleton binding, so each get call builds
        // a new service.
        super("com.valvarel.genieplanner.fcm.GenieFcmListenerService", "members/com.valvarel.genieplanner.fcm.GenieFcmListenerService", false, GenieFcmListenerService.class);
    }

    @Override
    public void attach(Linker linker) {
        notificationsManager = (Binding<NotificationsHandler>) linker.requestBinding("com.valvarel.genieplanner.fcm.NotificationsHandler", GenieFcmListenerService.class, getClass().getClassLoader());
        preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", GenieFcmListenerService.class, getClass().getClassLoader());
        // The members key asks only for the superclass's injected members; false lets that class
        // have none, and true marks it as a library binding.
        supertype = (Binding<FirebaseMessagingService>) linker.requestBinding("members/com.google.firebase.messaging.FirebaseMessagingService", GenieFcmListenerService.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(notificationsManager);
        injectMembersBindings.add(preferences);
        injectMembersBindings.add(supertype);
    }

    @Override
    public GenieFcmListenerService get() {
        GenieFcmListenerService result = new GenieFcmListenerService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(GenieFcmListenerService object) {
        object.notificationsManager = notificationsManager.get();
        object.preferences = preferences.get();
        // The superclass runs after this class's own fields, so members declared above
        // GenieFcmListenerService are also filled.
        supertype.injectMembers(object);
    }

}
