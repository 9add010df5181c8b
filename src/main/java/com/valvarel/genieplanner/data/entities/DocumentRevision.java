package com.valvarel.genieplanner.data.entities;


import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * One revision of a document (drawing). The attachment link is resolved from attachmentId when
 * revisions are synchronised.
 */
public class DocumentRevision extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxyInterface {
    @PrimaryKey
    protected long id;
    private String tmpDocNumber;
    private String number;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    private boolean hidden;
    private boolean status;
    private long projectMemberId;
    private long attachmentId;
    private Date lastAmendAt;
    private boolean duringAmend;
    private AmendValues amendValues;
    private boolean released;
    private boolean revisionStatus;
    private String title;
    private String documentNumber;
    private Long documentId;
    private Long projectId;
    private Long documentReleaseId;
    private Attachment attachment;

    public DocumentRevision() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Attachment getAttachment() {
        return realmGet$attachment();
    }

    public void setAttachment(Attachment attachment) {
        realmSet$attachment(attachment);
    }

    public long getAttachmentId() {
        return realmGet$attachmentId();
    }

    public Long getDocumentReleaseId() {
        return realmGet$documentReleaseId();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public boolean isHidden() {
        return realmGet$hidden();
    }

    public void setProjectId(Long projectId) {
        realmSet$projectId(projectId);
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
    public String realmGet$tmpDocNumber() {
        return tmpDocNumber;
    }

    @Override
    public void realmSet$tmpDocNumber(String value) {
        this.tmpDocNumber = value;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public void realmSet$number(String value) {
        this.number = value;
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
    public boolean realmGet$hidden() {
        return hidden;
    }

    @Override
    public void realmSet$hidden(boolean value) {
        this.hidden = value;
    }

    @Override
    public boolean realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(boolean value) {
        this.status = value;
    }

    @Override
    public long realmGet$projectMemberId() {
        return projectMemberId;
    }

    @Override
    public void realmSet$projectMemberId(long value) {
        this.projectMemberId = value;
    }

    @Override
    public long realmGet$attachmentId() {
        return attachmentId;
    }

    @Override
    public void realmSet$attachmentId(long value) {
        this.attachmentId = value;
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
    public AmendValues realmGet$amendValues() {
        return amendValues;
    }

    @Override
    public void realmSet$amendValues(AmendValues value) {
        this.amendValues = value;
    }

    @Override
    public boolean realmGet$released() {
        return released;
    }

    @Override
    public void realmSet$released(boolean value) {
        this.released = value;
    }

    @Override
    public boolean realmGet$revisionStatus() {
        return revisionStatus;
    }

    @Override
    public void realmSet$revisionStatus(boolean value) {
        this.revisionStatus = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
    }

    @Override
    public String realmGet$documentNumber() {
        return documentNumber;
    }

    @Override
    public void realmSet$documentNumber(String value) {
        this.documentNumber = value;
    }

    @Override
    public Long realmGet$documentId() {
        return documentId;
    }

    @Override
    public void realmSet$documentId(Long value) {
        this.documentId = value;
    }

    @Override
    public Long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(Long value) {
        this.projectId = value;
    }

    @Override
    public Long realmGet$documentReleaseId() {
        return documentReleaseId;
    }

    @Override
    public void realmSet$documentReleaseId(Long value) {
        this.documentReleaseId = value;
    }

    @Override
    public Attachment realmGet$attachment() {
        return attachment;
    }

    @Override
    public void realmSet$attachment(Attachment value) {
        this.attachment = value;
    }
}
