// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. Conditions are ANDed, or() starts
// another AND-chain (so AND binds tighter) and beginGroup()/endGroup() nest. A condition on a path
// through a list, such as "modules.value", holds when any element matches.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

public class RealmQuery<E> {
    private final BaseRealm realm;
    private final Class<E> clazz;
    /** Open groups, innermost first; each is a list of AND-chains that are ORed. */
    private final ArrayDeque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(BaseRealm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        beginGroup();
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        realm.checkIfValid();
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    /**
     * This stub does not check field types, so a value of another type just fails to match, and a
     * String test on a non-String field can throw ClassCastException; Realm throws
     * IllegalArgumentException for a type mismatch.
     */
    private RealmQuery<E> test(String fieldName, Predicate<Object> valueTest) {
        final Field[] path = RealmStore.path(clazz, fieldName);
        return add(object -> {
            List<Object> values = new ArrayList<>();
            RealmStore.values(object, path, 0, values);
            return values.stream().anyMatch(valueTest);
        });
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return a instanceof Double || b instanceof Double
                    ? ((Number) a).doubleValue() == ((Number) b).doubleValue()
                    : ((Number) a).longValue() == ((Number) b).longValue();
        }
        return a == null ? b == null : a.equals(b);
    }

    private static boolean same(Object value, String expected, Case casing) {
        return casing == Case.INSENSITIVE && value != null && expected != null
                ? ((String) value).equalsIgnoreCase(expected) : same(value, expected);
    }

    public RealmQuery<E> beginGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        groups.push(group);
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without a matching beginGroup()");
        }
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> or() {
        List<List<Predicate<Object>>> group = groups.peek();
        if (!group.get(group.size() - 1).isEmpty()) {
            group.add(new ArrayList<>());
        }
        return this;
    }

    /** Holds when one non-empty AND-chain holds; a group without conditions matches everything. */
    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        final List<List<Predicate<Object>>> chains = new ArrayList<>();
        for (List<Predicate<Object>> chain : group) {
            if (!chain.isEmpty()) {
                chains.add(new ArrayList<>(chain));
            }
        }
        return object -> chains.isEmpty() || chains.stream().anyMatch(chain -> chain.stream().allMatch(c -> c.test(object)));
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return test(fieldName, v -> same(v, value, casing));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return test(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return test(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return test(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return test(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return test(fieldName, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return notEqualTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value, Case casing) {
        return test(fieldName, v -> !same(v, value, casing));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return test(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return test(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return test(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return test(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String fieldName, Date value) {
        return test(fieldName, v -> !same(v, value));
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Long[] values) {
        return in(fieldName, (Object[]) values);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        return in(fieldName, (Object[]) values);
    }

    /**
     * An empty array matches nothing in this stub, while Realm throws IllegalArgumentException for
     * empty values.
     */
    private RealmQuery<E> in(String fieldName, Object[] values) {
        final List<Object> accepted = new ArrayList<>(Arrays.asList(values));
        return test(fieldName, v -> accepted.stream().anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return test(fieldName, v -> v == null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return test(fieldName, v -> v != null);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return contains(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return test(fieldName, v -> v != null && (casing == Case.INSENSITIVE
                ? ((String) v).toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT))
                : ((String) v).contains(value)));
    }

    private RealmQuery<E> compare(String fieldName, Date value, Predicate<Integer> accept) {
        return test(fieldName, v -> v != null && accept.test(((Date) v).compareTo(value)));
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
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup()");
        }
        final Predicate<Object> where = matcher(groups.peek());
        return new RealmResults<>(realm, realm.store, clazz, () -> {
            List<E> rows = realm.store.select(clazz);
            rows.removeIf(row -> !where.test(row));
            return rows;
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
