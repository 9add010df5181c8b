// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
// Classes are named by their simple name, as in a Realm file; schema changes only chain.
package io.realm;

import io.realm.internal.ColumnInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final Map<String, RealmObjectSchema> classes = new HashMap<>();
    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
        Set<Class<? extends RealmModel>> models = RealmStore.modelClasses();
        if (models != null) {
            for (Class<? extends RealmModel> model : models) {
                classes.put(model.getSimpleName(), new RealmObjectSchema(realm, model.getSimpleName(), model));
            }
        }
    }

    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public boolean contains(String className) {
        return classes.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema schema = new RealmObjectSchema(realm, className, null);
        classes.put(className, schema);
        return schema;
    }

    public void remove(String className) {
        classes.remove(className);
    }

    /** Used only by the checked-in generated code. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException("in-memory Realm has no column infos");
    }
}
