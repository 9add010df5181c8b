/*
 * Declares getter and setter pairs for a subscription's id, hash, creation and update dates,
 * modules and company id.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.RealmWrappers.StringRealmWrapper;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_SubscriptionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * Modules are a RealmList of StringRealmWrapper, one wrapper per string.
     */
    public RealmList<StringRealmWrapper> realmGet$modules();
    public void realmSet$modules(RealmList<StringRealmWrapper> value);
    /**
     * The company id is a boxed Long, so it can be null.
     */
    public Long realmGet$companyId();
    public void realmSet$companyId(Long value);
}
