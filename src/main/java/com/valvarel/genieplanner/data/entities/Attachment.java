/*
 * Holds one stored attachment record for the Realm database: server URLs for several image sizes,
 * file metadata, a local file path and an upload flag, plus the id, timestamps and hash required
 * by IBaseHashedEntity. Every public getter and setter goes through a realmGet$/realmSet$ accessor
 * instead of touching a field directly. For an object managed by Realm, the generated proxy
 * subclass overrides those accessors to read and write the database. On an unmanaged instance they
 * simply read and write the fields below. Identity is the primary-key id alone, which both equals
 * and hashCode use.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Attachment extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_AttachmentRealmProxyInterface {
    /**
     * Exact, case-sensitive MIME strings that isSupportedByImageView accepts; a value such as
     * "image/PNG" or "image/svg+xml" is not in the list and is rejected.
     */
    private static List<String> SUPPORTED_CONTENT_TYPES = new ArrayList<>(Arrays.asList(
            "image/jpeg",
            "image/jpg",
            "image/png",
            "image/bmp",
            "image/gif",
            "image/webp"
    ));

    /**
     * Primary key: Realm keeps ids unique within the table, and equals and hashCode compare only
     * this value.
     */
    @PrimaryKey
    protected long id;

    protected Date updatedAt;
    protected Date createdAt;
    protected String hash;

    private String url;
    private String displayName;
    private String fileName;
    /**
     * Kept as text exactly as received; nothing here parses it into a date, unlike updatedAt and
     * createdAt.
     */
    private String fileUpdatedAt;
    private String fileExtension;
    private String fileContentType;
    /**
     * Held as an int, so a size above Integer.MAX_VALUE bytes cannot be stored.
     */
    private int fileSize;

    private String attachmentFileName;

    // download URLs
    private String mediumSizeUrl;
    private String thumbnailUrl;
    private String dashboardSizeUrl;
    private String largeSizeUrl;

    /**
     * Set independently of the remote download URLs above; nothing in this class derives one from
     * the other.
     */
    private String localFileUrl;
    /**
     * A new instance starts as false until setUploaded changes it.
     */
    private boolean uploaded;

    public Attachment() {
        // A managed copy is a generated proxy subclass, and injecting the object context lets its
        // accessors find the Realm and row it belongs to. On a plain new Attachment the check is
        // false and nothing happens.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True only when the stored content type is one of the listed image types. A null content type
     * returns false because the list holds no null.
     */
    public boolean isSupportedByImageView() {
        return SUPPORTED_CONTENT_TYPES.contains(realmGet$fileContentType());
    }

    public String getFileContentType() {
        return realmGet$fileContentType();
    }

    public void setFileContentType(String fileContentType) {
        realmSet$fileContentType(fileContentType);
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public String getAttachmentFileName() {
        return realmGet$attachmentFileName();
    }

    public void setAttachmentFileName(String attachmentFileName) {
        realmSet$attachmentFileName(attachmentFileName);
    }

    public int getFileSize() {
        return realmGet$fileSize();
    }

    public void setFileSize(int fileSize) {
        realmSet$fileSize(fileSize);
    }

    public boolean isUploaded() {
        return realmGet$uploaded();
    }

    public void setUploaded(boolean isUploaded) {
        realmSet$uploaded(isUploaded);
    }

    // Getters / Setters
    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getMediumSizeUrl() {
        return realmGet$mediumSizeUrl();
    }

    public void setMediumSizeUrl(String mediumSizeUrl) {
        realmSet$mediumSizeUrl(mediumSizeUrl);
    }

    public String getThumbnailUrl() {
        return realmGet$thumbnailUrl();
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        realmSet$thumbnailUrl(thumbnailUrl);
    }

    public String getDashboardSizeUrl() {
        return realmGet$dashboardSizeUrl();
    }

    public void setDashboardSizeUrl(String dashboardSizeUrl) {
        realmSet$dashboardSizeUrl(dashboardSizeUrl);
    }

    public String getLargeSizeUrl() {
        return realmGet$largeSizeUrl();
    }

    public void setLargeSizeUrl(String largeSizeUrl) {
        realmSet$largeSizeUrl(largeSizeUrl);
    }

    public String getFileExtension() {
        return realmGet$fileExtension();
    }

    public void setFileExtension(String fileExtension) {
        realmSet$fileExtension(fileExtension);
    }

    public String getDisplayName() {
        return realmGet$displayName();
    }

    public void setDisplayName(String displayName) {
        realmSet$displayName(displayName);
    }

    public String getFileUpdatedAt() {
        return realmGet$fileUpdatedAt();
    }

    public void setFileUpdatedAt(String fileUpdatedAt) {
        realmSet$fileUpdatedAt(fileUpdatedAt);
    }

    public String getLocalFileUrl() {
        return realmGet$localFileUrl();
    }

    public void setLocalFileUrl(String localFileUrl) {
        realmSet$localFileUrl(localFileUrl);
    }

    // Overrides

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any Realm read.
        if (this == o) {
            return true;
        }

        // Also rejects null, since instanceof is false for null; a managed proxy passes because it
        // subclasses Attachment.
        if (!(o instanceof Attachment)) {
            return false;
        }

        Attachment that = (Attachment) o;

        // Equality is by id only. Two objects with different fields but the same id are equal, and
        // so are two new unsaved objects whose id is still 0.
        return realmGet$id() == that.realmGet$id();

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits the way Long.hashCode does: for id 0x100000002, high
        // word 1 XOR low word 2 gives 3. It stays consistent with equals because both depend only
        // on the id.
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public void setId(long id) {
        realmSet$id(id);
    }

    @Override
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Override
    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    @Override
    public String getHash() {
        return realmGet$hash();
    }

    @Override
    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    // Realm proxy accessors

    @Override
    public String realmGet$attachmentFileName() {
        // These are the unmanaged fallbacks, and a generated proxy overrides each accessor in this
        // section. For that reason the public accessors above must keep calling them rather than
        // reading fields directly.
        return attachmentFileName;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$dashboardSizeUrl() {
        return dashboardSizeUrl;
    }

    @Override
    public String realmGet$displayName() {
        return displayName;
    }

    @Override
    public String realmGet$fileContentType() {
        return fileContentType;
    }

    @Override
    public String realmGet$fileExtension() {
        return fileExtension;
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public int realmGet$fileSize() {
        return fileSize;
    }

    @Override
    public String realmGet$fileUpdatedAt() {
        return fileUpdatedAt;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$largeSizeUrl() {
        return largeSizeUrl;
    }

    @Override
    public String realmGet$localFileUrl() {
        return localFileUrl;
    }

    @Override
    public String realmGet$mediumSizeUrl() {
        return mediumSizeUrl;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public boolean realmGet$uploaded() {
        return uploaded;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$attachmentFileName(String attachmentFileName) {
        // Plain field write on an unmanaged object. On a managed object the proxy override
        // performs the write instead, and Realm requires that to happen inside a write
        // transaction.
        this.attachmentFileName = attachmentFileName;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$dashboardSizeUrl(String dashboardSizeUrl) {
        this.dashboardSizeUrl = dashboardSizeUrl;
    }

    @Override
    public void realmSet$displayName(String displayName) {
        this.displayName = displayName;
    }

    @Override
    public void realmSet$fileContentType(String fileContentType) {
        this.fileContentType = fileContentType;
    }

    @Override
    public void realmSet$fileExtension(String fileExtension) {
        this.fileExtension = fileExtension;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$fileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public void realmSet$fileUpdatedAt(String fileUpdatedAt) {
        this.fileUpdatedAt = fileUpdatedAt;
    }

    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$largeSizeUrl(String largeSizeUrl) {
        this.largeSizeUrl = largeSizeUrl;
    }

    @Override
    public void realmSet$localFileUrl(String localFileUrl) {
        this.localFileUrl = localFileUrl;
    }

    @Override
    public void realmSet$mediumSizeUrl(String mediumSizeUrl) {
        this.mediumSizeUrl = mediumSizeUrl;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$uploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
