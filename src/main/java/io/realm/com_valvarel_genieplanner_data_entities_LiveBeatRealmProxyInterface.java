/*
 * Accessor contract for a live beat, one user's view of a beat. It pairs a beatId with a linked
 * Beat and tracks read state, when it was read and an expiry time, along with user and project
 * ids.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Beat;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_LiveBeatRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * beatId is a primitive long and beat is a linked object, each with its own setter, so one can
     * be set without the other.
     */
    public long realmGet$beatId();
    public void realmSet$beatId(long value);
    /**
     * read is a primitive boolean that defaults to false, while readAt is a separate Date holding
     * the time it was read.
     */
    public boolean realmGet$read();
    public void realmSet$read(boolean value);
    public Date realmGet$readAt();
    public void realmSet$readAt(Date value);
    public Beat realmGet$beat();
    public void realmSet$beat(Beat value);
    /**
     * expiresAt is a Date field that sits alongside createdAt and updatedAt.
     */
    public Date realmGet$expiresAt();
    public void realmSet$expiresAt(Date value);
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
}
