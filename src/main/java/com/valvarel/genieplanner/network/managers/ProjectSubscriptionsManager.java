/*
 * Keeps the locally stored project subscriptions in step with the server and answers lookups from
 * the DAO. loadAllProjectSubscriptionsFromApi fetches from the API, unwraps the response into
 * entities and saves them synchronously. The read methods and the module check all delegate to
 * projectSubscriptionsDao, which getEntityDao also hands to the base class. The three injected
 * fields are set by the injection adapter after construction, so no method may run before
 * injection.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao;
import com.valvarel.genieplanner.data.entities.ProjectSubscription;
import com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;

import rx.Observable;

public class ProjectSubscriptionsManager extends AbstractBaseEntityManager<ProjectSubscription> implements IApiManager {
    /**
     * Module names meant for the moduleName argument of isSubscriptionModuleActiveForId, checked
     * per subscription id.
     */
    public static final String SUBSCRIPTION_MODULE_ARCHIVE = "archive";
    public static final String SUBSCRIPTION_MODULE_DOCUMENTS = "documents";
    public static final String SUBSCRIPTION_MODULE_DRAWINGS = "drawings";

    @Inject
    ProjectSubscriptionsApi projectSubscriptionsApi;

    @Inject
    IProjectSubscriptionsDao projectSubscriptionsDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<ProjectSubscription> getEntityDao() {
        return projectSubscriptionsDao;
    }

    public Observable<Void> loadAllProjectSubscriptionsFromApi() {
        // When offline, a single null is emitted instead of calling the API, so callers still get
        // one item and completion to chain on.
        if (networkUtil.isConnected()) {
            return projectSubscriptionsApi.getProjectSubscriptionsAsync()
                    .map(projectSubscriptionsDao::unwrapEntitiesFromDto)
                    .map(projectSubscriptionsDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public OrderedRealmCollection<ProjectSubscription> getAllProjectSubscriptions() {
        return projectSubscriptionsDao.findAll();
    }

    public ProjectSubscription getProjectSubscriptionForId(Long id) {
        return projectSubscriptionsDao.findById(id);
    }

    public boolean isSubscriptionModuleActiveForId(String moduleName, Long id) {
        return projectSubscriptionsDao.verifyModuleNameForId(moduleName, id);
    }

    @Override
    public void invalidateCache(Context context) {
        projectSubscriptionsDao.deleteAllSync();
        projectSubscriptionsDao.closeReadRealmInstances(context);
    }
}
