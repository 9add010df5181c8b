/*
 * Stores a package tag as a Realm object with an id, a name, and the hash and timestamps of
 * IBaseHashedEntity. Getters and setters pass through the realmGet$/realmSet$ accessors, so a
 * managed proxy instance reads and writes the Realm. toString returns the name, so a Tag shows as
 * its name wherever its string form is used.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A package tag. Its name is what lists and the tags field show.
 */
public class Tag extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_TagRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected String hash;
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * The only field outside the IBaseHashedEntity set, and the one both getName and toString
     * return.
     */
    private String name;

    public Tag() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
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

    /**
     * Returns the name itself, so a tag with no name gives null here, not the default Object text;
     * string concatenation would then show "null".
     */
    @Override
    public String toString() {
        return realmGet$name();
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
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String value) {
        this.hash = value;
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
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }
}
