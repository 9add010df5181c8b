// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. A stored object is managed by
// its RealmStore; the bookkeeping fields are transient so Gson and Parcel code never see them.
package io.realm;

import java.util.Collections;

public abstract class RealmObject implements RealmModel {
    transient RealmStore realm$store;
    transient Object realm$key;

    public final boolean isValid() {
        return isValid(this);
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        RealmStore store = RealmStore.storeOf(object);
        return store == null || store.contains(object);
    }

    public static <E extends RealmModel> boolean isManaged(E object) {
        return RealmStore.storeOf(object) != null;
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        RealmStore store = RealmStore.storeOf(object);
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!store.contains(object)) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        store.delete(Collections.singletonList(object));
    }
}
