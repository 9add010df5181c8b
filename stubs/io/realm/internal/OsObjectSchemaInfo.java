// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native schema).
package io.realm.internal;

import io.realm.RealmFieldType;

public class OsObjectSchemaInfo {
    public long getMaxColumnIndex() { throw new UnsupportedOperationException("in-memory Realm has no native schema"); }

    /**
     * Builder methods throw here, whereas Realm Java's builder records each property for the
     * native schema.
     */
    public static class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) { }
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { throw new UnsupportedOperationException("in-memory Realm has no native schema"); }
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) { throw new UnsupportedOperationException("in-memory Realm has no native schema"); }
        public OsObjectSchemaInfo build() { throw new UnsupportedOperationException("in-memory Realm has no native schema"); }
    }
}
