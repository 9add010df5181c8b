/*
 * Clears all locally stored data: it empties the default Realm, then lets each held manager run
 * its own invalidateCache.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import io.realm.Realm;

import java.util.List;

import javax.inject.Singleton;

/**
 * Holds all managers and delegates public methods to them.
 */
@Singleton
public class ManagersHolder {

    private final List<IApiManager> managers;

    public ManagersHolder(List<IApiManager> managers) {
        this.managers = managers;
    }

    public void invalidateCache(Context context) {
        final Realm defaultRealm = Realm.getDefaultInstance();
        // Every object in the default Realm is deleted, and the instance is closed, before the
        // managers' own cleanup runs.
        defaultRealm.executeTransaction(realm -> defaultRealm.deleteAll());
        defaultRealm.close();

        for (IApiManager manager : managers) {
            manager.invalidateCache(context);
        }
    }
}
