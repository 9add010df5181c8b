/*
 * Accessor contract for per-project read state of beats. It holds unread totals and the last-read
 * beat ids for two streams, live and relevant, along with the usual id, timestamps and hash.
 */
package io.realm;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_BeatStatusRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    /**
     * The unread counters are doubles, not integers, so any count stored here comes back as a
     * floating-point value.
     */
    public double realmGet$totalUnread();
    public void realmSet$totalUnread(double value);
    public double realmGet$unreadLiveBeatCount();
    public void realmSet$unreadLiveBeatCount(double value);
    public double realmGet$unreadRelevantBeatCount();
    public void realmSet$unreadRelevantBeatCount(double value);
    /**
     * The last-read beat ids are doubles while beat ids are longs; a double holds every whole
     * number up to 9,007,199,254,740,992 exactly, and ids above that lose precision when stored
     * here.
     */
    public double realmGet$lastReadLiveBeatId();
    public void realmSet$lastReadLiveBeatId(double value);
    public double realmGet$lastReadRelevantBeatId();
    public void realmSet$lastReadRelevantBeatId(double value);
    /**
     * projectId is a primitive long, so every status record carries a project id and cannot leave
     * it null.
     */
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
}
