package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Document;

import io.realm.OrderedRealmCollection;

/**
 * Document DAO contract that adds per-project listing, narrowing by team, and per-project
 * deletion.
 */
public interface IDocumentsDao extends IDao<Document> {

    OrderedRealmCollection<Document> findByProject(long projectId);

    OrderedRealmCollection<Document> findByProjectAndTeam(long projectId, long teamId);

    void deleteByProject(long projectId);
}
