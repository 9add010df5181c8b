/*
 * Accessor contract for a mention, made up of an id, a name, and nullable user and team ids.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_MentionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Long realmGet$userId();
    public void realmSet$userId(Long value);
    public Long realmGet$teamId();
    public void realmSet$teamId(Long value);
}
