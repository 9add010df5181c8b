/*
 * Single-method test reporting whether a given value matches.
 */
package com.valvarel.genieplanner.utils.predicates;

public interface Predicate<T> {
    boolean apply(T obj);
}
