// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
