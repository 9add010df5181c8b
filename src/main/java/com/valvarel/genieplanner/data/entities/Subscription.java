/*
 * Stores a company's subscription as a Realm object keyed by id. It holds the company id, the
 * enabled module names wrapped in StringRealmWrapper, and the hash and timestamps of
 * IBaseHashedEntity. The interface methods go through the realmGet$/realmSet$ accessors, so a
 * managed proxy instance serves them from the Realm. modules and companyId have no public getters
 * and are reached only through those accessors.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.entities.RealmWrappers.StringRealmWrapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A subscription of the user's company; its modules gate features outside projects.
 */
public class Subscription extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_SubscriptionRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected String hash;
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * Module names, one per wrapper element; on an unmanaged instance this stays null until it is
     * set.
     */
    private RealmList<StringRealmWrapper> modules;
    /**
     * A nullable Long, so a subscription may carry no company id.
     */
    private Long companyId;

    public Subscription() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    /**
     * A managed instance returns a Realm-backed list here, which Realm only lets you change inside
     * a write transaction.
     */
    @Override
    public RealmList<StringRealmWrapper> realmGet$modules() {
        return modules;
    }

    @Override
    public void realmSet$modules(RealmList<StringRealmWrapper> value) {
        this.modules = value;
    }

    @Override
    public Long realmGet$companyId() {
        return companyId;
    }

    @Override
    public void realmSet$companyId(Long value) {
        this.companyId = value;
    }
}
