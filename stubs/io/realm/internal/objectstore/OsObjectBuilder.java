// Stand-in for Realm Java's io.realm.internal.objectstore (compile-only; the in-memory Realm
// copies objects itself).
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    /**
     * The constructor throws here, unlike Realm Java, so the empty add methods can never run on an
     * instance.
     */
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) { throw new UnsupportedOperationException("in-memory Realm has no native object builder"); }
    public void addString(long columnIndex, String value) { }
    public void addInteger(long columnIndex, Long value) { }
    public void addDouble(long columnIndex, Double value) { }
    public void addBoolean(long columnIndex, Boolean value) { }
    public UncheckedRow createNewObject() { throw new UnsupportedOperationException("in-memory Realm has no native object builder"); }
}
