package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IGroupsDao;
import com.valvarel.genieplanner.data.entities.Group;

import io.realm.OrderedRealmCollection;

/**
 * This is an implementation of Group data access object.
 * It is responsible for data persistence.
 */
public class GroupsDao extends AbstractRealmDatabaseDao<Group> implements IGroupsDao {

    @Override
    protected Class<Group> getEntityType() {
        return Group.class;
    }

    /**
     * Every row returned shares the same projectId, so the sort leaves their relative order to
     * Realm.
     */
    @Override
    public OrderedRealmCollection<Group> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("projectId", id).findAll().sort("projectId");
    }
}
