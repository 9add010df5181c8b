// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. A store is the "file" of one
// configuration name: one table per model class holding the stored objects themselves (keyed by
// @PrimaryKey), shared by all Realm instances of that name. Writes are logged so that
// cancelTransaction can undo them; field edits made through setters are not logged.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmProxyMediator;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Map<String, Field>> FIELDS = new ConcurrentHashMap<>();
    /** Adapters to refresh after each commit: {owner (weak), action, Handler or null}. */
    private static final List<Object[]> WATCHERS = new CopyOnWriteArrayList<>();
    private static Set<Class<? extends RealmModel>> modelClasses;
    private static boolean modelClassesLoaded;

    final String name;
    /** Open instances, one per kind ("typed"/"dynamic") and thread. */
    final Map<String, BaseRealm> instances = new HashMap<>();
    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ArrayDeque<Runnable> undo = new ArrayDeque<>();
    private final Set<Object> saved = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Bumped on every change, so live RealmResults know when to run their query again. */
    volatile long version;

    private RealmStore(String name) {
        this.name = name;
    }

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getRealmFileName());
            if (store == null) {
                store = new RealmStore(config.getRealmFileName());
                STORES.put(store.name, store);
            }
            return store;
        }
    }

    static int globalInstanceCount(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.getRealmFileName());
        }
        int count = 0;
        if (store != null) {
            synchronized (store) {
                for (BaseRealm realm : store.instances.values()) {
                    count += realm.refCount;
                }
            }
        }
        return count;
    }

    /** The model classes of the checked-in DefaultRealmModuleMediator (null while it is not compiled in). */
    static synchronized Set<Class<? extends RealmModel>> modelClasses() {
        if (!modelClassesLoaded) {
            try {
                Constructor<?> mediator = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                mediator.setAccessible(true);
                modelClasses = ((RealmProxyMediator) mediator.newInstance()).getModelClasses();
            } catch (ClassNotFoundException e) {
                modelClasses = null;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            modelClassesLoaded = true;
        }
        return modelClasses;
    }

    static void checkSchema(Class<?> clazz) {
        Set<Class<? extends RealmModel>> models = modelClasses();
        // With no mediator compiled in, this stub accepts any class, while Realm throws for a
        // class outside its schema.
        if (models != null && !models.contains(clazz)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    private synchronized LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
        checkSchema(clazz);
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            tables.put(clazz, table = new LinkedHashMap<>());
        }
        return table;
    }

    // ---- transactions and change notification ----

    void begin() {
        writeLock.lock();
    }

    void commit() {
        undo.clear();
        saved.clear();
        version++;
        writeLock.unlock();
        synchronized (this) {
            for (BaseRealm realm : instances.values()) {
                realm.refreshLater();
            }
        }
        for (Object[] watcher : WATCHERS) {
            final WeakReference<?> owner = (WeakReference<?>) watcher[0];
            @SuppressWarnings("unchecked") final Consumer<Object> action = (Consumer<Object>) watcher[1];
            Runnable call = () -> {
                Object target = owner.get();
                if (target != null) {
                    action.accept(target);
                }
            };
            if (owner.get() == null) {
                WATCHERS.remove(watcher);
            } else if (watcher[2] == null) {
                // With no Looper the action runs at once, inside commit() on the committing
                // thread, while Realm refuses change listeners on a thread without a Looper.
                call.run();
            } else {
                ((Handler) watcher[2]).post(call);
            }
        }
    }

    void rollback() {
        while (!undo.isEmpty()) {
            undo.pop().run();
        }
        saved.clear();
        version++;
        writeLock.unlock();
    }

    void checkWrite() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** After each commit, runs action(owner) on the caller's Looper (directly without one) while owner lives. */
    static <T> void watch(T owner, Consumer<? super T> action) {
        Looper looper = Looper.myLooper();
        WATCHERS.add(new Object[]{new WeakReference<>(owner), action, looper == null ? null : new Handler(looper)});
    }

    // ---- reading ----

    static RealmStore storeOf(Object object) {
        return object instanceof RealmObject ? ((RealmObject) object).realm$store : null;
    }

    synchronized boolean contains(Object object) {
        LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass());
        return storeOf(object) == this && table != null && table.get(((RealmObject) object).realm$key) == object;
    }

    @SuppressWarnings("unchecked")
    synchronized <E> List<E> select(Class<E> clazz) {
        return new ArrayList<>((Collection<E>) table(clazz).values());
    }

    // ---- writing ----

    /** Stores a copy of object and of what it links to; with update, objects of a known primary key are overwritten in place. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (contains(object)) {
            return object;
        }
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        final Object key = primaryKey == null ? new Object() : get(primaryKey, object);
        final LinkedHashMap<Object, RealmModel> table = table(clazz);
        E target;
        synchronized (this) {
            target = (E) table.get(key);
        }
        if (target != null && !update) {
            throw new IllegalArgumentException("Primary key value already exists: " + key + " in " + clazz.getSimpleName());
        }
        boolean created = target == null;
        if (created) {
            target = (E) newInstance(clazz);
        } else {
            remember(target);
        }
        done.put(object, target);
        for (Field field : fields(clazz).values()) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyIn(value, update, done);
            } else if (RealmList.class.isAssignableFrom(field.getType())) {
                // A stored object keeps its list instance, and its list is never null.
                Object current = get(field, target);
                RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                        ? (RealmList<Object>) current : new RealmList<>();
                List<Object> items = new ArrayList<>();
                for (Object item : value == null ? Collections.emptyList() : (List<?>) value) {
                    items.add(item instanceof RealmModel ? copyIn(item, update, done) : copyValue(item));
                }
                list.reset(items);
                list.store = this;
                list.elementClass = elementType(field);
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, target, value);
        }
        if (created) {
            RealmObject row = (RealmObject) target;
            row.realm$store = this;
            row.realm$key = key;
            synchronized (this) {
                table.put(key, row);
            }
            undo.push(() -> {
                synchronized (this) {
                    table.remove(key);
                }
            });
        }
        version++;
        return target;
    }

    /** Deletes those of objects that are stored here, and removes links to them as Realm does. */
    void delete(Collection<?> objects) {
        checkWrite();
        Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
        List<RealmModel> rows = new ArrayList<>();
        synchronized (this) {
            for (Object object : objects) {
                if (object != null && contains(object)) {
                    final LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass());
                    final Object key = ((RealmObject) object).realm$key;
                    final RealmModel row = table.remove(key);
                    gone.add(row);
                    undo.push(() -> {
                        synchronized (this) {
                            table.put(key, row);
                        }
                    });
                }
            }
            for (LinkedHashMap<Object, RealmModel> table : tables.values()) {
                rows.addAll(table.values());
            }
        }
        for (RealmModel row : gone.isEmpty() ? Collections.<RealmModel>emptyList() : rows) {
            for (Field field : fields(row.getClass()).values()) {
                Object value = RealmModel.class.isAssignableFrom(field.getType()) || field.getType() == RealmList.class ? get(field, row) : null;
                if (value != null && gone.contains(value)) {
                    remember(row);
                    set(field, row, null);
                } else if (value instanceof RealmList && !Collections.disjoint((RealmList<?>) value, gone)) {
                    remember(row);
                    List<Object> kept = new ArrayList<>((RealmList<?>) value);
                    kept.removeAll(gone);
                    ((RealmList<?>) value).reset(kept);
                }
            }
        }
        version++;
    }

    void deleteAll() {
        checkWrite();
        synchronized (this) {
            final Map<Class<?>, LinkedHashMap<Object, RealmModel>> before = new HashMap<>(tables);
            tables.clear();
            undo.push(() -> {
                synchronized (this) {
                    tables.putAll(before);
                }
            });
        }
        version++;
    }

    /** Logs the fields of a stored object once per transaction so that rollback can restore them. */
    private void remember(final Object row) {
        if (!saved.add(row)) {
            return;
        }
        final Map<Field, Object> values = new HashMap<>();
        final Map<RealmList<?>, List<Object>> lists = new IdentityHashMap<>();
        for (Field field : fields(row.getClass()).values()) {
            Object value = get(field, row);
            values.put(field, value);
            if (value instanceof RealmList) {
                lists.put((RealmList<?>) value, new ArrayList<Object>((RealmList<?>) value));
            }
        }
        undo.push(() -> {
            for (Map.Entry<Field, Object> entry : values.entrySet()) {
                set(entry.getKey(), row, entry.getValue());
            }
            for (Map.Entry<RealmList<?>, List<Object>> entry : lists.entrySet()) {
                entry.getKey().reset(entry.getValue());
            }
        });
    }

    /** A stored list is about to change outside copyIn: log its contents for rollback. */
    void changing(final RealmList<?> list) {
        checkWrite();
        if (saved.add(list)) {
            final List<Object> before = new ArrayList<Object>(list);
            undo.push(() -> list.reset(before));
        }
        version++;
    }

    /** An unmanaged deep copy; objects reached twice are copied once. */
    static Object copyOut(Object object, Map<Object, Object> done) {
        if (object == null || done.containsKey(object)) {
            return done.get(object);
        }
        Object copy = newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass()).values()) {
            Object value = get(field, object);
            if (value instanceof RealmModel) {
                value = copyOut(value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> list = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    list.add(item instanceof RealmModel ? copyOut(item, done) : copyValue(item));
                }
                value = list;
            } else {
                value = copyValue(value);
            }
            set(field, copy, value);
        }
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        return value instanceof byte[] ? ((byte[]) value).clone() : value;
    }

    // ---- model reflection ----

    /** Persisted fields by Java name: declared below RealmObject, and neither static, transient nor @Ignore. */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            fields = new LinkedHashMap<>();
            for (Class<?> c : chain) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.put(field.getName(), field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz).values()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    private static Class<?> elementType(Field listField) {
        Type type = listField.getGenericType();
        Type element = type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[0] : null;
        return element instanceof Class ? (Class<?>) element : Object.class;
    }

    /** Resolves a query or sort path such as "modules.value"; a list field steps into its element class. */
    static Field[] path(Class<?> clazz, String path) {
        String[] names = path.split("\\.");
        Field[] fields = new Field[names.length];
        for (int i = 0; i < names.length; i++) {
            fields[i] = fields(clazz).get(names[i]);
            if (fields[i] == null) {
                throw new IllegalArgumentException("Invalid field name '" + names[i] + "' in '" + path + "': "
                        + clazz.getSimpleName() + " has no such persisted field.");
            }
            clazz = fields[i].getType() == RealmList.class ? elementType(fields[i]) : fields[i].getType();
        }
        return fields;
    }

    /** The values at the end of path; a list fans out over its elements, a null link gives null. */
    static void values(Object object, Field[] path, int step, List<Object> out) {
        if (step == path.length || object == null) {
            out.add(object);
            return;
        }
        Object value = get(path[step], object);
        if (value instanceof RealmList && step < path.length - 1) {
            for (Object item : (RealmList<?>) value) {
                values(item, path, step + 1, out);
            }
        } else {
            values(value, path, step + 1, out);
        }
    }

    static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        if (value == null && field.getType().isPrimitive()) {
            throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null.");
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
