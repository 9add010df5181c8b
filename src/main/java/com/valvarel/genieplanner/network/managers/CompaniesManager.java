/*
 * Keeps the stored companies in step with the server and answers company lookups from the store.
 * Synchronisation is one compare-all round trip: the DAO builds comparison data for the stored
 * companies, the server replies with differences, and the same DAO applies them. getEntityDao
 * hands that DAO to the AbstractBaseEntityManager base class, and invalidateCache empties it.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.ICompaniesDao;
import com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dto.compare.request.CompaniesCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Company;
import com.valvarel.genieplanner.network.api.CompaniesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class CompaniesManager extends AbstractBaseEntityManager<Company> implements IApiManager {

    @Inject
    CompaniesApi companiesApi;

    @Inject
    ICompaniesDao companiesDao;

    @Inject
    ICompanyMembersDao companyMembersDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<Company> getEntityDao() {
        return companiesDao;
    }

    /**
     * Sends the stored companies' ids and hashes and applies the server's differences. When
     * offline it emits a single null.
     */
    public Observable<Void> loadCompaniesChangesFromApi() {
        if (networkUtil.isConnected()) {
            // The comparison data is read when this Observable is built, not when it is
            // subscribed, so companies saved in between are not part of the request.
            return companiesApi.getCompaniesCompareAllAsync(new CompaniesCompareAllRequestDto(
                    companiesDao.getExistingEntitiesComparisonDataImplicitly(null, 0L)))
                    .map(companiesDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Companies the user is a member of, read from the stored company members.
     */
    public OrderedRealmCollection<Company> getCompaniesWithUserAsCompanyMember(long userId) {
        // Two local reads and no network: first the user's company member rows, then the companies
        // those rows point to.
        return companiesDao.findCompaniesForMembers(companyMembersDao.findCompanyMembersForUserId(userId));
    }

    /**
     * Only companies are deleted here; the DAO's read Realm instances for this context are closed
     * after the deletion.
     */
    @Override
    public void invalidateCache(Context context) {
        companiesDao.deleteAllSync();
        companiesDao.closeReadRealmInstances(context);
    }
}
