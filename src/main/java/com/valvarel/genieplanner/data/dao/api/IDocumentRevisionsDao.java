package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.DocumentRevision;

import io.realm.OrderedRealmCollection;

/**
 * Document revision DAO contract that adds a lookup of revisions by document id.
 */
public interface IDocumentRevisionsDao extends IDao<DocumentRevision> {
    OrderedRealmCollection<DocumentRevision> findByDocument(long documentId);
}
