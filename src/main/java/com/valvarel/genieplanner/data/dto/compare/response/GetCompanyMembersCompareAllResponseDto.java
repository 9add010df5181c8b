/*
 * Holds a compare-all reply: CompanyMember entities plus the Long ids under
 * "deleted_company_members", both read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.CompanyMember;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCompanyMembersCompareAllResponseDto implements IGetCompareAllResponseDto<CompanyMember> {

    List<CompanyMember> companyMembers = new ArrayList<>();

    @SerializedName("deleted_company_members")
    List<Long> deletedCompanyMembers = new ArrayList<>();

    /**
     * When called directly, the constructor stores the given list by reference and leaves the
     * deleted-id list empty.
     */
    public GetCompanyMembersCompareAllResponseDto(List<CompanyMember> companyMembers) {
        this.companyMembers = companyMembers;
    }

    @Override
    public List<CompanyMember> getEntities() {
        return companyMembers;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedCompanyMembers;
    }
}
