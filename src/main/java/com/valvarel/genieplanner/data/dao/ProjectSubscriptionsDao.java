/*
 * Checks whether one project subscription row, looked up by id, lists a given module, using a
 * short-lived default Realm instance.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao;
import com.valvarel.genieplanner.data.entities.ProjectSubscription;

import io.realm.Realm;

public class ProjectSubscriptionsDao extends AbstractRealmDatabaseDao<ProjectSubscription> implements IProjectSubscriptionsDao {

    @Override
    protected Class<ProjectSubscription> getEntityType() {
        return ProjectSubscription.class;
    }

    @Override
    public boolean verifyModuleNameForId(String moduleName, Long id){
        Realm realm = Realm.getDefaultInstance();
        // True when the row with this id has at least one modules.value containing moduleName as a
        // substring; a missing id gives false.
        boolean result = realm.where(getEntityType()).equalTo("id", id)
                .contains("modules.value", moduleName)
                .findAll().size() > 0;
        realm.close();
        return result;
    }

}
