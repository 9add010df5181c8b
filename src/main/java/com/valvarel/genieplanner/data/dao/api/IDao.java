/*
 * Generic contract shared by every Realm-backed DAO: lookups by id, ids or all, on either the
 * DAO's own read instance or a caller-supplied one; synchronous and asynchronous saves and
 * deletes; detaching entities; and comparing local entities with remote data so they can be
 * synchronized.
 */
package com.valvarel.genieplanner.data.dao.api;

import android.content.Context;

import com.valvarel.genieplanner.data.dto.compare.EntityComparisonDto;
import com.valvarel.genieplanner.data.dto.compare.response.IGetCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.IMulanDto;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmModel;

import java.util.List;

public interface IDao<T extends RealmModel> {

    T findById(long id);

    /**
     * Variants ending in OnRealmInstance run on the instance the caller passes, so the caller
     * controls its thread and lifetime.
     */
    T findByIdOnRealmInstance(long id, Realm realm);

    OrderedRealmCollection<T> findByIds(OrderedRealmCollection<LongRealmWrapper> ids);

    T populateRelationsForEntity(T entity);

    List<T> populateRelationsForAllEntities(List<T> entities);

    OrderedRealmCollection<T> findAll();

    OrderedRealmCollection<T> findAllOnRealmInstance(Realm realm);

    /**
     * Implementations that keep a read instance open for live results need this call to release
     * it; it takes an Android Context.
     */
    void closeReadRealmInstances(Context context);

    void invalidateEntities();

    void replaceAll(List<T> entities);

    void saveAsync(T entity);

    void saveAsync(List<T> entity);

    /**
     * The return type is the boxed Void, so a normal return can only yield null. This lets the
     * call be used where a value-returning callable is expected.
     */
    Void saveSync(T entity);

    Void saveSync(List<T> entity);

    /**
     * Unwraps the entities from the DTO(Data Transfer Objects) that have been synchronized from the remote storage, in order to persist them.
     *
     * @param dto Data Transfer Object with the entities to unwrap
     * @return prepared list of entities
     */
    List<T> unwrapEntitiesFromDto(IMulanDto<T> dto);

    void deleteSync(T entity);

    void deleteSync(List<T> entities);

    void deleteAsync(T entity);

    void deleteAsync(List<T> entities);

    void deleteAllSync();

    void deleteAllAsync();

    void deleteByIdsSync(List<Long> ids);

    boolean exists(long id);

    long count();

    /**
     * Detaching gives entities that can be used without an open Realm instance.
     */
    List<T> detachEntities(List<T> entities);

    T detachEntity(T entities);

    /**
     * Applies a compare-all response to local storage; it also returns Void.
     */
    Void synchronizeComparedEntities(IGetCompareAllResponseDto<T> comparedEntities);

    /**
     * The explicit variant builds comparison data from a given entity collection; the implicit one
     * selects local entities by groupId and projectId.
     */
    List<EntityComparisonDto> getExistingEntitiesComparisonDataExplicitly(OrderedRealmCollection<T> entities);

    List<EntityComparisonDto> getExistingEntitiesComparisonDataImplicitly(String groupId, long projectId);

}
