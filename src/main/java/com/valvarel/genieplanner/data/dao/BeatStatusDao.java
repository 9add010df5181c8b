package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IBeatStatusDao;
import com.valvarel.genieplanner.data.entities.BeatStatus;

import io.realm.OrderedRealmCollection;

/**
 * This is an implementation of BeatStatus data access object.
 * It is responsible for data persistence.
 */
public class BeatStatusDao extends AbstractRealmDatabaseDao<BeatStatus> implements
        IBeatStatusDao {

    @Override
    protected Class<BeatStatus> getEntityType() {
        return BeatStatus.class;
    }

    /**
     * Statuses of one project, in storage order. The live result is tied to the shared read realm.
     */
    @Override
    public OrderedRealmCollection<BeatStatus> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType()).equalTo("projectId", id).findAll();
    }
}
