// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. This class is the "file": one
// table per model class holding the stored objects themselves (keyed by @PrimaryKey), shared by
// every Realm instance of one configuration name; writes are undone on cancelTransaction.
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
    private static final List<Watcher> WATCHERS = new CopyOnWriteArrayList<>();
    private static Set<Class<? extends RealmModel>> modelClasses;
    private static boolean modelClassesLoaded;

    final String name;
    private long schemaVersion;
    /** Open instances of this store, one per kind ("typed"/"dynamic") and thread. */
    final Map<String, BaseRealm> instances = new HashMap<>();
    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private final ReentrantLock writeLock = new ReentrantLock();
    private final ArrayDeque<Runnable> undo = new ArrayDeque<>();
    private final Set<Object> saved = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Bumped on every change, so live RealmResults know when to re-run their query. */
    volatile long version;

    private RealmStore(RealmConfiguration config) {
        name = config.getRealmFileName();
        schemaVersion = config.getSchemaVersion();
    }

    // ---- opening, instances and the schema ----

    static RealmStore open(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getRealmFileName());
            if (store == null) {
                store = new RealmStore(config);
                STORES.put(store.name, store);
            } else if (config.getSchemaVersion() < store.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + config.getSchemaVersion()
                        + " is less than last set version " + store.schemaVersion + ".");
            } else if (config.getSchemaVersion() > store.schemaVersion) {
                store.migrate(config);
            }
            return store;
        }
    }

    private void migrate(RealmConfiguration config) {
        if (config.getMigration() != null) {
            DynamicRealm realm = new DynamicRealm(config, this);
            realm.refCount = 1;
            try {
                realm.beginTransaction();
                config.getMigration().migrate(realm, schemaVersion, config.getSchemaVersion());
                realm.commitTransaction();
            } finally {
                realm.close();
            }
        } else if (config.shouldDeleteRealmIfMigrationNeeded()) {
            synchronized (this) {
                tables.clear();
            }
            version++;
        } else {
            throw new IllegalStateException("Migration is required for " + name + " (schema version "
                    + schemaVersion + " -> " + config.getSchemaVersion() + ") but none is set");
        }
        schemaVersion = config.getSchemaVersion();
    }

    static int globalInstanceCount(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.getRealmFileName());
        }
        if (store == null) {
            return 0;
        }
        synchronized (store) {
            int count = 0;
            for (BaseRealm realm : store.instances.values()) {
                count += realm.refCount;
            }
            return count;
        }
    }

    static boolean delete(RealmConfiguration config) {
        synchronized (STORES) {
            RealmStore store = STORES.get(config.getRealmFileName());
            if (store == null) {
                return false;
            }
            synchronized (store) {
                if (!store.instances.isEmpty()) {
                    throw new IllegalStateException("It's not allowed to delete " + store.name
                            + " while Realm instances of it are open");
                }
                store.tables.clear();
            }
            store.version++;
            STORES.remove(store.name);
            return true;
        }
    }

    /** The model classes of the checked-in DefaultRealmModuleMediator; null when it is not compiled in. */
    @SuppressWarnings("unchecked")
    static synchronized Set<Class<? extends RealmModel>> modelClasses() {
        if (!modelClassesLoaded) {
            try {
                Constructor<?> constructor = Class.forName("io.realm.DefaultRealmModuleMediator").getDeclaredConstructor();
                constructor.setAccessible(true);
                modelClasses = ((RealmProxyMediator) constructor.newInstance()).getModelClasses();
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
        if (models != null && !models.contains(clazz)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
    }

    private LinkedHashMap<Object, RealmModel> table(Class<?> clazz) {
        checkSchema(clazz);
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(clazz, table);
        }
        return table;
    }

    // ---- transactions ----

    void begin() {
        writeLock.lock();
    }

    void commit() {
        undo.clear();
        saved.clear();
        version++;
        writeLock.unlock();
        for (Watcher watcher : WATCHERS) {
            if (!watcher.fire()) {
                WATCHERS.remove(watcher);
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

    /** Calls action(owner) on the caller's Looper after each commit, for as long as owner lives. */
    static <T> void watch(T owner, Consumer<? super T> action) {
        Looper looper = Looper.myLooper();
        WATCHERS.add(new Watcher(owner, action, looper == null ? null : new Handler(looper)));
    }

    private static final class Watcher {
        private final WeakReference<Object> owner;
        private final Consumer<Object> action;
        private final Handler handler;

        @SuppressWarnings("unchecked")
        Watcher(Object owner, Consumer<?> action, Handler handler) {
            this.owner = new WeakReference<>(owner);
            this.action = (Consumer<Object>) action;
            this.handler = handler;
        }

        boolean fire() {
            if (owner.get() == null) {
                return false;
            }
            Runnable call = () -> {
                Object target = owner.get();
                if (target != null) {
                    action.accept(target);
                }
            };
            if (handler == null) {
                call.run();
            } else {
                handler.post(call);
            }
            return true;
        }
    }

    // ---- reading ----

    static RealmStore storeOf(Object object) {
        return object instanceof RealmObject ? ((RealmObject) object).realm$store : null;
    }

    synchronized boolean contains(Object object) {
        LinkedHashMap<Object, RealmModel> table = tables.get(object.getClass());
        return table != null && storeOf(object) == this && table.get(((RealmObject) object).realm$key) == object;
    }

    @SuppressWarnings("unchecked")
    <E> List<E> select(Class<E> clazz) {
        synchronized (this) {
            return new ArrayList<>((Collection<E>) table(clazz).values());
        }
    }

    synchronized List<RealmModel> all() {
        List<RealmModel> all = new ArrayList<>();
        for (LinkedHashMap<Object, RealmModel> table : tables.values()) {
            all.addAll(table.values());
        }
        return all;
    }

    // ---- writing ----

    /** Stores a copy of object (recursively) or, with update, overwrites the stored object of the same primary key. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (storeOf(object) == this && contains(object)) {
            return object;
        }
        Object known = done.get(object);
        if (known != null) {
            return (E) known;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        final Object key = primaryKey == null ? new Object() : get(primaryKey, object);
        final LinkedHashMap<Object, RealmModel> table;
        E target;
        synchronized (this) {
            table = table(clazz);
            target = primaryKey == null ? null : (E) table.get(key);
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
                Object current = get(field, target);
                RealmList<Object> list = current instanceof RealmList && ((RealmList<?>) current).store == this
                        ? (RealmList<Object>) current : new RealmList<>();
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : (List<?>) value) {
                        items.add(item instanceof RealmModel ? copyIn(item, update, done) : copyValue(item));
                    }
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
            final RealmObject row = (RealmObject) target;
            synchronized (this) {
                table.put(key, row);
            }
            row.realm$store = this;
            row.realm$key = key;
            undo.push(() -> {
                synchronized (this) {
                    table.remove(key);
                }
            });
        }
        version++;
        return target;
    }

    /** Deletes the stored objects among objects and removes links to them, as Realm does. */
    void delete(Collection<?> objects) {
        checkWrite();
        final Set<Object> gone = Collections.newSetFromMap(new IdentityHashMap<>());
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
        }
        if (gone.isEmpty()) {
            return;
        }
        for (RealmModel row : all()) {
            for (Field field : fields(row.getClass()).values()) {
                if (!RealmModel.class.isAssignableFrom(field.getType()) && !RealmList.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                Object value = get(field, row);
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

    void touch() {
        version++;
    }

    /** Saves the fields of a stored object once per transaction so that rollback can restore them. */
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

    /** An unmanaged deep copy of a stored object; links shared inside the graph stay shared. */
    static Object copyOut(Object object, Map<Object, Object> done) {
        if (object == null) {
            return null;
        }
        Object known = done.get(object);
        if (known != null) {
            return known;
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
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    // ---- model reflection ----

    /** Persisted fields by Java name: declared below RealmObject, neither static, transient nor @Ignore. */
    static Map<String, Field> fields(Class<?> clazz) {
        Map<String, Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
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

    static Class<?> elementType(Field listField) {
        Type type = listField.getGenericType();
        if (type instanceof ParameterizedType) {
            Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (argument instanceof Class) {
                return (Class<?>) argument;
            }
        }
        return Object.class;
    }

    /** Resolves a query or sort path such as "modules.value" into its fields; lists step into their element class. */
    static Field[] path(Class<?> clazz, String path) {
        String[] names = path.split("\\.");
        Field[] fields = new Field[names.length];
        Class<?> owner = clazz;
        for (int i = 0; i < names.length; i++) {
            Field field = fields(owner).get(names[i]);
            if (field == null) {
                throw new IllegalArgumentException("Invalid field '" + names[i] + "' in '" + path + "': not a persisted field of "
                        + owner.getSimpleName());
            }
            fields[i] = field;
            owner = RealmList.class.isAssignableFrom(field.getType()) ? elementType(field) : field.getType();
        }
        return fields;
    }

    /** The values at the end of path; a list step fans out over its elements, a null link gives null. */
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
        try {
            if (value == null && field.getType().isPrimitive()) {
                throw new IllegalArgumentException("Trying to set non-nullable field '" + field.getName() + "' to null.");
            }
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
