// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. Results are live: they re-run
// their query when their Realm instance has moved to a newer version of the store; iterators walk
// a snapshot.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    private final BaseRealm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final Supplier<List<E>> query;
    private final Comparator<Object> order;
    private List<E> rows;
    private long rowsVersion;

    RealmResults(BaseRealm realm, RealmStore store, Class<E> clazz, Supplier<List<E>> query, Comparator<Object> order) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
        this.query = query;
        this.order = order;
    }

    private List<E> rows() {
        if (realm != null) {
            realm.checkIfValid();
        }
        long version = realm != null ? realm.version() : store.version;
        if (rows == null || version != rowsVersion) {
            List<E> fresh = query.get();
            if (order != null) {
                fresh.sort(order);
            }
            rows = Collections.unmodifiableList(fresh);
            rowsVersion = version;
        }
        return rows;
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    @Override
    public boolean isValid() {
        return realm == null || !realm.isClosedOnAnyThread();
    }

    @Override
    public boolean isManaged() {
        return true;
    }

    @Override
    public E first() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    @Override
    public E last() {
        List<E> current = rows();
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(current.size() - 1);
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return new RealmResults<>(realm, store, clazz, query, comparator(clazz, fieldNames, sortOrders));
    }

    /** Sorts by the given fields in turn; null sorts before any value. */
    static Comparator<Object> comparator(Class<?> clazz, String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames == null || sortOrders == null || fieldNames.length == 0 || fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        Comparator<Object> order = null;
        for (int i = 0; i < fieldNames.length; i++) {
            final Field[] path = RealmStore.path(clazz, fieldNames[i]);
            // A path through a list compares only the first element's value, and an empty list
            // counts as null; Realm does not sort through list fields.
            Comparator<Object> byField = (a, b) -> compareValues(first(a, path), first(b, path));
            if (sortOrders[i] == Sort.DESCENDING) {
                byField = byField.reversed();
            }
            order = order == null ? byField : order.thenComparing(byField);
        }
        return order;
    }

    private static Object first(Object row, Field[] path) {
        List<Object> values = new ArrayList<>();
        RealmStore.values(row, path, 0, values);
        return values.isEmpty() ? null : values.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float
                    ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
                    : Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private void delete(List<E> objects) {
        if (realm != null) {
            realm.checkInTransaction();
        }
        store.delete(objects);
    }

    @Override
    public boolean deleteAllFromRealm() {
        List<E> current = rows();
        delete(current);
        return !current.isEmpty();
    }

    @Override
    public boolean deleteFirstFromRealm() {
        List<E> current = rows();
        if (current.isEmpty()) {
            return false;
        }
        delete(current.subList(0, 1));
        return true;
    }
}
