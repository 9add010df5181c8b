/*
 * Fetches document releases for a project from the API and stores them through the releases DAO,
 * either as a full download that is saved as is or as a compare-all exchange that sends local
 * comparison data and applies the server's reply. All three loaders check connectivity first and
 * return an Observable that emits one null when offline, so callers chain them the same way in
 * both cases.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.data.dto.compare.request.DocumentReleasesCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.DocumentRelease;
import com.valvarel.genieplanner.network.api.DocumentReleasesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DocumentReleasesManager extends AbstractBaseEntityManager<DocumentRelease> implements IApiManager
{
    @Inject
    DocumentReleasesApi documentReleasesApi;

    @Inject
    IDocumentReleasesDao documentReleasesDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<DocumentRelease> getEntityDao()
    {
        return documentReleasesDao;
    }

    /**
     * Full download: the response is unwrapped to release entities and written with saveSync,
     * without sending anything about what is already stored.
     */
    public Observable<Void> loadDocumentReleasesForProject(long projectId)
    {
        if (networkUtil.isConnected())
        {
            return documentReleasesApi.getDocumentReleasesForProjectAsync(projectId)
                    .map(documentReleasesDao::unwrapEntitiesFromDto)
                    .map(documentReleasesDao::saveSync);
        }
        else
        {
            // Observable.just(null) emits one null item and completes, so subscribers still get an
            // item and completion with no request made.
            return Observable.just(null);
        }
    }

    public Observable<Void> loadDocumentReleasesChangesForProjectFromApi(long projectId)
    {
        if (networkUtil.isConnected())
        {
            // Local comparison data for this project is read from the DAO as soon as the method is
            // called, then the server's reply is handed to synchronizeComparedEntities.
            return
                    documentReleasesApi.getDocumentReleasesForProjectByCompareAllAsync(projectId,
                            new DocumentReleasesCompareAllRequestDto(
                                    documentReleasesDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                            .map(documentReleasesDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadDocumentReleasesChangesForTeamFromApi(long projectId, long teamId)
    {
        if (networkUtil.isConnected())
        {
            // The team id is sent only to the API; the local comparison data is still selected by
            // projectId alone.
            return
                    documentReleasesApi.getDocumentReleasesForTeamByCompareAllAsync(projectId, teamId,
                            new DocumentReleasesCompareAllRequestDto(
                                    documentReleasesDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                            .map(documentReleasesDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    @Override
    public void invalidateCache(Context context)
    {
        // Removes every stored release, then closes the read Realm instances held for the given
        // context.
        documentReleasesDao.deleteAllSync();
        documentReleasesDao.closeReadRealmInstances(context);
    }
}
