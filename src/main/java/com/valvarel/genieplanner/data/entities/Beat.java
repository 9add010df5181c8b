/*
 * Stores one beat record about an item: the acting user, the item id and type, whether that item
 * is archived, linked BeatContents, and the shared id, timestamps and hash. The persisted fields
 * use the same realmGet$/realmSet$ routing as the other entities, so managed proxies redirect them
 * to the database. The action is handled apart. The BeatAction enum lives in an ignored, in-memory
 * field that is set from text through BeatAction.getBeatActionByText. The stored beatAction string
 * is touched only by its own proxy accessors.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class Beat extends RealmObject implements IBeat, IBaseHashedEntity,
        com_valvarel_genieplanner_data_entities_BeatRealmProxyInterface {
    @PrimaryKey
    protected long id;
    protected Date updatedAt;
    protected Date createdAt;
    protected String hash;
    /**
     * userId and itemId are boxed, so either can be null; itemArchived starts as false.
     */
    private Long userId;
    private boolean itemArchived;
    private Long itemId;
    private String itemType;
    private BeatContents content;
    /**
     * Persisted text column, read and written only through realmGet$beatAction and
     * realmSet$beatAction.
     */
    private String beatAction;

    @Ignore
    private BeatAction action;

    public Beat() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public BeatAction getAction() {
        return action;
    }

    public void setAction(BeatAction action) {
        this.action = action;
    }

    /**
     * Returns the enum constant name, for example "SIGNED_OFF", not its lowercase action text
     * "signed_off". With no action set, action is null and name() throws NullPointerException.
     */
    public String getBeatAction() {
        return action.name();
    }

    /**
     * Maps text case-insensitively, so "Rfi_Raised" gives RFI_RAISED, and text matching no
     * constant sets the action to null. Only the in-memory action changes.
     */
    public void setBeatAction(String beatAction) {
        setAction(BeatAction.getBeatActionByText(beatAction));
    }

    @Override
    public Long getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Long userId) {
        realmSet$userId(userId);
    }

    @Override
    public Long getItemId() {
        return realmGet$itemId();
    }

    public void setItemId(Long itemId) {
        realmSet$itemId(itemId);
    }

    @Override
    public String getItemType() {
        return realmGet$itemType();
    }

    public void setItemType(String itemType) {
        realmSet$itemType(itemType);
    }

    @Override
    public BeatContents getContent() {
        return realmGet$content();
    }

    public void setContent(BeatContents contents) {
        realmSet$content(contents);
    }

    @Override
    public boolean isItemArchived() {
        return realmGet$itemArchived();
    }

    public void setItemArchived(boolean itemArchived) {
        realmSet$itemArchived(itemArchived);
    }

    // Overrides

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Beat)) {
            return false;
        }

        Beat that = (Beat) o;

        // Equality is by id only, so an unsaved Beat still at id 0 equals any other such Beat.
        return realmGet$id() == that.realmGet$id();

    }

    @Override
    public int hashCode() {
        // Uses the same 64-bit fold as Long.hashCode and, like equals, depends only on the id.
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
    public String realmGet$beatAction() {
        // Unmanaged fallbacks; a generated proxy overrides each accessor in this section to use
        // the database.
        return beatAction;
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
    public boolean realmGet$itemArchived() {
        return itemArchived;
    }

    @Override
    public Long realmGet$itemId() {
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
    public void realmSet$beatAction(String beatAction) {
        this.beatAction = beatAction;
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
    public void realmSet$itemArchived(boolean itemArchived) {
        this.itemArchived = itemArchived;
    }

    @Override
    public void realmSet$itemId(Long itemId) {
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
