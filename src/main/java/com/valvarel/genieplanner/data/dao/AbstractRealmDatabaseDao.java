package com.valvarel.genieplanner.data.dao;

import android.app.Activity;
import android.content.Context;

import com.valvarel.genieplanner.GeniePlannerApplication;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dto.compare.EntityComparisonDto;
import com.valvarel.genieplanner.data.dto.compare.response.IGetCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.IMulanDto;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.IdCollectionField;
import com.valvarel.genieplanner.data.entities.IdEntityField;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Common Realm-backed DAO routines shared by all entity types; subclasses
 * supply the concrete entity type.
 */
public abstract class AbstractRealmDatabaseDao<T extends RealmObject & IBaseHashedEntity> implements IDao<T> {
    protected abstract Class<T> getEntityType();

    /**
     * Shared by all read methods, and each one overwrites it. Live results returned earlier stay
     * tied to whichever instance was current and to the thread that opened it.
     */
    Realm readRealm;

    // Read instances are tracked per thread so that they can be closed on the thread that opened them
    private ArrayList<Realm> mainThreadRealmInstancesArray = new ArrayList<>();
    /**
     * Swept by saveSync on the caller's thread. Instances opened on other threads cannot be closed
     * there and stay listed.
     */
    private ArrayList<Realm> otherThreadsRealmInstancesArray = new ArrayList<>();

    @Override
    public void saveAsync(final T object) {
        // Kept open until a callback runs. Both the success and error paths close it, so the
        // reference is released either way.
        final Realm realm = Realm.getDefaultInstance();
        // The write runs on a background thread. The callbacks come back on the calling thread,
        // which Realm requires to have a Looper.
        realm.executeTransactionAsync(r -> r.copyToRealmOrUpdate(object), () -> {
            // Transaction was a success.
            Log.d("REALM", "All done saving on thread: " + Thread.currentThread().toString() + ".");
            realm.close();
        }, error -> {
            // Transaction failed and was automatically canceled.
            Log.d("REALM", "Saving failure! Changes rolled back.");
            realm.close();
        });
    }

