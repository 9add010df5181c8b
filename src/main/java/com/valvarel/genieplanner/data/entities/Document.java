/*
 * Stores a document record in Realm: its number, the project and team it belongs to, a link to its
 * latest revision, and the shared id, hash and timestamps. Getters and setters pass through
 * realmGet$/realmSet$ accessors, which hold values in plain fields unless a RealmObjectProxy
 * subclass overrides them. The constructor injects that proxy's context. Two documents are equal
 * exactly when their ids match.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Document extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_DocumentRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected String hash;
    /**
     * The document number is a String, so it may hold any characters and is separate from the
     * numeric id.
     */
    private String number;
    /**
     * projectId and teamId are primitive longs: they cannot be null, and a new unmanaged instance
     * starts at 0 for both.
     */
    private long projectId;
    private long teamId;
    /**
     * Holds a reference to another object instead of an id, so reading it returns that
     * DocumentRevision instance, or null if none has been set.
     */
    private DocumentRevision latestRevision;
    protected Date updatedAt;
    protected Date createdAt;

    /**
     * String forms of the projectId and teamId field names; each must match its field exactly.
     */
    public static final String PROJECT_ID_FIELDNAME = "projectId";
    public static final String TEAM_ID_FIELDNAME = "teamId";

    public Document() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getNumber() {
        return realmGet$number();
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public long getProjectId() {
        return realmGet$projectId();
    }

    public void setProjectId(long projectId) {
        realmSet$projectId(projectId);
    }

    public long getTeamId() {
        return realmGet$teamId();
    }

    public void setTeamId(long teamId) {
        realmSet$teamId(teamId);
    }

    public DocumentRevision getLatestRevision() {
        return realmGet$latestRevision();
    }

    public void setLatestRevision(DocumentRevision latestRevision) {
        realmSet$latestRevision(latestRevision);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Document)) return false;

        Document document = (Document) o;
        // Reads the id through realmGet$id on both sides, which lets a proxy supply its stored id
        // instead of the local field.
        if (realmGet$id() != document.realmGet$id()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // XOR of the id's upper and lower 32 bits, truncated to an int; for id 0x300000005 that is
        // 3 ^ 5 = 6.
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

    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public Date getCreatedAt() {
        return realmGet$createdAt();
    }

    public void setCreatedAt(Date createdAt) {
        realmSet$createdAt(createdAt);
    }

    public String getHash() {
        return realmGet$hash();
    }

    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    public long realmGet$id() {
        return this.id;
    }

    public void realmSet$id(long value) {
        this.id = value;
    }

    public String realmGet$hash() {
        return this.hash;
    }

    public void realmSet$hash(String value) {
        this.hash = value;
    }

    public String realmGet$number() {
        return this.number;
    }

    public void realmSet$number(String value) {
        this.number = value;
    }

    public long realmGet$projectId() {
        return this.projectId;
    }

    public void realmSet$projectId(long value) {
        this.projectId = value;
    }

    public long realmGet$teamId() {
        return this.teamId;
    }

    public void realmSet$teamId(long value) {
        this.teamId = value;
    }

    public DocumentRevision realmGet$latestRevision() {
        return this.latestRevision;
    }

    public void realmSet$latestRevision(DocumentRevision value) {
        this.latestRevision = value;
    }

    public Date realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    public Date realmGet$createdAt() {
        return this.createdAt;
    }

    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }
}
