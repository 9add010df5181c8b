// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native
// tables, so every member throws).
package io.realm.internal;

/**
 * Every member throws UnsupportedOperationException in this stub, unlike Realm Java, where these
 * read or write values in the native table.
 */
public class Table {
    public String getName() { throw unsupported(); }
    public long getNativePtr() { throw unsupported(); }
    public UncheckedRow getUncheckedRow(long index) { throw unsupported(); }
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) { throw unsupported(); }
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) { throw unsupported(); }
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) { throw unsupported(); }
    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) { throw unsupported(); }
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unsupported(); }
    public static void nativeSetNull(long tablePtr, long columnIndex, long rowIndex, boolean isDefault) { throw unsupported(); }
    public static void nativeSetString(long tablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { throw unsupported(); }
    public static void nativeSetLong(long tablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { throw unsupported(); }
    public static void nativeSetDouble(long tablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) { throw unsupported(); }
    public static void nativeSetBoolean(long tablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { throw unsupported(); }
    private static UnsupportedOperationException unsupported() { return new UnsupportedOperationException("in-memory Realm has no native tables"); }
}
