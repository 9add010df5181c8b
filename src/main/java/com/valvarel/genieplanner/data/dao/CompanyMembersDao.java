package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao;
import com.valvarel.genieplanner.data.entities.CompanyMember;

import io.realm.OrderedRealmCollection;

/**
 * This is an implementation of CompanyMember data access object.
 * It is responsible for data persistence.
 */
public class CompanyMembersDao extends AbstractRealmDatabaseDao<CompanyMember> implements ICompanyMembersDao {

    @Override
    protected Class<CompanyMember> getEntityType() {
        return CompanyMember.class;
    }

    /**
     * All memberships of one user across companies. The result has the type
     * findCompaniesForMembers takes.
     */
    @Override
    public OrderedRealmCollection<CompanyMember> findCompanyMembersForUserId(long userId) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType()).equalTo("userId", userId).findAll();
    }
}
