/*
 * Declares the Realm accessor pairs for a project's subscription record. It holds plan and status
 * fields, nullable subscription and plan ids, a list of module names, a file limit, timestamps and
 * a hash.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.RealmWrappers.StringRealmWrapper;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Long realmGet$subscriptionId();
    public void realmSet$subscriptionId(Long value);
    public String realmGet$subscriptionType();
    public void realmSet$subscriptionType(String value);
    public Long realmGet$subscriptionPlanId();
    public void realmSet$subscriptionPlanId(Long value);
    public String realmGet$planName();
    public void realmSet$planName(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    /**
     * Module names are stored as StringRealmWrapper objects rather than raw strings. Each entry
     * must be unwrapped to get the name.
     */
    public RealmList<StringRealmWrapper> realmGet$modules();
    public void realmSet$modules(RealmList<StringRealmWrapper> value);
    /**
     * filesLimit is a primitive int, so it always holds a number and cannot express "no limit" as
     * null.
     */
    public int realmGet$filesLimit();
    public void realmSet$filesLimit(int value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
}
