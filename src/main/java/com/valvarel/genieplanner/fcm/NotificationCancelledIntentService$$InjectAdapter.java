/*
 * Dagger binding for NotificationCancelledIntentService, whose only dependency is the
 * NotificationsHandler. attach looks that handler up through the Linker, and getDependencies
 * reports it. get builds the service with its no-arg constructor and sets the field through
 * injectMembers.
 */
package com.valvarel.genieplanner.fcm;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding for injecting NotificationCancelledIntentService.
 */
public final class NotificationCancelledIntentService$$InjectAdapter extends Binding<NotificationCancelledIntentService> {
    private Binding<NotificationsHandler> notificationsHandler;

    public NotificationCancelledIntentService$$InjectAdapter() {
        // This is not a singleton binding, so every get call returns a new service instance.
        super("com.valvarel.genieplanner.fcm.NotificationCancelledIntentService", "members/com.valvarel.genieplanner.fcm.NotificationCancelledIntentService", false, NotificationCancelledIntentService.class);
    }

    @Override
    public void attach(Linker linker) {
        notificationsHandler = (Binding<NotificationsHandler>) linker.requestBinding("com.valvarel.genieplanner.fcm.NotificationsHandler", NotificationCancelledIntentService.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(notificationsHandler);
    }

    @Override
    public NotificationCancelledIntentService get() {
        NotificationCancelledIntentService result = new NotificationCancelledIntentService();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NotificationCancelledIntentService object) {
        // The handler's own adapter is flagged as a singleton binding, unlike this one.
        object.notificationsHandler = notificationsHandler.get();
    }

}
