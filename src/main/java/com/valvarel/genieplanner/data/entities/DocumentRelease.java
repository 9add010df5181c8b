package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A release of drawings within a project and team; revisions link to it by documentReleaseId.
 */
public class DocumentRelease extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxyInterface {
    private RealmList<DocumentRevision> documentRevisions;
    @PrimaryKey
    protected long id;
    private String name;
    private Date releasedAt;
    private Long releasedByMemberId;
    private long teamId;
    private long projectId;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    private long authorMemberId;
    private String reason;
    private RealmList<LongRealmWrapper> attachmentsIds;
    private Long zipAttachmentId;
    private boolean hidden;
    private String references;
    private Date releaseDate;
    private String message;
    private Date lastAmendAt;
    private boolean duringAmend;
    private RealmList<StringStringMap> amendValues;

    public DocumentRelease() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Date getReleaseDate() {
        return realmGet$releaseDate();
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
    public RealmList<DocumentRevision> realmGet$documentRevisions() {
        return documentRevisions;
    }

    @Override
    public void realmSet$documentRevisions(RealmList<DocumentRevision> value) {
        this.documentRevisions = value;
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
    public Date realmGet$releasedAt() {
        return releasedAt;
    }

    @Override
    public void realmSet$releasedAt(Date value) {
        this.releasedAt = value;
    }

    @Override
    public Long realmGet$releasedByMemberId() {
        return releasedByMemberId;
    }

    @Override
    public void realmSet$releasedByMemberId(Long value) {
        this.releasedByMemberId = value;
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
    public long realmGet$authorMemberId() {
        return authorMemberId;
    }

    @Override
    public void realmSet$authorMemberId(long value) {
        this.authorMemberId = value;
    }

    @Override
    public String realmGet$reason() {
        return reason;
    }

    @Override
    public void realmSet$reason(String value) {
        this.reason = value;
    }

    @Override
    public RealmList<LongRealmWrapper> realmGet$attachmentsIds() {
        return attachmentsIds;
    }

    @Override
    public void realmSet$attachmentsIds(RealmList<LongRealmWrapper> value) {
        this.attachmentsIds = value;
    }

    @Override
    public Long realmGet$zipAttachmentId() {
        return zipAttachmentId;
    }

    @Override
    public void realmSet$zipAttachmentId(Long value) {
        this.zipAttachmentId = value;
    }

    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean value) {
        this.hidden = value;
    }

    @Override
    public String realmGet$references() {
        return references;
    }

    @Override
    public void realmSet$references(String value) {
        this.references = value;
    }

    @Override
    public Date realmGet$releaseDate() {
        return releaseDate;
    }

    @Override
    public void realmSet$releaseDate(Date value) {
        this.releaseDate = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }

    @Override
    public Date realmGet$lastAmendAt() {
        return lastAmendAt;
    }

    @Override
    public void realmSet$lastAmendAt(Date value) {
        this.lastAmendAt = value;
    }

    @Override
    public boolean realmGet$duringAmend() {
        return duringAmend;
    }

    @Override
    public void realmSet$duringAmend(boolean value) {
        this.duringAmend = value;
    }

    @Override
    public RealmList<StringStringMap> realmGet$amendValues() {
        return amendValues;
    }

    @Override
    public void realmSet$amendValues(RealmList<StringStringMap> value) {
        this.amendValues = value;
    }
}
