/*
 * Declares a getter and setter pair for a nullable Long value.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxyInterface {
    public Long realmGet$value();
    public void realmSet$value(Long value);
}
