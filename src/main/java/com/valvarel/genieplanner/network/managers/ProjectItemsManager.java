/*
 * Keeps locally stored project items in step with the server and derives a per-group structure
 * depth over the stored item tree. Network syncing sends the server a comparison summary of the
 * local items for one project and applies the returned differences through the DAO. Depth
 * calculation walks the group hierarchy recursively inside one Realm write transaction. Without a
 * connection the sync method returns an observable of null instead of calling the API.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IProjectItemsDao;
import com.valvarel.genieplanner.data.dto.compare.request.ProjectItemsCompareAllDto;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.network.api.ProjectItemsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import javax.inject.Inject;

import rx.Observable;

public class ProjectItemsManager extends AbstractBaseEntityManager<ProjectItem> implements IApiManager {

    @Inject
    ProjectItemsApi projectItemsApi;
    @Inject
    IProjectItemsDao projectItemsDao;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<ProjectItem> getEntityDao() {
        return projectItemsDao;
    }

    /**
     * Returns at once with Observable.just(null) when offline, so subscribers complete without a
     * network call.
     */
    public Observable<Void> loadProjectItemsChangesForProjectFromApi(final long projectId) {
        if (networkUtil.isConnected()) {
            // The comparison data is gathered when this method is called, not when the observable
            // is subscribed, so later local changes are not reflected in the request.
            ProjectItemsCompareAllDto compareAllDto = new ProjectItemsCompareAllDto(projectItemsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId));
            return projectItemsApi.getProjectItemsForProjectByCompareAllAsync(projectId, compareAllDto)
                    .map(projectItemsDao::synchronizeComparedEntities);
        } else return Observable.just(null);
    }

    public OrderedRealmCollection<ProjectItem> getProjectItemsForProject(final long projectId) {
        return projectItemsDao.findByProject(projectId);
    }

    @Override
    public void invalidateCache(Context context) {
        // The stored items are deleted before the read Realm instances are closed.
        projectItemsDao.deleteAllSync();
        projectItemsDao.closeReadRealmInstances(context);
    }

    /**
     * All depth work happens synchronously before the returned observable exists; the observable
     * only signals completion with a null item.
     */
    public Observable<Void> prepareProjectItemsSupplementalData() {
        final Realm realm = Realm.getDefaultInstance();
        Long initialDepth = 0L;
        // Starting from a null parent with depth 0 gives top-level groups depth 1. The lambda
        // ignores its own argument and writes through the same outer Realm that owns the
        // transaction.
        realm.executeTransaction(r -> propagateStructureDepth(null, initialDepth, realm));
        realm.close();
        return Observable.just(null);
    }

    /**
     * Recursion relies on the parent links forming a tree; a cycle would recurse until the stack
     * overflows. Example: a group under the root gets 1, and its child groups get 2.
     */
    private void propagateStructureDepth(final Long parentGroupId, final Long parentDepth, final Realm realm) {
        final Long structureDepth = parentDepth + 1;

        for (ProjectItem childGroup : projectItemsDao.findGroupsByParentGroupIdOnRealmInstance(parentGroupId, realm)) {
            // An item without a group object gets no depth of its own, but its children are still
            // visited through its group id.
            if (childGroup.getGroup() != null) {
                childGroup.getGroup().setStructureDepth(structureDepth);
            }
            propagateStructureDepth(childGroup.getGroupId(), structureDepth, realm);
        }
    }
}
