package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Folder;

import io.realm.OrderedRealmCollection;

/**
 * Folder DAO contract that adds per-project listing and deletion and a lookup of child folders by
 * parent and project.
 */
public interface IFoldersDao extends IDao<Folder> {

    OrderedRealmCollection<Folder> findByProject(long projectId);

    void deleteByProject(long projectId);

    /**
     * parentId is a boxed Long, so null can be passed.
     */
    OrderedRealmCollection<Folder> findByParentAndProject(Long parentId, long projectId);
}
