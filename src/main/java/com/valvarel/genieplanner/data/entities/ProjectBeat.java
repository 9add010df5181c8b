/*
 * Keeps one entry of a project's beats feed as a Realm object keyed by id. The entry holds the
 * nested Beat together with its beatId and projectId, plus the entry's own timestamps and hash.
 * Callers reach it through the IBeatComponent getters. These read via the realmGet$ accessors, so
 * a managed proxy instance, which overrides those accessors, serves values from the Realm rather
 * than from the plain fields.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * An entry of the "all" beats feed of a project. The beat arrives nested.
 */
public class ProjectBeat extends RealmObject implements IBeatComponent,
        com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxyInterface {
    /**
     * Realm primary key, so two entries in this table cannot share an id.
     */
    @PrimaryKey
    protected long id;
    private long beatId;
    /**
     * Unlike beatId, projectId is a nullable Long, so an entry may carry no project id.
     */
    private Long projectId;
    private Beat beat;
    protected Date createdAt;
    protected Date updatedAt;
    protected String hash;

    public ProjectBeat() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Goes through realmGet$beat rather than the field, so a managed instance returns the linked
     * Beat held in the Realm.
     */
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
    public long realmGet$beatId() {
        return beatId;
    }

    @Override
    public void realmSet$beatId(long value) {
        this.beatId = value;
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
    public Beat realmGet$beat() {
        return beat;
    }

    @Override
    public void realmSet$beat(Beat value) {
        this.beat = value;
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
}
