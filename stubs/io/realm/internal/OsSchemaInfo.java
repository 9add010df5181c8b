// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native schema).
package io.realm.internal;

public class OsSchemaInfo {
    public OsObjectSchemaInfo getObjectSchemaInfo(String className) { throw new UnsupportedOperationException("in-memory Realm has no native schema"); }
}
