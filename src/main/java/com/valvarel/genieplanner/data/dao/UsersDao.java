/*
 * Realm DAO for users that adds nothing beyond the inherited generic operations, binding them to
 * the User entity.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.data.entities.User;

import javax.inject.Singleton;

@Singleton
public class UsersDao extends AbstractRealmDatabaseDao<User> implements IUsersDao {

    @Override
    protected Class<User> getEntityType() {
        return User.class;
    }

}
