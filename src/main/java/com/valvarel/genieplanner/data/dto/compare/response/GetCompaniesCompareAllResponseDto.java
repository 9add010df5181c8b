/*
 * Holds a compare-all reply: Company entities plus the Long ids under "deleted_companies", both
 * read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Company;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCompaniesCompareAllResponseDto implements IGetCompareAllResponseDto<Company> {

    List<Company> companies = new ArrayList<>();

    @SerializedName("deleted_companies")
    List<Long> deletedCompanies = new ArrayList<>();

    /**
     * When called directly, the constructor sets only the entity list and leaves the deleted-id
     * list empty.
     */
    public GetCompaniesCompareAllResponseDto(List<Company> companies) {
        this.companies = companies;
    }


    @Override
    public List<Company> getEntities() {
        return companies;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedCompanies;
    }
}
