/*
 * Synchronises package dependencies between the server and the local DAO, and answers local
 * queries by project or by package. The change-loading method checks connectivity and returns a
 * single null item when offline; the create, update and delete methods call the server without
 * that check. create and update build a SavePackageDependencyRequestDto from the entity. update
 * also writes the new delay locally before contacting the server. getEntityDao hands the DAO to
 * the base class.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.data.dto.PackageDependencyDto;
import com.valvarel.genieplanner.data.dto.SavePackageDependencyRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.PackageDependenciesCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.network.api.PackageDependenciesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * ApiDataManager for {@link PackageDependency}
 */
@Singleton
public class PackageDependenciesManager extends AbstractBaseEntityManager<PackageDependency>
        implements IApiManager {

    @Inject
    IPackageDependenciesDao packageDependenciesDao;

    @Inject
    PackageDependenciesApi packageDependenciesApi;

    @Inject
    NetworkUtil networkUtil;



    @Override
    protected IDao<PackageDependency> getEntityDao() {
        return packageDependenciesDao;
    }

    public PackageDependency getPackageDependencyForId(long packageDependencyId){
        return packageDependenciesDao.findById(packageDependencyId);
    }

    /**
     * Sends a request to the server to get a list of all changes for {@link PackageDependency} for a given project relative
     * to a current local data. Then saves changes to the local database.
     *
     * @return Observable that emits null item after successful operation.
     */
    public Observable<Void> loadPackageDependenciesChangesForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // Unlike folders and groups, the comparison data is built explicitly from the
            // project's dependencies returned by findByProject. It is gathered at call time, and
            // the response is merged locally by synchronizeComparedEntities.
            return packageDependenciesApi.getPackageDependenciesForPackageByCompareAllAsync(
                    projectId,
                    new PackageDependenciesCompareAllRequestDto(
                            packageDependenciesDao.getExistingEntitiesComparisonDataExplicitly(packageDependenciesDao.findByProject(projectId))
                    )
            ).map(packageDependenciesDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    //all dependencies within the project
    public OrderedRealmCollection<PackageDependency> getPackageDependenciesForProject (long projectId) {
        return packageDependenciesDao.findByProject(projectId);
    }

    //all dependencies within a package
    public OrderedRealmCollection<PackageDependency> getPackageDependenciesForPackage (long packageId) {
        return packageDependenciesDao.findByPackage(packageId);
    }

    public Observable<PackageDependency> createNewPackageDependency(PackageDependency packageDependency, long projectId) {
        SavePackageDependencyRequestDto savePackageDependencyRequestDto = new SavePackageDependencyRequestDto();
        savePackageDependencyRequestDto.packageDependencyData = new PackageDependencyDto(packageDependency);
        // The server's reply supplies the assigned id and hash, which are copied onto the caller's
        // object. That same instance is emitted, and nothing is saved locally here.
        return packageDependenciesApi.createPackageDependencyAsync(projectId, savePackageDependencyRequestDto).map(newItem -> {
            packageDependency.setId(newItem.getId());
            packageDependency.setHash(newItem.getHash());
            return packageDependency;
        });
    }

    public Observable<PackageDependency> updatePackageDependency(PackageDependency editedPackageDependency, long projectId, int delayDays){
        //save the updated model to local database
        Realm realm = Realm.getDefaultInstance();
        // The change is written inside a transaction so that a managed entity may be modified. It
        // is committed before the server request is made, so it stays even if that request fails.
        realm.executeTransaction((r) -> {
            editedPackageDependency.setDelayDays(delayDays);
        });
        realm.close();

        //server update
        SavePackageDependencyRequestDto savePackageDependencyRequestDto = new SavePackageDependencyRequestDto();
        // The DTO is built after the local write, so it already carries the new delayDays.
        savePackageDependencyRequestDto.packageDependencyData = new PackageDependencyDto(editedPackageDependency);
        return packageDependenciesApi.updatePackageDependencyAsync(projectId, editedPackageDependency.getId(), savePackageDependencyRequestDto);
    }

    public Observable<PackageDependency> deletePackageDependency(PackageDependency deletedPackageDependency, long projectId){
        // Only the server is asked to delete; the local record is not touched here.
        return packageDependenciesApi.deletePackageDependencyAsync(projectId, deletedPackageDependency.getId());
    }

    /**
     * Invalidates all data.
     */
    @Override
    public void invalidateCache(Context context) {
        // When this is called through ManagersHolder, the default Realm has already been emptied
        // before this delete runs.
        packageDependenciesDao.deleteAllSync();

        packageDependenciesDao.closeReadRealmInstances(context);
    }
}
