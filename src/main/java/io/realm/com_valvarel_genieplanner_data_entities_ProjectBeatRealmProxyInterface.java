/*
 * Declares the Realm accessor pairs for a record tying a Beat to a project. It stores a numeric
 * beatId, a nullable projectId, a direct Beat link, timestamps and a hash.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Beat;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$beatId();
    public void realmSet$beatId(long value);
    /**
     * projectId is a nullable Long while beatId is a primitive long, so only the project reference
     * can be absent.
     */
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
    public Beat realmGet$beat();
    public void realmSet$beat(Beat value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
}
