/*
 * Reads and removes team rows in Realm by project. Reads keep their instance open in readRealm for
 * the live results, while deletion opens and closes its own instance and deletes asynchronously.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.ITeamsDao;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;

import javax.inject.Singleton;

@Singleton
public class TeamsDao extends AbstractRealmDatabaseDao<Team> implements ITeamsDao {

    @Override
    protected Class<Team> getEntityType() {
        return Team.class;
    }

    @Override
    public OrderedRealmCollection<Team> findByProject(long projectId) {
        // Kept in the shared readRealm field because the returned results are live and need an
        // open instance.
        readRealm = getReadRealmInstance();

        // No sort is applied, so results come back in Realm's own order.
        return readRealm.where(getEntityType())
                        .equalTo("projectId", projectId)
                        .findAll();
    }

    @Override
    public void deleteByProject(final long projectId) {
        Realm realm = Realm.getDefaultInstance();

        // The transaction runs on a background thread, and this method can return before the rows
        // are deleted. The query therefore uses the background instance passed to the lambda.
        realm.executeTransactionAsync(bgRealm -> {
            RealmResults<Team> result = bgRealm.where(getEntityType()).equalTo("projectId", projectId).findAll();
            result.deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        realm.close();
    }

}
