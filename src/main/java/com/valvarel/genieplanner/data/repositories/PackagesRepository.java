/*
 * Supplies packages to callers, choosing between the local DAO and the network API by
 * connectivity. Network results are saved through the DAO and then read back from it, so in every
 * branch subscribers receive DAO reads rather than the fetched objects.
 */
package com.valvarel.genieplanner.data.repositories;

import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.network.api.PackagesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class PackagesRepository {

    @Inject
    PackagesApi packagesApi;

    @Inject
    IPackagesDao packagesDao;

    @Inject
    NetworkUtil networkUtil;

    public Observable<Package> getById(long id){
        // The cache is used only when offline and the package already exists. Offline with no
        // cached copy still goes to the API, and when online the package is always refetched.
        if (!networkUtil.isConnected() && packagesDao.exists(id)){
            // Observable.create defers the DAO read until subscription, so the cached package is
            // read on each subscribe, not when getById is called.
            return Observable.create(subscriber -> {
                subscriber.onNext(packagesDao.findById(id));
                subscriber.onCompleted();
            });
        }
        else {
            // Here findById runs after the fetched package has been saved.
            return packagesApi
                    .getPackageAsync(id)
                    .map(packagesDao::saveSync)
                    .map(saved -> packagesDao.findById(id));
        }
    }

    /**
     * Both branches emit the locally stored packages for the project; when connected they are
     * read after the fetched packages have been saved.
     */
    public Observable<OrderedRealmCollection<Package>> getForProject(long projectId){
        if (networkUtil.isConnected()) {
            return packagesApi
                    .getPackagesForProjectAsync(projectId)
                    .map(packagesDao::unwrapEntitiesFromDto)
                    .map(packagesDao::saveSync)
                    .map(saved -> packagesDao.findByProject(projectId));
        }
        else {
            // Unlike the connected branch, this reads from the DAO as soon as getForProject is
            // called, not at subscription.
            return Observable.just(packagesDao.findByProject(projectId));
        }
    }
}
