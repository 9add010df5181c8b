package com.valvarel.genieplanner;

import android.app.Application;

import com.valvarel.genieplanner.data.databaseutils.GenieMigration;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class GeniePlannerApplication extends Application {
    private static final String REALM_NAME = "genieplanner.realm";
    /**
     * GenieMigration's last step upgrades version 17, so the current schema is 18.
     */
    private static final long REALM_SCHEMA_VERSION = 18;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm.setDefaultConfiguration(getGeniePlannerConfig());
    }

    public static RealmConfiguration getGeniePlannerConfig() {
        return new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new GenieMigration())
                .build();
    }
}
