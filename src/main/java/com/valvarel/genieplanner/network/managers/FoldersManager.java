/*
 * Fetches folders from the server, stores them through the folders DAO, and reads or detaches
 * locally stored folders. Both loading methods check connectivity first. When offline they return
 * an Observable emitting a single null, the same item as after a successful load, so callers
 * cannot tell the two apart. Injection supplies the DAO, API and network utility, and getEntityDao
 * hands the DAO to the base class.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IFoldersDao;
import com.valvarel.genieplanner.data.dto.compare.request.FoldersCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.network.api.FoldersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * ApiDataManager for {@link Folder}
 */
@Singleton
public class FoldersManager extends AbstractBaseEntityManager<Folder>
        implements IApiManager {

    @Inject
    IFoldersDao foldersDao;

    @Inject
    FoldersApi foldersApi;

    @Inject
    NetworkUtil networkUtil;



    @SuppressWarnings("unchecked")
    @Override
    protected IDao<Folder> getEntityDao() {
        return foldersDao;
    }

    /**
     * Loads folders for the project with given id using API and saves them locally.
     *
     * @return Observable that emits null item after successful operation.
     */
    public Observable<Void> loadFoldersForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // Server DTOs are unwrapped into Folder entities and then saved synchronously; the
            // Observable emits whatever saveSync returns.
            return foldersApi.getFoldersForProject(projectId)
                    .map(foldersDao::unwrapEntitiesFromDto)
                    .map(foldersDao::saveSync);
        }
        return Observable.just(null);
    }

    public Observable<Void> loadFoldersChangesForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // The local comparison data for rows whose projectId field matches is gathered when
            // this method is called, not on subscription. The server's answer is then merged into
            // storage by synchronizeComparedEntities.
            return foldersApi.getFoldersForProjectByCompareAll(projectId, new FoldersCompareAllRequestDto(
                    foldersDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)
            )).map(foldersDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    public List<Folder> findFoldersWithParent(long projectId, Long parentId) {
        return foldersDao.findByParentAndProject(parentId, projectId);
    }

    public List<Folder> detachFolders(List<Folder> folders) {
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm yields unmanaged copies, which stay readable after the instance is closed
        // on the next line; the input must be managed, valid Realm objects.
        List<Folder> realmItems = realm.copyFromRealm(folders);
        realm.close();
        return realmItems;
    }

    public Folder getFolderForId(long folderId) {
        return foldersDao.findById(folderId);
    }

    /**
     * Invalidates all data.
     */
    @Override
    public void invalidateCache(Context context) {
        // When this is called through ManagersHolder, the default Realm has already been emptied
        // before this delete runs.
        foldersDao.deleteAllSync();

        foldersDao.closeReadRealmInstances(context);
    }
}
