/*
 * Pairs a realmGet$ reader with a realmSet$ writer of the same type for each of a team's seven
 * stored fields, giving Realm the accessors it uses to read and write a team record.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_TeamRealmProxyInterface {
    public Date realmGet$createdAt();
    public Date realmGet$updatedAt();
    public String realmGet$hash();
    public long realmGet$id();
    public String realmGet$name();
    public long realmGet$projectId();
    /**
     * Member user ids are held as LongRealmWrapper objects, not as bare long values.
     */
    public RealmList<LongRealmWrapper> realmGet$userIds();
    public void realmSet$createdAt(Date value);
    public void realmSet$updatedAt(Date value);
    public void realmSet$hash(String value);
    public void realmSet$id(long value);
    public void realmSet$name(String value);
    public void realmSet$projectId(long value);
    public void realmSet$userIds(RealmList<LongRealmWrapper> value);
}
