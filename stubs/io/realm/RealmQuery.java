// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. Conditions are ANDed; or() starts
// a new AND-chain (so AND binds tighter), beginGroup()/endGroup() nest; a condition on a list path
// such as "modules.value" holds when any element matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> source;
    /** Open groups, innermost first; each is an OR of AND-chains. */
    private final ArrayDeque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(BaseRealm realm, RealmStore store, Class<E> clazz, Supplier<List<E>> source) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.source = source;
        groups.push(newGroup());
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        checkValid();
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> test(String fieldName, String kind, Predicate<Object> valueTest) {
        checkValid();
        final Field[] path = RealmStore.path(clazz, fieldName);
        String fieldKind = kind(path[path.length - 1].getType());
        if (kind != null && !kind.equals(fieldKind)) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + kind + ", expected " + fieldKind + ".");
        }
        return add(object -> {
            List<Object> values = new ArrayList<>();
            RealmStore.values(object, path, 0, values);
            for (Object value : values) {
                if (valueTest.test(value)) {
                    return true;
                }
            }
            return false;
        });
    }

    private static String kind(Class<?> type) {
        if (type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class) {
            return "integer";
        }
        if (type == double.class || type == Double.class) {
            return "double";
        }
        if (type == boolean.class || type == Boolean.class) {
            return "boolean";
        }
        if (type == String.class) {
            return "string";
        }
        if (type == Date.class) {
            return "date";
        }
        return type.getSimpleName();
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static boolean sameString(Object value, String expected, Case casing) {
        return casing == Case.INSENSITIVE && value != null && expected != null
                ? ((String) value).equalsIgnoreCase(expected) : same(value, expected);
    }

    private RealmQuery<E> compare(String fieldName, Date value, Predicate<Integer> accept) {
        return test(fieldName, "date", v -> v != null && value != null && accept.test(((Date) v).compareTo(value)));
    }

    private void checkValid() {
        if (realm != null) {
            realm.checkIfValid();
        }
    }

    public RealmQuery<E> beginGroup() {
        checkValid();
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> or() {
        checkValid();
        List<List<Predicate<Object>>> group = groups.peek();
        if (!group.get(group.size() - 1).isEmpty()) {
            group.add(new ArrayList<>());
        }
        return this;
    }

    /** Matches when one of the non-empty AND-chains matches; a group without conditions matches all. */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        final List<List<Predicate<Object>>> chains = new ArrayList<>();
        for (List<Predicate<Object>> chain : group) {
            if (!chain.isEmpty()) {
                chains.add(new ArrayList<>(chain));
            }
        }
        return object -> {
            for (List<Predicate<Object>> chain : chains) {
                boolean all = true;
                for (Predicate<Object> condition : chain) {
                    if (!condition.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return chains.isEmpty();
        };
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return test(fieldName, "string", v -> sameString(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return test(fieldName, "integer", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return test(fieldName, "integer", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return test(fieldName, "double", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, "boolean", v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return test(fieldName, "date", v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return test(fieldName, "string", v -> !sameString(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return test(fieldName, "integer", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return test(fieldName, "integer", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return test(fieldName, "double", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return test(fieldName, "boolean", v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return test(fieldName, "date", v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, "string", values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, "integer", values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, "integer", values);
    }

    private RealmQuery<E> in(String fieldName, String kind, Object[] values) {
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' must be provided.");
        }
        final List<Object> accepted = new ArrayList<>(Arrays.asList(values));
        return test(fieldName, kind, v -> {
            for (Object value : accepted) {
                if (same(v, value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> isNull(String fieldName) {
        return test(fieldName, null, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return test(fieldName, null, v -> v != null);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return test(fieldName, "string", v -> v != null && value != null && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return compare(fieldName, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, Date value) {
        return compare(fieldName, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return compare(fieldName, value, c -> c <= 0);
    }

    public RealmResults<E> findAll() {
        checkValid();
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        final Predicate<Object> where = matcher(groups.peek());
        final Supplier<List<E>> rows = source;
        return new RealmResults<>(realm, store, clazz, () -> {
            List<E> matches = new ArrayList<>();
            for (E row : rows.get()) {
                if (where.test(row)) {
                    matches.add(row);
                }
            }
            return matches;
        }, null);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
