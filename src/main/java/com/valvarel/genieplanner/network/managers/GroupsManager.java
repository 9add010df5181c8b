package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IGroupsDao;
import com.valvarel.genieplanner.data.dto.compare.request.GroupsCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Group;
import com.valvarel.genieplanner.network.api.GroupsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import rx.Observable;

/**
 * ApiDataManager for {@link Group}
 */
public class GroupsManager extends AbstractBaseEntityManager<Group>
        implements IApiManager {

    @Inject
    GroupsApi groupsApi;

    @Inject
    IGroupsDao groupsDao;

    @Inject
    NetworkUtil networkUtil;


    @Override
    protected IDao<Group> getEntityDao() {
        return groupsDao;
    }

    /**
     * Sends a request to the server to get a list of all changes for {@link Group} for a given project relative
     * to a current local data. Then saves changes to the local database.
     *
     * @return Observable that emits null item after successful operation.
     */
    public Observable<Void> loadGroupsChangesForProjectFromApi(long projectId) {
        // When offline, nothing is fetched or saved; subscribers get a single null item and
        // completion instead of an error.
        if (networkUtil.isConnected()) {
            // Comparison data covers the local groups whose "projectId" field matches; the DAO
            // applies the returned differences.
            return groupsApi.getGroupsForProjectByCompareAllAsync(
                    projectId,
                    new GroupsCompareAllRequestDto(
                            groupsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)
                    )
            ).map(groupsDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    public OrderedRealmCollection<Group> getGroupsForProject(long projectId) {
        return groupsDao.findByProject(projectId);
    }


    /**
     * Invalidates all data.
     */
    @Override
    public void invalidateCache(Context context) {
        // Local rows are deleted before the read Realm instances are closed.
        groupsDao.deleteAllSync();

        groupsDao.closeReadRealmInstances(context);
    }
}
