package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.CompanyMember;

import io.realm.OrderedRealmCollection;

/**
 * Company membership DAO contract that lists memberships for one user.
 */
public interface ICompanyMembersDao extends IDao<CompanyMember> {

    OrderedRealmCollection<CompanyMember> findCompanyMembersForUserId(long userId);

}
