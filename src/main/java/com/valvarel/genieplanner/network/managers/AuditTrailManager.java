/*
 * Singleton that fetches audit-trail entries for a package from the API into IAuditTrailDao and
 * reads them back by package id. One fetch saves the full response and emits the saved collection.
 * The other, only when connected, sends local comparison data, prepares the reply's contents and
 * synchronizes it; offline it emits a single null instead.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IAuditTrailDao;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dto.compare.request.AuditTrailCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.valvarel.genieplanner.network.api.AuditTrailApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AuditTrailManager extends AbstractBaseEntityManager<AuditTrail> implements IApiManager {
    @Inject
    AuditTrailApi auditTrailApi;
    @Inject
    IAuditTrailDao auditTrailDao;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<AuditTrail> getEntityDao() {
        return auditTrailDao;
    }

    ////////////////////// API calling
    public Observable<OrderedRealmCollection<AuditTrail>> getAuditTrailFromApi(Long packageServerId)
    {
        // No connectivity check: the request is made whenever the observable is subscribed, and it
        // emits whatever saveSyncFromDto returns after storing the response.
        return auditTrailApi.getAuditTrailForPackageAsync(packageServerId)
                .map(auditTrailResponseDto -> auditTrailDao.saveSyncFromDto(auditTrailResponseDto));
    }

    public Observable<Void> loadAuditTrailChangesForProjectFromApi(long packageId) {
        if (networkUtil.isConnected()) {
            // Comparison data is gathered at call time using the field name "itemId" and the
            // package id. prepareAuditTrailContents must run on the reply before
            // synchronizeComparedEntities sees it.
            return auditTrailApi.getAuditTrailForPackageByCompareAllAsync(packageId, new AuditTrailCompareAllRequestDto(
                            auditTrailDao.getExistingEntitiesComparisonDataImplicitly("itemId", packageId)))
                    .map(auditTrailDao::prepareAuditTrailContents)
                    .map(auditTrailDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public OrderedRealmCollection<AuditTrail> getAuditTrails(Long packageServerId)
    {
        return auditTrailDao.findByProject(packageServerId);
    }

    @Override
    public void invalidateCache(Context context) {
        auditTrailDao.deleteAllSync();
        auditTrailDao.closeReadRealmInstances(context);
    }
}
