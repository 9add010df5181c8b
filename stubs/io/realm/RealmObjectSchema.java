// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
// Field changes only chain (the in-memory store keeps Java objects); transform() runs on the
// stored objects of the class.
package io.realm;

import java.lang.reflect.Field;

public class RealmObjectSchema {
    private final BaseRealm realm;
    private final String className;
    private final Class<? extends RealmModel> clazz;
    private String primaryKey;

    RealmObjectSchema(BaseRealm realm, String className, Class<? extends RealmModel> clazz) {
        this.realm = realm;
        this.className = className;
        this.clazz = clazz;
        Field key = clazz == null ? null : RealmStore.primaryKey(clazz);
        primaryKey = key == null ? null : key.getName();
    }

    public String getClassName() {
        return className;
    }

    /**
     * In this stub only a PRIMARY_KEY attribute has an effect, and fieldType is ignored, while
     * Realm adds a column of that type.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        for (FieldAttribute attribute : attributes) {
            if (attribute == FieldAttribute.PRIMARY_KEY) {
                primaryKey = fieldName;
            }
        }
        return this;
    }

    /**
     * This stub ignores both arguments, and so does addRealmListField, while Realm adds a link or
     * list column.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public boolean isPrimaryKey(String fieldName) {
        return fieldName.equals(primaryKey);
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (primaryKey != null) {
            throw new IllegalStateException(className + " already has a primary key.");
        }
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        if (clazz != null) {
            for (RealmModel object : realm.store.select(clazz)) {
                function.apply(new DynamicRealmObject(object));
            }
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
