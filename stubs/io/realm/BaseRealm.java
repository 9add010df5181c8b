// Stand-in for Realm Java (io.realm), in memory: Realm's native library loads only on Android and
// no served Realm version compiles the checked-in generated code. An instance is confined to the
// thread that opened it and reference-counted: getInstance on the same thread returns it again and
// it closes when close() was called as often. As in Realm, an instance on a Looper thread sees
// other threads' commits only when its Looper gets to them, so that results stay the same while
// a screen uses them; one on a thread without a Looper always sees the latest data.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.util.List;

public abstract class BaseRealm implements Closeable {
    /** Used only by the checked-in generated code. */
    static final ThreadLocalRealmObjectContext objectContext = new ThreadLocalRealmObjectContext();

    final long threadId;
    final RealmConfiguration configuration;
    final RealmStore store;
    int refCount;
    private volatile boolean closed;
    private boolean inTransaction;
    private RealmSchema schema;
    private final Handler refresher;
    private volatile long seenVersion;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.threadId = Thread.currentThread().getId();
        this.refresher = Looper.myLooper() == null ? null : new Handler(Looper.myLooper());
        this.seenVersion = store.version;
    }

    /** The store's version that this instance's results show. */
    long version() {
        return refresher == null ? store.version : seenVersion;
    }

    /** After a commit: this instance moves to it when its Looper gets there. */
    void refreshLater() {
        if (refresher != null) {
            refresher.post(() -> seenVersion = store.version);
        }
    }

    static BaseRealm acquire(RealmConfiguration configuration, boolean dynamic) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        RealmStore store = RealmStore.open(configuration);
        synchronized (store) {
            String key = (dynamic ? "dynamic@" : "typed@") + Thread.currentThread().getId();
            BaseRealm realm = store.instances.get(key);
            if (realm == null) {
                realm = dynamic ? new DynamicRealm(configuration, store) : new Realm(configuration, store);
                store.instances.put(key, realm);
            }
            realm.refCount++;
            return realm;
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public RealmSchema getSchema() {
        checkIfValid();
        if (schema == null) {
            schema = new RealmSchema(this);
        }
        return schema;
    }

    public boolean isClosed() {
        checkThread();
        return closed;
    }

    boolean isClosedOnAnyThread() {
        return closed;
    }

    @Override
    public void close() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        synchronized (store) {
            if (closed || --refCount > 0) {
                return;
            }
        }
        if (inTransaction) {
            cancelTransaction();
        }
        synchronized (store) {
            closed = true;
            store.instances.values().remove(this);
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.begin();
        seenVersion = store.version;
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.commit();
        seenVersion = store.version;
    }

    public void cancelTransaction() {
        checkInTransaction();
        inTransaction = false;
        store.rollback();
        seenVersion = store.version;
    }

    public boolean isInTransaction() {
        checkIfValid();
        return inTransaction;
    }

    public void deleteAll() {
        checkInTransaction();
        store.deleteAll();
    }

    void checkThread() {
        if (threadId != Thread.currentThread().getId()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        checkThread();
    }

    void checkInTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    /** Used only by the checked-in generated code. */
    static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() { return realm; }
        public Row getRow() { return row; }
        public ColumnInfo getColumnInfo() { return columnInfo; }
        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }
        public List<String> getExcludeFields() { return excludeFields; }
        public void clear() { set(null, null, null, false, null); }
    }

    static final class ThreadLocalRealmObjectContext extends ThreadLocal<RealmObjectContext> {
        @Override
        protected RealmObjectContext initialValue() { return new RealmObjectContext(); }
    }
}
