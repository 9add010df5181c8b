/*
 * Stores and queries project membership rows in Realm: which user belongs to which project, on
 * which team, and with what role. Both role lookup and deletion open the default Realm instance
 * themselves and close it before returning. The project listing instead keeps the instance open in
 * the inherited readRealm field, because the results it returns are live and need an open
 * instance. Deletion runs as an asynchronous Realm transaction.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IProjectMembersDao;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import javax.inject.Singleton;

@Singleton
public class ProjectMembersDao extends AbstractRealmDatabaseDao<ProjectMember> implements IProjectMembersDao {

    @Override
    protected Class<ProjectMember> getEntityType() {
        return ProjectMember.class;
    }

    @Override
    public UserRole findRoleByProjectAndUserId(long projectId, long userId) {
        // A fresh default instance is opened here and closed at the end, so callers need no Realm
        // of their own.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ProjectMember> projectMemberRealmResults =
                realm.where(getEntityType()).equalTo("projectId", projectId)
                        .equalTo("userId", userId).findAll();
        // If several rows match the project and user pair, the first one in result order is used.
        ProjectMember projectMember = projectMemberRealmResults.isEmpty() ? null : projectMemberRealmResults.first();

        // Falls back to SUB_CONTRACTOR when no row matches or the row has no role. For example,
        // projectId 7 with a userId that has no row gives SUB_CONTRACTOR. The value is a Java
        // enum, so it stays usable after the close below.
        UserRole role = projectMember != null && projectMember.getRole() != null ? projectMember.getRole(): UserRole.SUB_CONTRACTOR;
        realm.close();
        return role;
    }

    @Override
    public OrderedRealmCollection<ProjectMember> findByProject(long projectId) {
        return findByProjectUsingRealmInstance(projectId, null);
    }

    @Override
    public OrderedRealmCollection<ProjectMember> findByProjectUsingRealmInstance(long projectId, Realm realm) {
        // A caller may pass its own instance to run the query on. With null, the DAO's read
        // instance is used and stored in readRealm so the live results stay backed by an open
        // Realm.
        if (realm == null) {
            realm = getReadRealmInstance();
            this.readRealm = realm;
        }

        // Sorted by team, then user, both descending. For example (team 2, user 5), (team 1, user
        // 3), (team 2, user 9) come out as (2,9), (2,5), (1,3).
        return realm.where(getEntityType())
                .equalTo("projectId", projectId)
                .findAll().sort("teamId", Sort.DESCENDING, "userId", Sort.DESCENDING);
    }

    @Override
    public void deleteByProject(final long projectId) {
        Realm realm = Realm.getDefaultInstance();

        // The query runs on the background instance passed to the lambda, not on the one opened
        // above, because the asynchronous transaction runs on another thread.
        realm.executeTransactionAsync(bgRealm -> {
            RealmResults<ProjectMember> result = bgRealm.where(getEntityType()).equalTo("projectId", projectId).findAll();
            result.deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " + Thread.currentThread().toString() + ".");

        realm.close();
    }

}
