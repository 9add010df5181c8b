/*
 * Stores Folder entities in Realm and lists a project's folders, or the children of one parent
 * folder within a project, ordered by teamId. Deleting a project's folders is queued as an
 * asynchronous Realm transaction.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IFoldersDao;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import javax.inject.Singleton;

/**
 * This is an implementation of Folder data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class FoldersDao extends AbstractRealmDatabaseDao<Folder> implements
        IFoldersDao {

    @Override
    protected Class<Folder> getEntityType() {
        return Folder.class;
    }

    @Override
    public OrderedRealmCollection<Folder> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("projectId", id).findAll().sort("teamId");
    }

    @Override
    public OrderedRealmCollection<Folder> findByParentAndProject(Long parentId, long projectId) {
        readRealm = getReadRealmInstance();
        // Both parentFolderId and projectId must match. Results are sorted ascending by teamId, so
        // folders of the same team sit together.
        return readRealm.where(getEntityType())
                .equalTo("parentFolderId", parentId)
                .equalTo("projectId", projectId).findAll().sort("teamId");
    }

    @Override
    public void deleteByProject(long projectId) {

        Realm realm = Realm.getDefaultInstance();
        // executeTransactionAsync runs the delete on a background thread, so this method logs and
        // closes its instance without waiting for the rows to be removed.
        realm.executeTransactionAsync(r -> {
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
