package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Company;
import com.valvarel.genieplanner.data.entities.CompanyMember;

import io.realm.OrderedRealmCollection;

/**
 * Company DAO contract that resolves the companies referenced by a collection of company
 * membership rows.
 */
public interface ICompaniesDao extends IDao<Company> {

    OrderedRealmCollection<Company> findCompaniesForMembers(OrderedRealmCollection<CompanyMember> companyMembers);

}
