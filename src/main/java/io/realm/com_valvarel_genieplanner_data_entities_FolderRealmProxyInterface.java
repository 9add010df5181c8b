/*
 * Accessor contract for a folder in a project and team, with an author, an optional parent folder
 * and a RealmList of linked attachments.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_FolderRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public long realmGet$authorId();
    public void realmSet$authorId(long value);
    /**
     * parentFolderId is a nullable Long, so null can mark a folder with no parent, while authorId,
     * teamId and projectId are primitive longs that cannot be null.
     */
    public Long realmGet$parentFolderId();
    public void realmSet$parentFolderId(Long value);
    public long realmGet$teamId();
    public void realmSet$teamId(long value);
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    /**
     * The folder holds Attachment records as links, so each entry is read through its own
     * accessors.
     */
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
}
