/*
 * Accessor contract for one entry in a list of dependency changes, naming the affected package by
 * id and name and its assigned user and member ids.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$packageName();
    public void realmSet$packageName(String value);
    /**
     * Every id here is a primitive long, so none can be null and each reads as 0 when unset.
     */
    public long realmGet$packageAssignedUserId();
    public void realmSet$packageAssignedUserId(long value);
    public long realmGet$packageId();
    public void realmSet$packageId(long value);
    public long realmGet$packageAssignedMemberId();
    public void realmSet$packageAssignedMemberId(long value);
}