    @Override
    public void saveAsync(final List<T> objectsCollection) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> r.copyToRealmOrUpdate(objectsCollection), () -> {
            // Transaction was a success.
            Log.d("REALM", "All done saving on thread: " + Thread.currentThread().toString() + ".");
            realm.close();
        }, error -> {
            // Transaction failed and was automatically canceled.
            Log.d("REALM", "Saving failure! Changes rolled back.");
            realm.close();
        });
    }

    /**
     * Blocks until the write commits and upserts by primary key. Afterwards it sweeps the tracked
     * other-thread instances. Always returns null.
     */
    @Override
    public Void saveSync(final T object) {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        // Synchronously insert or update the object
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(object));

        Log.d("REALM", "All done saving " + getEntityType().getSimpleName() + " on thread: " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();

        // Clean up the tracked read instances opened on other threads.
        attemptClosingObsoleteRealmInstances(otherThreadsRealmInstancesArray);

        return null;
    }

    /**
     * Same as the single-object variant: upsert by primary key, then the other-thread sweep, then
     * return null.
     */
    @Override
    public Void saveSync(final List<T> objectsCollection) {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        // Synchronously insert or update the objects
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(objectsCollection));

        Log.d("REALM", "All done saving " + getEntityType().getSimpleName() + " on thread: " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();

        // Clean up the tracked read instances opened on other threads.
        attemptClosingObsoleteRealmInstances(otherThreadsRealmInstancesArray);

        return null;
    }

    /**
     * Runs as two separate transactions. If saving fails after the delete has committed, the table
     * is left empty, and readers between the two steps see no rows.
     */
    @Override
    public void replaceAll(final List<T> objectsCollection) {
        deleteAllSync();
        saveSync(objectsCollection);
    }

    /**
     * A null realm means the cached read instance, opened if needed. Otherwise the given instance
     * replaces the cached one. Returns a managed object bound to that instance, or null when the
     * id is absent.
     */
    @Override
    public T findByIdOnRealmInstance(long id, Realm realm) {
        final Realm instance = (realm == null) ? getReadRealmInstance() : realm;
        this.readRealm = instance;

        RealmResults<T> result = instance.where(getEntityType()).equalTo("id", id).findAll();

        if (result.size() == 0) {
            return null;
        } else {
            return result.first();
        }
    }

    @Override
    public T findById(long id) {
        return findByIdOnRealmInstance(id, null);
    }

    /**
     * Returns live results on the cached read instance. An empty list queries id -10, which relies
     * on no stored entity having that id.
     */
    @Override
    public OrderedRealmCollection<T> findByIds(OrderedRealmCollection<LongRealmWrapper> ids) {
        readRealm = getReadRealmInstance();
        RealmQuery<T> query = readRealm.where(getEntityType());

        // Build the query matching all given ids:
        if (ids.size() > 1) {
            for (LongRealmWrapper id : ids) {
                query.or().equalTo("id", id.getValue());
            }
        } else if (ids.size() == 1) {
            query.equalTo("id", ids.get(0).getValue());
        } else {
            // ensure that no value is returned if the list given is empty
            query.equalTo("id", -10);
        }

        // Execute the query:
        return query.findAll();
    }

    @Override
    public OrderedRealmCollection<T> findAllOnRealmInstance(Realm realm) {
        if (realm == null) {
            this.readRealm = getReadRealmInstance();
        } else {
            this.readRealm = realm;
        }

        // Execute the query:
        return readRealm.where(getEntityType())
                .findAll();
    }

    @Override
    public OrderedRealmCollection<T> findAll() {
        return findAllOnRealmInstance(null);
    }

    @Override
    public long count() {
        readRealm = getReadRealmInstance();

        // Execute the query:
        return readRealm.where(getEntityType())
                .findAll()
                .size();
    }

    /**
     * The id is read on the calling thread before the background transaction starts. Only the
     * first match is deleted, and a missing id does nothing.
     */
    @Override
    public void deleteAsync(T object) {
        final long id = object.getId();
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> {
            RealmResults<T> result = r.where(getEntityType()).equalTo("id", id).findAll();

            if (!result.isEmpty()) {
                // Delete the match directly via the RealmResults:
                result.deleteFirstFromRealm();
            }
        }, () -> {
            // Transaction was a success.
            Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");
            realm.close();
        }, error -> {
            // Transaction failed and was automatically canceled.
            Log.d("REALM", "Deleting failure! Changes rolled back.");
            realm.close();
        });
    }

    /**
     * Deletes every stored entity whose id matches one of the given objects. An empty list deletes
     * nothing.
     */
    @Override
    public void deleteAsync(List<T> objectsCollection) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r -> {

            RealmQuery<T> query = r.where(getEntityType());

            // Build the query matching the ids of all given objects:
            if (objectsCollection.size() > 1) {
                for (T object : objectsCollection) {
                    query.or().equalTo("id", object.getId());
                }
            } else if (objectsCollection.size() == 1) {
                query.equalTo("id", objectsCollection.get(0).getId());
            } else {
                // ensure that no value is returned if the list given is empty
                query.equalTo("id", -10);
            }

            // Delete the matches directly via the RealmResults:
            query.findAll().deleteAllFromRealm();
        }, () -> {
            // Transaction was a success.
            Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");
            realm.close();
        }, error -> {
            // Transaction failed and was automatically canceled.
            Log.d("REALM", "Deleting failure! Changes rolled back.");
            realm.close();
        });
    }

    /**
     * Clears every entity of this type in a background transaction.
     */
    @Override
    public void deleteAllAsync() {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(r ->
                        // Delete all entities directly via the RealmResults:
                        r.where(getEntityType()).findAll().deleteAllFromRealm()
                , () -> {
                    // Transaction was a success.
                    Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

                    // Be sure to close the realm instance.
                    realm.close();
                }, error -> {
                    // Transaction failed and was automatically canceled.
                    Log.d("REALM", "Deleting failure! Changes rolled back.");
                    realm.close();
                });
    }

    /**
     * Runs on the calling thread and blocks until committed. A missing id does nothing.
     */
    @Override
    public void deleteSync(T object) {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        // Synchronously delete the object
        realm.executeTransaction(r -> {
            // Build the query:
            RealmResults<T> result = r.where(getEntityType()).equalTo("id", object.getId()).findAll();

            if (!result.isEmpty()) {
                // Delete the match directly via the RealmResults:
                result.deleteFirstFromRealm();
            }
        });

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();
    }

    @Override
    public void deleteSync(List<T> objectsCollection) {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        // Synchronously delete the objects
        realm.executeTransaction(r -> {

            RealmQuery<T> query = r.where(getEntityType());

            // Build the query matching the ids of all given objects:
            if (objectsCollection.size() > 1) {
                for (T object : objectsCollection) {
                    query.or().equalTo("id", object.getId());
                }
            } else if (objectsCollection.size() == 1) {
                query.equalTo("id", objectsCollection.get(0).getId());
            } else {
                // ensure that no value is returned if the list given is empty
                query.equalTo("id", -10);
            }

            // Delete the matches directly via the RealmResults:
            query.findAll().deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();
    }

    /**
     * Ids with no stored entity are ignored. An empty list deletes nothing.
     */
    @Override
    public void deleteByIdsSync(List<Long> ids) {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        // Synchronously delete the entities with the given ids
        realm.executeTransaction(r -> {

            RealmQuery<T> query = r.where(getEntityType());

            // Build the query matching all given ids:
            if (ids.size() > 1) {
                for (Long id : ids) {
                    query.or().equalTo("id", id);
                }
            } else if (ids.size() == 1) {
                query.equalTo("id", ids.get(0));
            } else {
                // ensure that no value is returned if the list given is empty
                query.equalTo("id", -10);
            }

            // Delete the matches directly via the RealmResults:
            query.findAll().deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();
    }


    @Override
    public void deleteAllSync() {
        // Get a reference to the default Realm
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r ->
                // Delete all entities directly via the RealmResults:
                r.where(getEntityType()).findAll().deleteAllFromRealm()
        );

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        // Be sure to close the realm instance.
        realm.close();
    }

    /**
     * Uses the cached read instance, opening it if needed.
     */
    @Override
    public boolean exists(long id) {
        readRealm = getReadRealmInstance();

        RealmResults<T> result = readRealm.where(getEntityType()).equalTo("id", id).findAll();

        return !result.isEmpty();
    }

    /**
     * A null fieldName compares every entity. Results are sorted by ascending id; for example, ids
     * 7, 2, 5 give entries for 2, 5, 7.
     */
    @Override
    public List<EntityComparisonDto> getExistingEntitiesComparisonDataImplicitly(String fieldName, long value) {
        readRealm = getReadRealmInstance();
        RealmQuery<T> query = readRealm.where(getEntityType());

        if (fieldName != null) {
            query.equalTo(fieldName, value);
        }

        final OrderedRealmCollection<T> results = query.findAll().sort("id", Sort.ASCENDING);

        List<EntityComparisonDto> data = new ArrayList<>();

        for (T result : results) {
            data.add(new EntityComparisonDto(result.getId(), result.getHash()));
        }

        return data;
    }

    /**
     * Keeps the order of the given collection; no sorting is applied.
     */
    @Override
    public List<EntityComparisonDto> getExistingEntitiesComparisonDataExplicitly(OrderedRealmCollection<T> existingEntities) {
        List<EntityComparisonDto> data = new ArrayList<>();

        for (T entity : existingEntities) {
            data.add(new EntityComparisonDto(entity.getId(), entity.getHash()));
        }

        return data;
    }

    @Override
    public List<T> unwrapEntitiesFromDto(IMulanDto<T> response) {
        return response.getEntities();
    }

    /**
     * Deletion runs before saving, so an id present in both lists ends up stored. An empty list
     * skips its transaction entirely. Always returns null.
     */
    @Override
    public Void synchronizeComparedEntities(final IGetCompareAllResponseDto<T> response) {
        if (response.getDeletedEntities().size() > 0) {
            deleteByIdsSync(response.getDeletedEntities());
        }
        if (response.getEntities().size() > 0) {
            saveSync(populateRelationsForAllEntities(response.getEntities()));
        }
        return null;
    }

    /**
     * Returns the same instance it was given, with its relations filled in.
     */
    @Override
    public T populateRelationsForEntity(T entity) {
        List<T> entities = new ArrayList<>();
        entities.add(entity);

        return populateRelationsForAllEntities(entities).get(0);
    }

    /**
     * Scans only fields declared on the entity's runtime class, not inherited ones. Ids held in
     * fields annotated IdCollectionField or IdEntityField are resolved into the Realm field named
     * by realmFieldName. Each annotated DAO class needs a public no-argument constructor. The
     * entities are changed in place, and the same list is returned.
     */
    @Override
    public List<T> populateRelationsForAllEntities(List<T> entities) {
        // One instance is opened once and reused for every lookup below, so all resolved objects
        // belong to the same instance.
        Realm realm = getReadRealmInstance();

        for (T entity : entities) {
            // 1. Use reflection to scan the entity for annotated relational fields
            for (Field field : entity.getClass().getDeclaredFields()) {
                // 2. Once the annotation type was confirmed, we perform the source dependent field pulling
                if (field.isAnnotationPresent(IdCollectionField.class)) {
                    IdCollectionField i = field.getAnnotation(IdCollectionField.class);
                    Class<?> appFieldType = i.entityClass();
                    Class<?> entityDaoClass = i.entityDao();
                    String entityFieldName = i.realmFieldName();

                    // 2. Since all domain fields are private, we'll have to make it assessible.
                    //   Then we'll have to restore the initial state of the assessor holding the field
                    boolean isInvokedFieldAssessible = field.isAccessible();
                    field.setAccessible(true);

                    RealmList<RealmObject> realmList = new RealmList<>();

                    try {
                        // 3. At this point, we have to invoke the appropriate repository realization to fetch the data
                        IDao sourceRepository = (IDao) entityDaoClass.newInstance();
                        // A null list throws here; the exception is caught below, and this field's
                        // relation is left unset.
                        List<Long> sourceIds = (List<Long>) field.get(entity);
                        RealmObject sourceEntity = null;

                        // An empty id list leaves realmList empty, so the relation field below
                        // keeps whatever it already held.
                        if (sourceIds.size() > 0) {
                            for (Long sourceId : sourceIds) {
                                // 4. We pass and use the single cached and opened Realm instance
                                sourceEntity = (RealmObject) sourceRepository.findByIdOnRealmInstance(sourceId, realm);

                                if (sourceEntity != null) {
                                    realmList.add(sourceEntity);
                                } else {
                                    // The referenced entity is missing locally, so a placeholder
                                    // carrying only its id is used instead.
                                    sourceEntity = (RealmObject) appFieldType.newInstance();
                                    ((IBaseHashedEntity) sourceEntity).setId(sourceId);
                                    realmList.add(sourceEntity);
                                }
                            }
                        }

                        // 5. Assign the pulled entities to the relational field
                        if (realmList.size() > 0) {
                            // A realmFieldName that does not exist throws NoSuchFieldException,
                            // which is caught and logged.
                            Field realmField = entity.getClass().getDeclaredField(entityFieldName);
                            boolean isSyncFieldAssessible = realmField.isAccessible();
                            realmField.setAccessible(true);
                            realmField.set(entity, realmList);
                            realmField.setAccessible(isSyncFieldAssessible);
                        }
                    } catch (Exception e) {
                        // A failure skips only this field; scanning continues with the entity's
                        // next field.
                        Log.e(this, e.getMessage());
                    }

                    // 6. Restore the initial accessibility
                    field.setAccessible(isInvokedFieldAssessible);
                } else if (field.isAnnotationPresent(IdEntityField.class)) {
                    IdEntityField i = field.getAnnotation(IdEntityField.class);

                    Class<?> appFieldType = i.entityClass();
                    Class<?> entityDaoClass = i.entityDao();
                    String entityFieldName = i.realmFieldName();

                    // 2. Since all domain fields are private, we'll have to make it assessible.
                    //   Then we'll have to restore the initial state of the assessor holding the field
                    boolean isInvokedFieldAssessible = field.isAccessible();
                    field.setAccessible(true);

                    try {
                        // 3. At this point, we have to invoke the appropriate repository realization to fetch the data
                        IDao sourceRepository = (IDao) entityDaoClass.newInstance();

                        RealmObject sourceEntity = null;
                        // The id field may be either a primitive or a boxed long
                        Long sourceId;
                        // A primitive field can never be null, so an id of 0 is still looked up
                        // and assigned.
                        if (field.getType().isPrimitive()) {
                            sourceId = field.getLong(entity);
                        } else {
                            sourceId = (Long) field.get(entity);
                        }

                        if (sourceId != null) {
                            // 4. We pass and use the single cached and opened Realm instance
                            sourceEntity = (RealmObject) sourceRepository.findByIdOnRealmInstance(sourceId, realm);

                            if (sourceEntity == null) {
                                // The referenced entity is missing locally, so a placeholder
                                // carrying only its id is used instead.
                                IBaseHashedEntity empty = (IBaseHashedEntity) appFieldType.newInstance();
                                empty.setId(sourceId);
                                sourceEntity = (RealmObject) empty;
                            }

                            // 5. Assign the pulled entity to the relational field
                            Field realmField = entity.getClass().getDeclaredField(entityFieldName);
                            boolean isSyncFieldAssessible = realmField.isAccessible();
                            realmField.setAccessible(true);
                            realmField.set(entity, sourceEntity);
                            realmField.setAccessible(isSyncFieldAssessible);
                        } else {
                            Log.d(this, "Reference nullified - aborting the populating attempt.");
                        }
                    } catch (NullPointerException e) {
                        Log.e(this, "Source entity not found, relation establishing process aborted.");
                        Log.e(this, e.getMessage());
                    } catch (Exception e) {
                        Log.e(this, e.getMessage());
                    }

                    // 6. Restore the initial accessibility
                    field.setAccessible(isInvokedFieldAssessible);
                }
            }
        }
        return entities;
    }

    /**
     * Returns an unmanaged deep copy that stays usable after the instance is closed and on any
     * thread. The entity must be managed and valid.
     */
    @Override
    public T detachEntity(T entity) {
        Realm realm = Realm.getDefaultInstance();
        T detachedRealmObject = realm.copyFromRealm(entity);
        realm.close();
        return detachedRealmObject;
    }

    /**
     * Returns unmanaged copies in the same order as the input list.
     */
    @Override
    public List<T> detachEntities(List<T> entities) {
        Realm realm = Realm.getDefaultInstance();
        List<T> detachedEntitiesCollection = realm.copyFromRealm(entities);
        realm.close();
        return detachedEntitiesCollection;
    }

    /**
     * Synchronized so that checking and replacing the cached instance happen as one step. A
     * replaced instance is not closed here; it stays in its tracking list until a later sweep
     * closes it.
     */
    protected synchronized Realm getReadRealmInstance() {
        try {
            if (readRealm == null || readRealm.isClosed()) {
                readRealm = Realm.getDefaultInstance();
            }
        } catch (IllegalStateException e) {
            // the cached instance belongs to another thread; open one for the current thread
            Log.d("REALM", "Switching Realm instance threads...");
            readRealm = Realm.getDefaultInstance();
        } finally {
            tagRealmInstanceWithThreadName();
        }

        return readRealm;
    }

    private void tagRealmInstanceWithThreadName() {
        // Sorts by thread name, compared ignoring case, so any thread named "main" lands in the
        // main-thread list.
        if (Thread.currentThread().getName().equalsIgnoreCase("main")) {
            // The contains check keeps each instance listed once, however often it is handed out.
            if (!mainThreadRealmInstancesArray.contains(readRealm)) {
                mainThreadRealmInstancesArray.add(readRealm);
            }
        } else {
            if (!otherThreadsRealmInstancesArray.contains(readRealm)) {
                otherThreadsRealmInstancesArray.add(readRealm);
            }
        }
    }

    /**
     * Overwrites every hash with a fixed marker, so stored hashes no longer reflect entity
     * contents.
     */
    @Override
    public void invalidateEntities() {
        final Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> {
            OrderedRealmCollection<T> entities = findAll();
            for (T entity : entities) {
                (entity).setHash("INVALIDATED_HASH");
            }
        });

        realm.close();
    }

    /**
     * The context must be an Activity, or the cast throws. The work is posted to the UI thread, so
     * this method returns before anything is closed.
     */
    @Override
    public void closeReadRealmInstances(Context context) {

        ((Activity) context).runOnUiThread(() -> {
            attemptClosingObsoleteRealmInstances(mainThreadRealmInstancesArray);

            try {
                if (readRealm != null && !readRealm.isClosed()) {
                    readRealm.close();

                    // The field is cleared only when the instance is actually closed, since close
                    // removes just one reference.
                    if (readRealm.isClosed()) {
                        readRealm = null;
                    }
                }

                // The global count covers every thread using this configuration, so a non-zero
                // value may come from other threads.
                int instanceCount = Realm.getGlobalInstanceCount(GeniePlannerApplication.getGeniePlannerConfig());
                Log.d(AbstractRealmDatabaseDao.this, "CloseReadRealmInstances: Attempting to close remaining Realm instances. Current count = " + instanceCount +
                        ". Warden count = " + mainThreadRealmInstancesArray.size() +
                        ":" + otherThreadsRealmInstancesArray.size());

                if (instanceCount == 0) {
                    Log.d(AbstractRealmDatabaseDao.this, "CloseReadRealmInstances: All the Realm instances are closed. :)");
                }
            } catch (IllegalStateException e) {
                Log.e("REALM", "CloseReadRealmInstances: Attempted to close worker Realm instance from the UI thread...");
            }

        });
    }

    /**
     * Instances that belong to another thread throw on close and remain in the list, so a later
     * sweep on their own thread can still close them.
     */
    private synchronized void attemptClosingObsoleteRealmInstances(ArrayList<Realm> warden) {
        Log.d(this, "Currently indexed Realm instances for " + getClass().getSimpleName() + ":\n" +
                " main thread: " + mainThreadRealmInstancesArray.size() + "; \n" +
                "other threads: " + otherThreadsRealmInstancesArray.size() + "\n" +
                "...");

        if (warden.size() > 0) {
            ArrayList<Realm> obsoleteInstances = new ArrayList<>();

            for (Realm instance : warden) {
                try {
                    // close until all references held by this instance are released
                    while (!instance.isClosed()) {
                        instance.close();
                    }

                    if (instance.isClosed()) {
                        // Clearing the cache makes the next getReadRealmInstance open a fresh
                        // instance.
                        if (instance.equals(readRealm)) {
                            readRealm = null;
                        }

                        // closed instances are removed from the bookkeeping list below
                        obsoleteInstances.add(instance);
                    }
                } catch (IllegalStateException e) {
                    // the instance belongs to a different thread than the caller's
                    Log.d("REALM", "Attempted to close Realm instance from improper thread...");
                }
            }

            // Removed after the loop, because removing while iterating would throw
            // ConcurrentModificationException.
            warden.removeAll(obsoleteInstances);

            Log.d(this, "Closed " + obsoleteInstances.size() + " instances. Remaining risky Realm instances count = " + warden.size() + "\n\n\n");
        }
    }
}
