// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. An unmanaged RealmList is a plain
// ArrayList (Gson fills it through the no-argument constructor); a managed one belongs to a stored
// object, and objects added to it are copied into the Realm.
package io.realm;

import io.realm.internal.OsList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;

public class RealmList<E> extends ArrayList<E> implements OrderedRealmCollection<E> {
    /** Set while the list belongs to a stored object. */
    transient RealmStore store;
    transient Class<?> elementClass;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) {
            throw new IllegalArgumentException("The objects argument cannot be null");
        }
        Collections.addAll(this, objects);
    }

    /** Used only by the checked-in generated code. */
    RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("in-memory Realm has no native lists");
    }

    /** Replaces the contents without copying into the Realm. */
    @SuppressWarnings("unchecked")
    void reset(Collection<?> items) {
        super.clear();
        for (Object item : items) {
            super.add((E) item);
        }
    }

    private E managed(E object) {
        if (store == null) {
            return object;
        }
        store.changing(this);
        return object instanceof RealmModel ? store.copyIn(object, RealmStore.primaryKey(object.getClass()) != null,
                new IdentityHashMap<>()) : object;
    }

    @Override
    public boolean add(E object) {
        return super.add(managed(object));
    }

    @Override
    public void add(int location, E object) {
        super.add(location, managed(object));
    }

    @Override
    public E set(int location, E object) {
        return super.set(location, managed(object));
    }

    @Override
    public boolean addAll(Collection<? extends E> objects) {
        for (E object : new ArrayList<E>(objects)) {
            add(object);
        }
        return !objects.isEmpty();
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public boolean isManaged() {
        return store != null;
    }

    @Override
    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    @Override
    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }

    private void checkManaged() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
    }

    @SuppressWarnings("unchecked")
    private Class<E> elementClass() {
        return (Class<E>) elementClass;
    }

    @Override
    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        checkManaged();
        return new RealmResults<>(null, store, elementClass(), () -> new ArrayList<>(this),
                RealmResults.comparator(elementClass, fieldNames, sortOrders));
    }

    private boolean delete(List<E> objects) {
        checkManaged();
        store.delete(objects);
        return !objects.isEmpty();
    }

    @Override
    public boolean deleteAllFromRealm() {
        return delete(new ArrayList<>(this));
    }

    @Override
    public boolean deleteFirstFromRealm() {
        return delete(isEmpty() ? Collections.<E>emptyList() : Collections.singletonList(get(0)));
    }
}
