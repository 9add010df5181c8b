/*
 * Declares getter and setter pairs for a progress state string, an integer state text key and a
 * state text value.
 */
package io.realm;

public interface com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxyInterface {
    public String realmGet$taskProgressState();
    public void realmSet$taskProgressState(String value);
    public int realmGet$stateTextKey();
    public void realmSet$stateTextKey(int value);
    public String realmGet$stateTextValue();
    public void realmSet$stateTextValue(String value);
}
