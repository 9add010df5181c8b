// Stand-in for Realm Java's io.realm.internal (compile-only; the in-memory Realm has no native rows).
package io.realm.internal;

public abstract class UncheckedRow implements Row {
}
