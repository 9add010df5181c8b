/*
 * Declares a getter and setter pair for a nullable Integer value.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxyInterface {
    public Integer realmGet$value();
    public void realmSet$value(Integer value);
}
