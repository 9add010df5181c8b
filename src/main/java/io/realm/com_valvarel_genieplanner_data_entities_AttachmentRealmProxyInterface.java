/*
 * Declares paired realmGet$/realmSet$ accessors, one pair per stored field of an attachment
 * record, so Realm can read and write each field through a single typed contract. The record holds
 * its identity (id, hash, createdAt, updatedAt), several URL strings for different image sizes, a
 * local file path and file metadata. Each getter and setter of a pair uses the same Java type, so
 * a value stored through a setter comes back with that type.
 */
package io.realm;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_AttachmentRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * fileUpdatedAt is a String, unlike the Date-typed createdAt and updatedAt, so callers parse
     * or compare it as text.
     */
    public String realmGet$fileUpdatedAt();
    public void realmSet$fileUpdatedAt(String value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * Primitive boolean, so this flag can never be null and reads as false until it is set.
     */
    public boolean realmGet$uploaded();
    public void realmSet$uploaded(boolean value);
    public String realmGet$displayName();
    public void realmSet$displayName(String value);
    public String realmGet$mediumSizeUrl();
    public void realmSet$mediumSizeUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public String realmGet$largeSizeUrl();
    public void realmSet$largeSizeUrl(String value);
    public String realmGet$dashboardSizeUrl();
    public void realmSet$dashboardSizeUrl(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * An int, so the largest size it can hold is 2,147,483,647.
     */
    public int realmGet$fileSize();
    public void realmSet$fileSize(int value);
    public String realmGet$localFileUrl();
    public void realmSet$localFileUrl(String value);
    public String realmGet$fileContentType();
    public void realmSet$fileContentType(String value);
    public String realmGet$fileExtension();
    public void realmSet$fileExtension(String value);
    public String realmGet$fileName();
    public void realmSet$fileName(String value);
    public String realmGet$attachmentFileName();
    public void realmSet$attachmentFileName(String value);
}
