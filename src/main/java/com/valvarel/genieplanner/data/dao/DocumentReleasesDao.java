package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.data.entities.DocumentRelease;

import javax.inject.Singleton;

/**
 * This is an implementation of DocumentRelease data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class DocumentReleasesDao extends AbstractRealmDatabaseDao<DocumentRelease> implements
        IDocumentReleasesDao {

    /**
     * Only binds DocumentRelease. All persistence is inherited from AbstractRealmDatabaseDao.
     */
    @Override
    protected Class<DocumentRelease> getEntityType() {
        return DocumentRelease.class;
    }
}
