package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Subscription;

/**
 * Subscription DAO contract that checks all subscriptions for a module name.
 */
public interface ISubscriptionsDao extends IDao<Subscription> {

    boolean verifyModuleName(String moduleName);

}
