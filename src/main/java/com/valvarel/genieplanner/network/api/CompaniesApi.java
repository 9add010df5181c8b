/*
 * Declares a single compare_all POST for companies, which sends a request DTO and returns an
 * Observable of the compare result.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.CompaniesCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetCompaniesCompareAllResponseDto;

import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

public interface CompaniesApi {
    @POST("/companies/compare_all.json")
    Observable<GetCompaniesCompareAllResponseDto> getCompaniesCompareAllAsync(
            @Body CompaniesCompareAllRequestDto requestDto
    );
}
