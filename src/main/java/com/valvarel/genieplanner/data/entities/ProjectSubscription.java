/*
 * Stores a project's subscription plan as a Realm object. It holds the subscription and plan ids,
 * the plan name, type and status as text, a files limit, and the list of enabled modules, each
 * wrapped in a StringRealmWrapper. The hashed-entity getters and setters route through the
 * realmGet$/realmSet$ accessors so a managed proxy instance reads and writes the Realm. The
 * remaining fields have no public getters and are reached only through those accessors.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.entities.RealmWrappers.StringRealmWrapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * The subscription plan of a project; its modules gate the project's files and drawings tabs.
 */
public class ProjectSubscription extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxyInterface {
    @PrimaryKey
    protected long id;
    /**
     * subscriptionId and subscriptionPlanId are nullable Longs, so either may be absent while the
     * row still has its own id.
     */
    private Long subscriptionId;
    private String subscriptionType;
    private Long subscriptionPlanId;
    private String planName;
    /**
     * status and subscriptionType are free text, and no check here limits them to known values.
     */
    private String status;
    protected Date createdAt;
    protected Date updatedAt;
    /**
     * Each element wraps one module name, so finding out whether a module is on means scanning
     * this list. On an unmanaged instance the list stays null until it is set.
     */
    private RealmList<StringRealmWrapper> modules;
    /**
     * A primitive int, so a limit that was never set reads as 0.
     */
    private int filesLimit;
    protected String hash;

    public ProjectSubscription() {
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
    public Long realmGet$subscriptionId() {
        return subscriptionId;
    }

    @Override
    public void realmSet$subscriptionId(Long value) {
        this.subscriptionId = value;
    }

    @Override
    public String realmGet$subscriptionType() {
        return subscriptionType;
    }

    @Override
    public void realmSet$subscriptionType(String value) {
        this.subscriptionType = value;
    }

    @Override
    public Long realmGet$subscriptionPlanId() {
        return subscriptionPlanId;
    }

    @Override
    public void realmSet$subscriptionPlanId(Long value) {
        this.subscriptionPlanId = value;
    }

    @Override
    public String realmGet$planName() {
        return planName;
    }

    @Override
    public void realmSet$planName(String value) {
        this.planName = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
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
     * On a managed instance the returned list is backed by the Realm, so Realm requires any change
     * to it to happen inside a write transaction.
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
    public int realmGet$filesLimit() {
        return filesLimit;
    }

    @Override
    public void realmSet$filesLimit(int value) {
        this.filesLimit = value;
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
