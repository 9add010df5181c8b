// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
package io.realm;

import java.lang.reflect.Field;

public class DynamicRealmObject {
    private final RealmModel object;

    DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    public void set(String fieldName, Object value) {
        Field field = RealmStore.fields(object.getClass()).get(fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not exist in " + object.getClass().getSimpleName());
        }
        RealmStore.storeOf(object).checkWrite();
        RealmStore.set(field, object, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }
}
