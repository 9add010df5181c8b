/*
 * Finds the companies that a set of company memberships point to, by collecting each member's
 * companyId and running one Realm "in" query on the shared read Realm.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.ICompaniesDao;
import com.valvarel.genieplanner.data.entities.Company;
import com.valvarel.genieplanner.data.entities.CompanyMember;

import io.realm.OrderedRealmCollection;

import java.util.Iterator;

/**
 * This is an implementation of Company data access object.
 * It is responsible for data persistence.
 */
public class CompaniesDao extends AbstractRealmDatabaseDao<Company> implements ICompaniesDao {

    @Override
    protected Class<Company> getEntityType() {
        return Company.class;
    }

    @Override
    public OrderedRealmCollection<Company> findCompaniesForMembers(OrderedRealmCollection<CompanyMember> memberRealmResults) {

        // One slot per member, filled in iteration order. Members of the same company give
        // duplicate ids, which still match each company once: ids 4, 4, 9 return companies 4 and
        // 9.
        Long[] ids = new Long[memberRealmResults.size()];

        int i = 0;
        Iterator<CompanyMember> iterator = memberRealmResults.iterator();
        while (iterator.hasNext()) {
            ids[i] = iterator.next().getCompanyId();
            i++;
        }

        readRealm = getReadRealmInstance();

        return readRealm.where(getEntityType()).in("id", ids).findAll();
    }
}
