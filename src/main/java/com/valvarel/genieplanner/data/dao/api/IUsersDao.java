package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.User;

/**
 * User DAO contract with only the generic operations.
 */
public interface IUsersDao extends IDao<User> {

}
