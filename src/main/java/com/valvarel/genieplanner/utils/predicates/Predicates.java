package com.valvarel.genieplanner.utils.predicates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Combines predicates. The results are Serializable, since the task adapters copy the filter by
 * serialization (ObjectCloningUtil); the combined predicates must be Serializable too.
 */
public class Predicates {

    public static <T> Predicate<T> and(Predicate<T> first, Predicate<T> second) {
        return and(Arrays.asList(first, second));
    }

    /**
     * True when every predicate applies; an empty list is always true.
     */
    public static <T> Predicate<T> and(List<Predicate<T>> predicates) {
        return new Combined<>(predicates, true);
    }

    @SafeVarargs
    public static <T> Predicate<T> or(Predicate<T>... predicates) {
        return or(Arrays.asList(predicates));
    }

    /**
     * True when any predicate applies; an empty list is always false.
     */
    public static <T> Predicate<T> or(List<Predicate<T>> predicates) {
        return new Combined<>(predicates, false);
    }

    private static class Combined<T> implements Predicate<T>, Serializable {
        private final List<Predicate<T>> predicates;
        private final boolean all;

        Combined(List<Predicate<T>> predicates, boolean all) {
            this.predicates = new ArrayList<>(predicates);
            this.all = all;
        }

        @Override
        public boolean apply(T obj) {
            for (Predicate<T> predicate : predicates) {
                if (predicate.apply(obj) != all) {
                    return !all;
                }
            }
            return all;
        }
    }
}
