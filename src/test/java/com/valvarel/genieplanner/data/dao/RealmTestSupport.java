package com.valvarel.genieplanner.data.dao;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valvarel.genieplanner.network.parsers.AuditTrailContentTypeAdapterFactory;
import com.valvarel.genieplanner.network.parsers.DateJsonDeserializer;

import io.realm.Realm;

import java.util.Date;

/**
 * The back end's JSON conventions (snake_case keys, dates in epoch seconds, the audit trail content
 * adapter) and an emptied default Realm for each test.
 */
public final class RealmTestSupport {
    public static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(Date.class, new DateJsonDeserializer())
            .registerTypeAdapterFactory(new AuditTrailContentTypeAdapterFactory())
            .create();

    private RealmTestSupport() {
    }

    /** JSON with single quotes, for readability. */
    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json.replace('\'', '"'), type);
    }

    public static void emptyDefaultRealm() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** Epoch seconds, days from now. */
    public static long daysFromNow(int days) {
        return System.currentTimeMillis() / 1000 + days * 24L * 3600;
    }
}
