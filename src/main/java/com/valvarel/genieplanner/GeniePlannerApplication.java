package com.valvarel.genieplanner;

import android.app.Application;

import com.squareup.picasso.Picasso;
import com.valvarel.genieplanner.data.databaseutils.GenieMigration;
import com.valvarel.genieplanner.utils.Log;

import dagger.ObjectGraph;

import io.intercom.android.sdk.Intercom;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;

public class GeniePlannerApplication extends Application {
    private static final String REALM_NAME = "genieplanner.realm";
    /**
     * GenieMigration's last step upgrades version 17, so the current schema is 18.
     */
    private static final long REALM_SCHEMA_VERSION = 18;

    private ObjectGraph objectGraph;

    @Inject
    Picasso picasso;

    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
        Realm.setDefaultConfiguration(getGeniePlannerConfig());
        Intercom.initialize(this);

        objectGraph = ObjectGraph.create(new GeniePlannerModule(this));
        objectGraph.inject(this);
        // Picasso.with(context), used by every screen, then loads through the module's image client.
        try {
            Picasso.setSingletonInstance(picasso);
        } catch (IllegalStateException e) {
            Log.w(this, "Picasso's singleton was set before", e);
        }
    }

    public static GeniePlannerApplication get(Application application) {
        return (GeniePlannerApplication) application;
    }

    /**
     * Fills the @Inject members of an activity, fragment, service or task listed in the module's
     * entry points.
     */
    public static void inject(GeniePlannerApplication application, Object target) {
        application.objectGraph.inject(target);
    }

    public static RealmConfiguration getGeniePlannerConfig() {
        return new RealmConfiguration.Builder()
                .name(REALM_NAME)
                .schemaVersion(REALM_SCHEMA_VERSION)
                .migration(new GenieMigration())
                .build();
    }
}
