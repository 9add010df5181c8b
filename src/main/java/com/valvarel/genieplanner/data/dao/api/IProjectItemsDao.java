package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.ProjectItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

public interface IProjectItemsDao extends IDao<ProjectItem> {

    OrderedRealmCollection<ProjectItem> findByProject(long projectId);

    /**
     * parentGroupId is a boxed Long and may be null. The query runs on the caller's Realm.
     */
    OrderedRealmCollection<ProjectItem> findGroupsByParentGroupIdOnRealmInstance(Long parentGroupId, Realm realm);

    /**
     * Finds the Group with the ID that is specified when calling the function.
     */
    ProjectItem findByGroupIdOnRealmInstance(Long groupId, Realm realm);
}
