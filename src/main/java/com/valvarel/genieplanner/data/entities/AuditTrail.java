/*
 * Stores one audit trail entry in Realm: the action taken, the user who took it, the item it
 * concerns (by id and type text) and an optional linked BeatContents. As in the other entities,
 * public accessors route through realmGet$/realmSet$ so a managed proxy can redirect them to the
 * database. Equality and hashing use only the primary-key id.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class AuditTrail extends RealmObject implements IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_AuditTrailRealmProxyInterface {
    /**
     * Matches the name of the itemId field below, so field-name based Realm queries can refer to
     * it; renaming the field without changing this string would leave them pointing at a name that
     * no longer exists.
     */
    public static final String ITEM_ID_FIELDNAME = "itemId";

    @PrimaryKey
    protected long id;

    protected Date updatedAt;
    protected Date createdAt;
    protected String hash;

    private String action;
    /**
     * Boxed Long, so an entry can hold no user; itemId below is a primitive and reads 0 when never
     * set.
     */
    private Long userId;
    private long itemId;
    private String itemType;
    /**
     * Link to another Realm object. On a managed entry it is read through the proxy; on an
     * unmanaged one it is just this field.
     */
    private BeatContents content;

    public AuditTrail() {
        // Lets a generated proxy find its Realm and row; does nothing for a plain new instance.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAction() {
        return realmGet$action();
    }

    public void setAction(String action) {
        realmSet$action(action);
    }

    public Long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Long userId) {
        realmSet$userId(userId);
    }

    public long getItemId() {
        return realmGet$itemId();
    }

    public void setItemId(long itemId) {
        realmSet$itemId(itemId);
    }

    public String getItemType() {
        return realmGet$itemType();
    }

    public void setItemType(String itemType) {
        realmSet$itemType(itemType);
    }

    public BeatContents getContent() {
        return realmGet$content();
    }

    public void setContent(BeatContents contents) {
        realmSet$content(contents);
    }

    // Overrides
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof AuditTrail)) {
            return false;
        }

        AuditTrail that = (AuditTrail) o;

        // Equality is by id only, so two unsaved entries still at id 0 compare equal.
        return realmGet$id() == that.realmGet$id();

    }

    @Override
    public int hashCode() {
        // Uses the same fold as Long.hashCode (id 5 gives 5) and depends only on the id, as equals
        // does.
        return (int) (realmGet$id() ^ (realmGet$id() >>> 32));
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
    public Date getUpdatedAt() {
        return realmGet$updatedAt();
    }

    @Override
    public void setUpdatedAt(Date updatedAt) {
        realmSet$updatedAt(updatedAt);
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
    public String getHash() {
        return realmGet$hash();
    }

    @Override
    public void setHash(String hash) {
        realmSet$hash(hash);
    }

    // Realm proxy accessors

    @Override
    public String realmGet$action() {
        // Unmanaged fallbacks; generated proxies override every accessor in this section.
        return action;
    }

    @Override
    public BeatContents realmGet$content() {
        return content;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$itemType() {
        return itemType;
    }

    @Override
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public Long realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$action(String action) {
        this.action = action;
    }

    @Override
    public void realmSet$content(BeatContents content) {
        this.content = content;
    }

    @Override
    public void realmSet$createdAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$hash(String hash) {
        this.hash = hash;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }

    @Override
    public void realmSet$itemType(String itemType) {
        this.itemType = itemType;
    }

    @Override
    public void realmSet$updatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$userId(Long userId) {
        this.userId = userId;
    }
}
