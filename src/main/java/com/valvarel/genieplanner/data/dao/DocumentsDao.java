/*
 * Stores Document entities in Realm and looks them up by project, or by project and team together,
 * on the shared read Realm. Deleting a project's documents opens its own default Realm, runs a
 * synchronous transaction and then closes that instance.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IDocumentsDao;
import com.valvarel.genieplanner.data.entities.Document;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import javax.inject.Singleton;

/**
 * This is an implementation of Document data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class DocumentsDao extends AbstractRealmDatabaseDao<Document> implements IDocumentsDao {

    @Override
    protected Class<Document> getEntityType() {
        return Document.class;
    }

    @Override
    public OrderedRealmCollection<Document> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType()).equalTo("projectId", id).findAll();
    }

    @Override
    public OrderedRealmCollection<Document> findByProjectAndTeam(long projectId, long teamId) {
        readRealm = getReadRealmInstance();
        // Chained equalTo calls are joined with AND, so a document must match both the project and
        // the team.
        return readRealm.where(getEntityType())
                .equalTo("projectId", projectId)
                .equalTo("teamId", teamId).findAll();
    }

    @Override
    public void deleteByProject(long projectId) {

        Realm realm = Realm.getDefaultInstance();
        // The transaction finishes before this call returns, so the log line and the close run
        // after the rows are removed.
        realm.executeTransaction(r -> {
            r.where(getEntityType())
                    .equalTo("projectId", projectId)
                    .findAll()
                    .deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " +
                Thread.currentThread().toString() + ".");

        realm.close();
    }
}
