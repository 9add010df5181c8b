// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
// Used for migrations; the in-memory store has no stored schema, so schema changes only chain.
package io.realm;

public class DynamicRealm extends BaseRealm {
    DynamicRealm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        return (DynamicRealm) acquire(configuration, true);
    }
}
