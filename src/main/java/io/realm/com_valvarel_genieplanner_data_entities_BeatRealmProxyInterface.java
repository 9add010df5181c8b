/*
 * Accessor contract for a beat, an event tied to an item through itemType and itemId, with an
 * action string, the user who caused it, a linked BeatContents payload, timestamps, a hash and an
 * archived flag for the item.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.BeatContents;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_BeatRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
    public String realmGet$itemType();
    public void realmSet$itemType(String value);
    /**
     * In this interface itemId is a nullable Long, whereas AuditTrail uses a primitive long, so
     * code that copies between the two must handle null.
     */
    public Long realmGet$itemId();
    public void realmSet$itemId(Long value);
    public BeatContents realmGet$content();
    public void realmSet$content(BeatContents value);
    public String realmGet$beatAction();
    public void realmSet$beatAction(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * Primitive boolean, so it reads as false unless it is set.
     */
    public boolean realmGet$itemArchived();
    public void realmSet$itemArchived(boolean value);
}
