/*
 * Declares a getter and setter pair for a String value.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
