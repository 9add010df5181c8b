/*
 * Stores a mention as a small Realm object with a display name and a user or team reference. Its
 * read-only getters forward to the realmGet$ accessors, and it has no public setters or id getter.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * A user or team mentioned in a beat's comment.
 */
public class Mention extends RealmObject implements
        com_valvarel_genieplanner_data_entities_MentionRealmProxyInterface {
    /**
     * Primary key; as a primitive it reads 0 until set.
     */
    @PrimaryKey
    protected long id;
    private String name;
    /**
     * Both ids are boxed and either may be null; nothing in this class requires exactly one of
     * userId and teamId to be set, so callers test each for null.
     */
    private Long userId;
    private Long teamId;

    public Mention() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public Long getUserId() {
        return realmGet$userId();
    }

    public Long getTeamId() {
        return realmGet$teamId();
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
    public Long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(Long value) {
        this.userId = value;
    }

    @Override
    public Long realmGet$teamId() {
        return teamId;
    }

    @Override
    public void realmSet$teamId(Long value) {
        this.teamId = value;
    }
}
