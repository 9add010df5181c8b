// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native rows).
package io.realm.internal;

public interface Row {
    long getIndex();
    Table getTable();
    boolean isNull(long columnIndex);
    String getString(long columnIndex);
    long getLong(long columnIndex);
    double getDouble(long columnIndex);
    boolean getBoolean(long columnIndex);
    OsList getModelList(long columnIndex);
    void setNull(long columnIndex);
    void setString(long columnIndex, String value);
    void setLong(long columnIndex, long value);
    void setDouble(long columnIndex, double value);
    void setBoolean(long columnIndex, boolean value);
}
