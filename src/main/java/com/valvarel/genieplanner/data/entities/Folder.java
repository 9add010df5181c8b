package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.dao.AttachmentsDao;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A files folder of a team within a project. Subfolders point to their parent by
 * parentFolderId, which is null at the top level.
 */
public class Folder extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_FolderRealmProxyInterface {
    @PrimaryKey
    protected long id;
    private String name;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    private long authorId;
    private Long parentFolderId;
    private long teamId;
    private long projectId;
    private RealmList<Attachment> attachments;

    /**
     * Not persisted: the server sends the contents as ids, resolved into attachments on saving.
     */
    @IdCollectionField(entityClass = Attachment.class, entityDao = AttachmentsDao.class, realmFieldName = "attachments")
    @Ignore
    private List<Long> attachmentsIds;

    public Folder() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$attachments(new RealmList<Attachment>());
        attachmentsIds = new ArrayList<>();
    }

    public RealmList<Attachment> getAttachments() {
        return realmGet$attachments();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getTeamId() {
        return realmGet$teamId();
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
    public String getHash() {
        return realmGet$hash();
    }

    @Override
    public void setHash(String hash) {
        realmSet$hash(hash);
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
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String value) {
        this.hash = value;
    }

    @Override
    public long realmGet$authorId() {
        return authorId;
    }

    @Override
    public void realmSet$authorId(long value) {
        this.authorId = value;
    }

    @Override
    public Long realmGet$parentFolderId() {
        return parentFolderId;
    }

    @Override
    public void realmSet$parentFolderId(Long value) {
        this.parentFolderId = value;
    }

    @Override
    public long realmGet$teamId() {
        return teamId;
    }

    @Override
    public void realmSet$teamId(long value) {
        this.teamId = value;
    }

    @Override
    public long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(long value) {
        this.projectId = value;
    }

    @Override
    public RealmList<Attachment> realmGet$attachments() {
        return attachments;
    }

    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        this.attachments = value;
    }
}
