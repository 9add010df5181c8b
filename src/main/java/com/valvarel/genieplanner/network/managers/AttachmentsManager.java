/*
 * Singleton that loads attachments for packages, folders or all data from the API into
 * IAttachmentsDao, and reads stored attachments back. Each fetch checks NetworkUtil when it is
 * called, not when the result is subscribed. When connected, it returns the API observable mapped
 * through the DAO: a full list is unwrapped and saved, or a compare-all request is built from
 * local comparison data and its reply is synchronized. When offline, it returns an observable of a
 * single null. The link-token and report methods follow the same API-then-store pattern.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;
import android.net.Uri;

import com.valvarel.genieplanner.data.dao.api.IAttachmentsDao;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dto.compare.request.AttachmentsCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.valueobjects.AttachmentLinkToken;
import com.valvarel.genieplanner.network.api.AttachmentsApi;
import com.valvarel.genieplanner.network.api.ReportsAttachmentsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class AttachmentsManager extends AbstractBaseEntityManager<Attachment> implements IApiManager {
    @Inject
    AttachmentsApi attachmentsApi;
    @Inject
    ReportsAttachmentsApi reportsAttachmentsApi;
    @Inject
    IAttachmentsDao attachmentsDao;
    @Inject
    IPackagesDao packagesDao;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<Attachment> getEntityDao() {
        return attachmentsDao;
    }

    public Observable<Void> getAttachmentsForPackageFromApi(Package p) {
        if (networkUtil.isConnected()) {
            return attachmentsApi.getAttachmentsForPackageAsync(p.getId())
                    .map(attachmentsDao::unwrapEntitiesFromDto)
                    .map(attachmentsDao::saveSync);
        } else {
            // Observable.just(null) emits one null Void and completes, so subscribers finish
            // without any network work.
            return Observable.just(null);
        }
    }

    public Observable<Void> loadAttachmentsChangesForPackageFromApi(Package p) {
        if (networkUtil.isConnected()) {
            // The comparison data comes from the package's current attachment relation and is
            // gathered immediately, before the request is subscribed; the reply goes to
            // synchronizeComparedEntities.
            return attachmentsApi.getAttachmentsForPackageByCompareAllAsync(p.getId(), new AttachmentsCompareAllRequestDto(
                            attachmentsDao.getExistingEntitiesComparisonDataExplicitly(p.getAttachments())
                    ))
                    .map(attachmentsDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> getAttachmentsForFolderFromApi(Folder f) {
        if (networkUtil.isConnected()) {
            return attachmentsApi.getAttachmentsForFolderAsync(f.getId())
                    .map(attachmentsDao::unwrapEntitiesFromDto)
                    .map(attachmentsDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadAttachmentsChangesForFolderFromApi(Folder f) {
        if (networkUtil.isConnected()) {
            return attachmentsApi.getAttachmentsForFolderByCompareAllAsync(f.getId(), new AttachmentsCompareAllRequestDto(
                            attachmentsDao.getExistingEntitiesComparisonDataExplicitly(f.getAttachments())
                    ))
                    .map(attachmentsDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> getAttachmentsFromApi() {
        if (networkUtil.isConnected()) {
            return attachmentsApi.getAttachmentsAsync()
                    .map(attachmentsDao::unwrapEntitiesFromDto)
                    .map(attachmentsDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadAttachmentsChangesFromApi() {
        if (networkUtil.isConnected()) {
            return attachmentsApi.getAttachmentsByCompareAllAsync(new AttachmentsCompareAllRequestDto(
                            attachmentsDao.getExistingEntitiesComparisonDataImplicitly(null, 0L)
                    ))
                    .map(attachmentsDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<AttachmentLinkToken> getLinkWithToken(Attachment a)
    {
        // No connectivity check here, unlike the other fetches; the token request is made whenever
        // the observable is subscribed.
        return attachmentsApi.getTokenAsync(a.getId())
                .map(getTokenResponseDto -> {
                    Uri linkUri = Uri.parse(a.getUrl());
                    Uri.Builder uriBuilder = linkUri.buildUpon();
                    // For an attachment URL with path /files/7, the result is
                    // /files/7?sll=true&token=abc; appendQueryParameter keeps any existing query
                    // and encodes the token.
                    uriBuilder.appendQueryParameter("sll", "true");
                    uriBuilder.appendQueryParameter("token", getTokenResponseDto.token);

                    AttachmentLinkToken alt = new AttachmentLinkToken();
                    alt.attachmentId = a.getId();
                    alt.token = getTokenResponseDto.token;
                    alt.url = uriBuilder.build();
                    return alt;
                });
    }

    public Observable<Void> getReportAttachmentsForPackageFromApi(long packageServerId)
    {
        if (networkUtil.isConnected()) {
            return reportsAttachmentsApi.getReportsAttachmentsForPackage(packageServerId)
                    .map(getReportsAttachmentsResponseDto -> packagesDao.saveSyncReportAttachments(getReportsAttachmentsResponseDto, packageServerId));
        } else {
            return Observable.just(null);
        }
    }

    @Override
    public void invalidateCache(Context context) {
        // All stored attachments are deleted first, then this DAO's read Realm instances are
        // closed with the given context.
        attachmentsDao.deleteAllSync();
        attachmentsDao.closeReadRealmInstances(context);
    }
    /////////////////////// Data querying
    public OrderedRealmCollection<Attachment> getAttachmentsForPackage(Package parentPackage) {
        // Returns the package's managed Realm list rather than a copy, so it is tied to the Realm
        // the package came from.
        return parentPackage.getAttachments();
    }

    public OrderedRealmCollection<Attachment> getAttachmentsForFolder(Folder parentFolder) {
        return parentFolder.getAttachments();
    }

    public Attachment getAttachment(long attachmentId)
    {
        return attachmentsDao.findById(attachmentId);
    }

    public List<Attachment> detachAttachments(List<Attachment> attachments) {
        // copyFromRealm returns unmanaged copies, so the list stays usable after this default
        // instance is closed.
        Realm realm = Realm.getDefaultInstance();
        List<Attachment> detachedAttachments = realm.copyFromRealm(attachments);
        realm.close();
        return detachedAttachments;
    }
}
