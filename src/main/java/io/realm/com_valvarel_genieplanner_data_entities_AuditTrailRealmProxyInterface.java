/*
 * Accessor contract for an audit-trail entry, which records an action on an item identified by
 * itemId and itemType, along with its timestamps, hash and acting user. The entry's details live
 * in a linked BeatContents object.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.BeatContents;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_AuditTrailRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public long realmGet$itemId();
    public void realmSet$itemId(long value);
    public String realmGet$itemType();
    public void realmSet$itemType(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    /**
     * Holds a link to a BeatContents object rather than copying its fields, so reads go through
     * that object's own accessors.
     */
    public BeatContents realmGet$content();
    public void realmSet$content(BeatContents value);
    /**
     * userId is a boxed Long and can be null, while itemId is a primitive long; unboxing a null
     * userId throws NullPointerException.
     */
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
}
