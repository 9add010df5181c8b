/*
 * Declares a single compare_all POST for company members, which takes a request DTO in the body
 * and returns the compare response as an Observable.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.CompanyMembersCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetCompanyMembersCompareAllResponseDto;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface CompanyMembersApi {

    @POST("/company_members/compare_all.json")
    Observable<GetCompanyMembersCompareAllResponseDto> getCompanyMembersCompareAllAsync(
            @Body CompanyMembersCompareAllRequestDto requestDto
    );

}
