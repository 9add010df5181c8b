/*
 * Stores project items in Realm and finds them by project, ordered by globalOrderNo, or by group
 * on a Realm instance the caller passes in.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IProjectItemsDao;
import com.valvarel.genieplanner.data.entities.ProjectItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

/**
 * This is an implementation of ProjectItem data access object.
 * It is responsible for data persistence.
 */
public class ProjectItemsDao extends AbstractRealmDatabaseDao<ProjectItem> implements
        IProjectItemsDao {

    @Override
    protected Class<ProjectItem> getEntityType() {
        return ProjectItem.class;
    }

    @Override
    public OrderedRealmCollection<ProjectItem> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("projectId", id).findAll().sort("globalOrderNo");
    }

    @Override
    public ProjectItem findByGroupIdOnRealmInstance(Long id, Realm realm) {
        // Runs on the caller's Realm, which the caller owns and must keep open; findFirst gives
        // null when no item has this groupId.
        return realm.where(getEntityType())
                .equalTo("groupId", id)
                .findFirst();
    }

    @Override
    public OrderedRealmCollection<ProjectItem> findGroupsByParentGroupIdOnRealmInstance(Long id, Realm realm) {
        // Only items that carry a groupId and whose parentGroupId matches are returned, unsorted,
        // on the caller's Realm.
        return realm.where(getEntityType())
                .equalTo("parentGroupId", id)
                .isNotNull("groupId")
                .findAll();
    }
}
