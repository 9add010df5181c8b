/*
 * Holds one nullable Integer as a storable Realm object, so integer lists can be kept as a
 * RealmList of wrappers, and converts between List<Integer> and RealmList<IntegerRealmWrapper> in
 * both directions. Public accessors and constructors reach the field only through realmGet$value
 * and realmSet$value, so a proxy subclass overriding those methods sees every read and write.
 */
package com.valvarel.genieplanner.data.entities.RealmWrappers;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IntegerRealmWrapper
        extends RealmObject
        implements Serializable, com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxyInterface {
    public Integer getValue() {
        return realmGet$value();
    }

    public void setValue(Integer value) {
        realmSet$value(value);
    }

    private Integer value;

    public IntegerRealmWrapper() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public IntegerRealmWrapper(Integer value) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$value(value);
    }

    /**
     * Copies values in list order and keeps nulls; an empty list yields an empty ArrayList, and a
     * null argument throws NullPointerException from the loop.
     */
    public static List<Integer> toList(RealmList<IntegerRealmWrapper> integerRealmList) {
        ArrayList<Integer> copy = new ArrayList<>();

        for (IntegerRealmWrapper i : integerRealmList) {
            copy.add(i.getValue());
        }
        return copy;
    }

    public static RealmList<IntegerRealmWrapper> toRealmList(List<Integer> integerList) {
        RealmList<IntegerRealmWrapper> copy = new RealmList<>();

        for (Integer i : integerList) {
            // Each element gets a fresh wrapper, and a null element becomes a wrapper holding
            // null.
            copy.add(new IntegerRealmWrapper(i));
        }
        return copy;
    }

    @Override
    public Integer realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(Integer value) {
        this.value = value;
    }
}
