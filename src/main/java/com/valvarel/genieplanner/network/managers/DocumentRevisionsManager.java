/*
 * Loads document revisions for a project or team from the API and stores them through the
 * revisions DAO, and picks the revision that counts as current for a document. Every download path
 * stamps each revision with the requested project id before saving or synchronising, through one
 * of two overloads of setProjectOnDocumentRevisions. getLatestRevisionForDocument reads stored
 * revisions, looks up each one's release through the releases DAO, and ranks them by release date
 * and then by creation time. Offline, the loaders emit a single null instead of calling the API.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao;
import com.valvarel.genieplanner.data.dto.compare.request.DocumentRevisionsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetDocumentRevisionsCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.DocumentRelease;
import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.valvarel.genieplanner.network.api.DocumentRevisionsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DocumentRevisionsManager extends AbstractBaseEntityManager<DocumentRevision> implements IApiManager
{
    @Inject
    DocumentRevisionsApi documentRevisionsApi;

    @Inject
    NetworkUtil networkUtil;

    @Inject
    IDocumentRevisionsDao documentRevisionsDao;

    @Inject
    IDocumentReleasesDao documentReleasesDao;

    @Override
    protected IDao<DocumentRevision> getEntityDao()
    {
        return documentRevisionsDao;
    }

    public Observable<Void> loadDocumentRevisionsForProject(long projectId)
    {
        if (networkUtil.isConnected())
        {
            // Between unwrapping and saving, each revision gets projectId set, so stored revisions
            // carry the value that the compare-all requests below filter local data by.
            return documentRevisionsApi.getDocumentRevisionsForProjectAsync(projectId)
                    .map(documentRevisionsDao::unwrapEntitiesFromDto)
                    .map(documentRevisions -> setProjectOnDocumentRevisions(documentRevisions, projectId))
                    .map(documentRevisionsDao::saveSync);
        }
        else
        {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadDocumentRevisionsChangesForProjectFromApi(long projectId)
    {
        if (networkUtil.isConnected())
        {
            // The lambda resolves to the response-DTO overload, which stamps the entities inside
            // the reply before synchronizeComparedEntities applies it.
            return
                    documentRevisionsApi.getDocumentRevisionsForProjectByCompareAllAsync(projectId,
                            new DocumentRevisionsCompareAllRequestDto(
                                    documentRevisionsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                            .map(dto -> setProjectOnDocumentRevisions(dto, projectId))
                            .map(documentRevisionsDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadDocumentRevisionsChangesForTeamFromApi(long projectId, long teamId)
    {
        if (networkUtil.isConnected())
        {
            // As in the project variant, teamId goes only to the API; the local comparison data is
            // chosen by projectId.
            return documentRevisionsApi.getDocumentRevisionsForTeamByCompareAllAsync(projectId, teamId,
                    new DocumentRevisionsCompareAllRequestDto(
                            documentRevisionsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                    .map(dto -> setProjectOnDocumentRevisions(dto, projectId))
                    .map(documentRevisionsDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    @Override
    public void invalidateCache(Context context)
    {
        documentRevisionsDao.deleteAllSync();
        documentRevisionsDao.closeReadRealmInstances(context);
    }

    /**
     * Sets projectId on each revision in place and returns the same list, so it can sit in a map
     * step; an empty list passes through unchanged.
     */
    private List<DocumentRevision> setProjectOnDocumentRevisions(List<DocumentRevision> documentRevisions, long projectId)
    {
        for (DocumentRevision documentRevision : documentRevisions)
        {
            documentRevision.setProjectId(projectId);
        }
        return documentRevisions;
    }

    /**
     * Stamps the entity list held by the response and returns the same response object, so the
     * synchronising step receives the updated revisions.
     */
    private GetDocumentRevisionsCompareAllResponseDto setProjectOnDocumentRevisions(GetDocumentRevisionsCompareAllResponseDto responseDto, long projectId)
    {
        setProjectOnDocumentRevisions(responseDto.getEntities(), projectId);
        return responseDto;
    }

    /**
     * The winner is the revision whose release has the latest release date, and on equal dates the
     * one created later. For example, revisions A (created 3, release date 10), B (created 2, date
     * 12) and C (created 1, date 12) are visited as A, B, C: A sets the latest date to 10, B
     * replaces it with 12, and C ties at 12 but was created earlier, so B is returned.
     */
    public DocumentRevision getLatestRevisionForDocument(long documentId)
    {
        Date latestDate = null;
        DocumentRevision latestRevision = null;
        // The cast requires findByDocument to return RealmResults, because the sort on the next
        // line is the Realm one.
        RealmResults<DocumentRevision> revisions = (RealmResults<DocumentRevision>) documentRevisionsDao.findByDocument(documentId);
        // Descending createdAt order means that, for a given release date, the newest revision is
        // met first.
        RealmResults<DocumentRevision> orderedRevisions = revisions.sort("createdAt", Sort.DESCENDING);
        for (DocumentRevision revision : orderedRevisions)
        {
            // Each revision's release must be stored locally, since getReleaseDate is called on
            // the result without a null check.
            DocumentRelease release = documentReleasesDao.findById(revision.getDocumentReleaseId());
            Date releaseDate = release.getReleaseDate();
            // Revisions without a release date are skipped
            if (releaseDate == null)
            {
                continue;
            }
            // Take this revision if its release is the first seen or newer than the latest one
            if (latestDate == null || latestDate.before(releaseDate))
            {
                latestDate = release.getReleaseDate();
                latestRevision = revision;
            }
            else if (latestDate.compareTo(releaseDate) == 0 && latestRevision.getCreatedAt().before(revision.getCreatedAt()))
            {
                // On an equal release date, the revision with the later createdAt replaces the
                // current one.
                latestRevision = revision;
            }
        }
        // Null when the document has no revisions or none of their releases has a release date.
        return latestRevision;
    }
}
