/*
 * Stores DocumentRevision entities in Realm and finds the revisions of one document by matching
 * documentId on the read Realm shared with the base class, returning them unsorted.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao;
import com.valvarel.genieplanner.data.entities.DocumentRevision;

import io.realm.OrderedRealmCollection;

import javax.inject.Singleton;

/**
 * This is an implementation of DocumentRevision data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class DocumentRevisionsDao extends AbstractRealmDatabaseDao<DocumentRevision> implements
        IDocumentRevisionsDao {

    @Override
    protected Class<DocumentRevision> getEntityType() {
        return DocumentRevision.class;
    }

    @Override
    public OrderedRealmCollection<DocumentRevision> findByDocument(long id) {
        // The instance is kept in the shared readRealm field, and the returned live results depend
        // on it staying open.
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType()).equalTo("documentId", id).findAll();
    }
}
