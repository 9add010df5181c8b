/*
 * Stores a string key and a string value as a Realm object, so a RealmList of them can serve as a
 * map, and looks up values in such a list. Accessors and the two-argument constructor go through
 * the realmGet$ and realmSet$ methods, setting the key before the value.
 */
package com.valvarel.genieplanner.data.entities.RealmWrappers;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StringStringMap
        extends RealmObject
        implements com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxyInterface {

    public String getKey() { return realmGet$key(); }

    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getValue() { return realmGet$value(); }

    public void setValue(String value) { realmSet$value(value);}

    private String key;
    private String value;

    public StringStringMap(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public StringStringMap(String key, String value){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$key(key);
        realmSet$value(value);
    }

    /**
     * Scans in list order and returns the value of the first entry whose key contains the argument
     * as a substring, not an exact match: searching "id" finds an entry keyed "project_id".
     * Entries with null keys are skipped, and null comes back when nothing matches. A null
     * argument throws NullPointerException once a non-null key is reached.
     */
    public static String getValueForKeyFromList(String key, RealmList<StringStringMap> list){
        for (StringStringMap stringStringMap : list){
            if (stringStringMap.getKey() != null && stringStringMap.getKey().contains(key)){
                return stringStringMap.getValue();
            }
        }
        return null;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

}
