// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm keeps RealmLists
// as plain Java lists).
package io.realm.internal;

public class OsList {
    public OsList(UncheckedRow row, long columnIndex) { throw unsupported(); }
    public long size() { throw unsupported(); }
    public void addRow(long rowIndex) { throw unsupported(); }
    public void setRow(long position, long rowIndex) { throw unsupported(); }
    public void removeAll() { throw unsupported(); }
    private static UnsupportedOperationException unsupported() { return new UnsupportedOperationException("in-memory Realm has no native lists"); }
}
