/*
 * Fetches a project's documents from the API into the documents DAO and builds the list a team is
 * shown. prepareLoadedData combines three sources: documents from the DAO, each document's latest
 * revision from DocumentRevisionsManager, and that revision's attachment from AttachmentsManager.
 * It writes these links inside Realm transactions, copies the result out of Realm, and drops
 * documents whose latest revision is hidden. The loaders emit a single null when offline.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentsDao;
import com.valvarel.genieplanner.data.dto.compare.request.DocumentsCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Document;
import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.valvarel.genieplanner.network.api.DocumentsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DocumentsManager extends AbstractBaseEntityManager<Document> implements IApiManager
{
    @Inject
    DocumentsApi documentsApi;

    @Inject
    IDocumentsDao documentsDao;

    @Inject
    NetworkUtil networkUtil;

    @Inject
    DocumentRevisionsManager documentRevisionsManager;

    @Inject
    AttachmentsManager attachmentsManager;

    @Override
    protected IDao<Document> getEntityDao()
    {
        return documentsDao;
    }

    public Observable<Void> loadDocumentsForProject(long projectId)
    {
        if (networkUtil.isConnected())
        {
            // Full download: the API reply is unwrapped to document entities and saved with
            // saveSync.
            return
                    documentsApi.getDocumentsForProjectAsync(projectId)
                            .map(documentsDao::unwrapEntitiesFromDto)
                            .map(documentsDao::saveSync);
        }
        else
        {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadDocumentsChangesForProjectFromApi(long projectId)
    {
        if (networkUtil.isConnected())
        {
            // Local comparison data filtered by projectId is read when this method is called, and
            // the server's reply is applied by synchronizeComparedEntities.
            return
                    documentsApi.getDocumentsForProjectByCompareAllAsync(projectId,
                            new DocumentsCompareAllRequestDto(
                                    documentsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                            .map(documentsDao::synchronizeComparedEntities);
        }
        else
        {
            return Observable.just(null);
        }
    }

    public List<Document> getDocumentsForTeam(long projectId, long teamId)
    {
        return documentsDao.findByProjectAndTeam(projectId, teamId);
    }

    /**
     * Returns detached copies of the team's documents, each carrying its latest revision and that
     * revision's attachment, with hidden documents removed.
     */
    public List<Document> prepareLoadedData(long projectId, long teamId)
    {
        List<Document> documents = getDocumentsForTeam(projectId, teamId);
        // This default Realm is used for the write transactions and the copy, and it is closed
        // only after copyFromRealm has detached the results.
        Realm realm = Realm.getDefaultInstance();
        for (Document document : documents)
        {
            DocumentRevision latestRevisionForDocument = documentRevisionsManager.getLatestRevisionForDocument(document.getId());
            // Fields on these Realm-managed objects are set inside a write transaction, with one
            // transaction run for each document.
            realm.executeTransaction((transactionRealm) ->
            {
                // A document with no dated revision gets a null latest revision and is still
                // treated as visible later.
                if (latestRevisionForDocument != null)
                {
                    latestRevisionForDocument.setAttachment(attachmentsManager.getAttachment(latestRevisionForDocument.getAttachmentId()));
                }
                document.setLatestRevision(latestRevisionForDocument);
            });
        }
        // copyFromRealm detaches the documents together with their linked revisions, so the
        // returned list stays readable after realm.close().
        List<Document> copiedDocuments = realm.copyFromRealm(documents);
        realm.close();
        return visibleDocuments(copiedDocuments);
    }

    /**
     * Hidden documents are collected first and removed afterwards, because removing from the list
     * while the for-each loop runs over it could throw ConcurrentModificationException; documents
     * without a latest revision are kept.
     */
    private List<Document> visibleDocuments(List<Document> documents)
    {
        List<Document> hiddenDocuments = new ArrayList<>();
        for (Document document : documents)
        {
           if (document.getLatestRevision() != null && document.getLatestRevision().isHidden()) hiddenDocuments.add(document);
        }
        documents.removeAll(hiddenDocuments);
        return documents;
    }

    @Override
    public void invalidateCache(Context context)
    {
        // Deletes every stored document, then closes the read Realm instances for the given
        // context.
        documentsDao.deleteAllSync();
        documentsDao.closeReadRealmInstances(context);
    }
}
