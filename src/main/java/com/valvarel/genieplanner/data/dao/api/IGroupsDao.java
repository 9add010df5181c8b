package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Group;

import io.realm.OrderedRealmCollection;

/**
 * Group DAO contract that adds a per-project listing.
 */
public interface IGroupsDao extends IDao<Group> {

    OrderedRealmCollection<Group> findByProject(long projectId);

}
