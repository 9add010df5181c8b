/*
 * Keeps the locally stored company members in step with the server. When the device is online it
 * sends the server comparison data for the members already stored, and passes the server's reply
 * to the same DAO to be applied; when offline it emits a single null instead. The DAO is also what
 * the base manager receives from getEntityDao.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dto.compare.request.CompanyMembersCompareAllRequestDto;
import com.valvarel.genieplanner.network.api.CompanyMembersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import javax.inject.Inject;

import rx.Observable;

public class CompanyMembersManager extends AbstractBaseEntityManager implements IApiManager
{
    @Inject
    CompanyMembersApi companyMembersApi;

    @Inject
    ICompanyMembersDao companyMembersDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao getEntityDao()
    {
        return companyMembersDao;
    }

    public Observable<Void> loadCompanyMembersChangesFromApi()
    {
        if (networkUtil.isConnected())
        {
            // The comparison data is read from the DAO on the calling thread when this method is
            // invoked, not later when the returned Observable is subscribed; null and 0L are
            // passed where the other managers give a field name and a project id.
            return
                    companyMembersApi.getCompanyMembersCompareAllAsync(
                            new CompanyMembersCompareAllRequestDto(
                                    companyMembersDao.getExistingEntitiesComparisonDataImplicitly(null, 0L)))
                            .map(companyMembersDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    @Override
    public void invalidateCache(Context context)
    {
        // Every stored member is deleted first, and only then are the context's read Realm
        // instances closed.
        companyMembersDao.deleteAllSync();
        companyMembersDao.closeReadRealmInstances(context);
    }
}
