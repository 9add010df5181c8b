/*
 * Holds one nullable Long as a storable Realm object, shaped like IntegerRealmWrapper but without
 * list conversion helpers. The getter, the setter and the value constructor all route through
 * realmGet$value and realmSet$value, so a proxy subclass overriding them intercepts each access.
 */
package com.valvarel.genieplanner.data.entities.RealmWrappers;

import io.realm.RealmObject;
import io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class LongRealmWrapper
        extends RealmObject
        implements Serializable,com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxyInterface {

    public Long getValue() {
        return realmGet$value();
    }

    public void setValue(Long value) {
        realmSet$value(value);
    }

    private Long value;

    public LongRealmWrapper() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LongRealmWrapper(Long value) {
        // The proxy context is injected before realmSet$value runs, so a proxy never receives the
        // value without its context.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
    }

    @Override
    public Long realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Long value) {
        this.value = value;
    }
}
