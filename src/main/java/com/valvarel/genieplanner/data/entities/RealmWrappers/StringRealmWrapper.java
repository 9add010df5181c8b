/*
 * Holds one nullable String as a storable Realm object; unlike the Integer and Long wrappers it
 * does not implement Serializable. Accessors and the value constructor reach the field only
 * through realmGet$value and realmSet$value, which a proxy subclass can override.
 */
package com.valvarel.genieplanner.data.entities.RealmWrappers;

import io.realm.RealmObject;
import io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StringRealmWrapper
        extends RealmObject
        implements com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxyInterface {
    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    private String value;

    public StringRealmWrapper() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Null is accepted and stored as is; the value is not checked or altered.
     */
    public StringRealmWrapper(String value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
    }

    @Override
    public String realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
