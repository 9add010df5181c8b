/*
 * Declares getter and setter pairs for a tag's id, hash, creation and update dates, and name.
 */
package io.realm;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_TagRealmProxyInterface {
    /**
     * The id is a primitive long, so it can never be null.
     */
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
