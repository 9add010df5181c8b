/*
 * Checks whether any stored subscription lists a given module, using a short-lived default Realm
 * instance.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao;
import com.valvarel.genieplanner.data.entities.Subscription;

import io.realm.Realm;

public class SubscriptionsDao extends AbstractRealmDatabaseDao<Subscription> implements ISubscriptionsDao {

    @Override
    protected Class<Subscription> getEntityType() {
        return Subscription.class;
    }

    @Override
    public boolean verifyModuleName(String moduleName){
        Realm realm = Realm.getDefaultInstance();
        // Unlike the per-project check, there is no id filter: any subscription whose
        // modules.value contains moduleName as a substring makes this true.
        boolean result = realm.where(getEntityType())
                .contains("modules.value", moduleName)
                .findAll().size() > 0;
        realm.close();
        return result;
    }

}
