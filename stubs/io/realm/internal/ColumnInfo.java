// Stand-in for Realm Java's io.realm.internal (compile-only): base of the generated *ColumnInfo
// classes. The in-memory Realm in io.realm never builds column infos.
package io.realm.internal;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) { }
    protected ColumnInfo(ColumnInfo src, boolean mutable) { }
    protected final long addColumnDetails(String javaName, String columnName, OsObjectSchemaInfo schemaInfo) { throw new UnsupportedOperationException("in-memory Realm has no columns"); }
    protected abstract ColumnInfo copy(boolean mutable);

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
