/*
 * Declares getter and setter pairs for a string key and a string value.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
