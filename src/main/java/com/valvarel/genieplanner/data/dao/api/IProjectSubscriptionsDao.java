package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.ProjectSubscription;

/**
 * Project subscription DAO contract that checks one subscription, by id, for a module name.
 */
public interface IProjectSubscriptionsDao extends IDao<ProjectSubscription> {

    boolean verifyModuleNameForId(String moduleName, Long id);

}
