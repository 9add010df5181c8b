/*
 * Mirrors the project subscription manager for company subscriptions. When connected,
 * loadAllSubscriptionsFromApi downloads subscriptions, unwraps them and saves them through
 * companySubscriptionsDao. isSubscriptionModuleActive asks the same DAO about a module name
 * without an id. The class extends the raw AbstractBaseEntityManager, so getEntityDao returns an
 * untyped IDao.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao;
import com.valvarel.genieplanner.network.api.SubscriptionsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import javax.inject.Inject;

import rx.Observable;

public class SubscriptionsManager extends AbstractBaseEntityManager implements IApiManager {
    /**
     * Module name intended for isSubscriptionModuleActive.
     */
    public final static String SUBSCRIPTION_MODULE_COMPANY = "company_page";

    @Inject
    SubscriptionsApi subscriptionsApi;

    @Inject
    ISubscriptionsDao companySubscriptionsDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao getEntityDao() {
        return companySubscriptionsDao;
    }

    public Observable<Void> loadAllSubscriptionsFromApi() {
        if (networkUtil.isConnected()) {
            return subscriptionsApi.getSubscriptionsAsync()
                    .map(companySubscriptionsDao::unwrapEntitiesFromDto)
                    .map(companySubscriptionsDao::saveSync);
        } else {
            // Offline, one null is emitted and nothing is fetched or saved.
            return Observable.just(null);
        }
    }

    public boolean isSubscriptionModuleActive(String moduleName) {
        return companySubscriptionsDao.verifyModuleName(moduleName);
    }

    @Override
    public void invalidateCache(Context context) {
        companySubscriptionsDao.deleteAllSync();
        companySubscriptionsDao.closeReadRealmInstances(context);
    }
}
