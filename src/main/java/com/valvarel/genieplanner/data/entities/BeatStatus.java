package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * Unread-beat counters of one project for the current user. The counts and last-read ids are
 * doubles, as the server sends them.
 */
public class BeatStatus extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_BeatStatusRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;
    private double totalUnread;
    private double unreadLiveBeatCount;
    private double unreadRelevantBeatCount;
    private double lastReadLiveBeatId;
    private double lastReadRelevantBeatId;
    private long projectId;

    public BeatStatus() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public double getTotalUnread() {
        return realmGet$totalUnread();
    }

    public double getLastReadLiveBeatId() {
        return realmGet$lastReadLiveBeatId();
    }

    public void setLastReadLiveBeatId(double lastReadLiveBeatId) {
        realmSet$lastReadLiveBeatId(lastReadLiveBeatId);
    }

    public long getProjectId() {
        return realmGet$projectId();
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
    public double realmGet$totalUnread() {
        return totalUnread;
    }

    @Override
    public void realmSet$totalUnread(double value) {
        this.totalUnread = value;
    }

    @Override
    public double realmGet$unreadLiveBeatCount() {
        return unreadLiveBeatCount;
    }

    @Override
    public void realmSet$unreadLiveBeatCount(double value) {
        this.unreadLiveBeatCount = value;
    }

    @Override
    public double realmGet$unreadRelevantBeatCount() {
        return unreadRelevantBeatCount;
    }

    @Override
    public void realmSet$unreadRelevantBeatCount(double value) {
        this.unreadRelevantBeatCount = value;
    }

    @Override
    public double realmGet$lastReadLiveBeatId() {
        return lastReadLiveBeatId;
    }

    @Override
    public void realmSet$lastReadLiveBeatId(double value) {
        this.lastReadLiveBeatId = value;
    }

    @Override
    public double realmGet$lastReadRelevantBeatId() {
        return lastReadRelevantBeatId;
    }

    @Override
    public void realmSet$lastReadRelevantBeatId(double value) {
        this.lastReadRelevantBeatId = value;
    }

    @Override
    public long realmGet$projectId() {
        return projectId;
    }

    @Override
    public void realmSet$projectId(long value) {
        this.projectId = value;
    }
}
