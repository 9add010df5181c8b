// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native rows).
package io.realm.internal;

public class OsObject {
    public static long createRow(Table table) { throw new UnsupportedOperationException("in-memory Realm has no native rows"); }
}
