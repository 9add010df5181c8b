/*
 * Holds one entry of a project's relevant-beats feed as a Realm object, with its own id, read
 * state and expiry plus a link to the Beat it wraps. Through IBeatComponent, the action, user,
 * item and content all come from that linked beat. Apart from getId and getCreatedAt, getBeat is
 * therefore the only entry-specific public accessor. The remaining fields are reachable only
 * through the realmGet$/realmSet$ pairs, which a managed proxy overrides to reach the database.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * An entry of the "relevant" beats feed of a project. The beat arrives nested.
 */
public class LiveBeat extends RealmObject implements IBeatComponent,
        com_valvarel_genieplanner_data_entities_LiveBeatRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    /**
     * Kept beside the beat link; nothing in this class keeps the two in step, so setting one does
     * not change the other.
     */
    private long beatId;
    /**
     * read and readAt are separate fields, and setting read does not stamp readAt.
     */
    private boolean read;
    private Date readAt;
    /**
     * If this link is null, every inherited IBeat accessor throws NullPointerException.
     */
    private Beat beat;
    private Date expiresAt;
    /**
     * This is not what getUserId returns: the inherited default answers with the beat's user id,
     * so this entry-level value is read only via realmGet$userId.
     */
    private Long userId;
    private Long projectId;

    public LiveBeat() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public Beat getBeat() {
        return realmGet$beat();
    }

    @Override
    public long getId() {
        return realmGet$id();
    }

    @Override
    public Date getCreatedAt() {
        return realmGet$createdAt();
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
    public long realmGet$beatId() {
        return beatId;
    }

    @Override
    public void realmSet$beatId(long value) {
        this.beatId = value;
    }

    @Override
    public boolean realmGet$read() {
        return read;
    }

    @Override
    public void realmSet$read(boolean value) {
        this.read = value;
    }

    @Override
    public Date realmGet$readAt() {
        return readAt;
    }

    @Override
    public void realmSet$readAt(Date value) {
        this.readAt = value;
    }

    @Override
    public Beat realmGet$beat() {
        return beat;
    }

    @Override
    public void realmSet$beat(Beat value) {
        this.beat = value;
    }

    @Override
    public Date realmGet$expiresAt() {
        return expiresAt;
    }

    @Override
    public void realmSet$expiresAt(Date value) {
        this.expiresAt = value;
    }

    @Override
    public Long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(Long value) {
        this.userId = value;
    }

    @Override
    public Long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(Long value) {
        this.projectId = value;
    }
}
