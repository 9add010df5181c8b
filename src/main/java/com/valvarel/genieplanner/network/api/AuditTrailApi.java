/*
 * Declares the Retrofit endpoints for a package's audit trail: a GET for the full list and a
 * compare_all POST that sends a request body. Both are keyed by package id in the path and return
 * Observables.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetAuditTrailResponseDto;
import com.valvarel.genieplanner.data.dto.compare.request.AuditTrailCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetAuditTrailCompareAllResponseDto;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface AuditTrailApi {
    @GET("/packages/{package_id}/audit_trails")
    Observable<GetAuditTrailResponseDto> getAuditTrailForPackageAsync(
            @Path("package_id") long packageId
    );

    /**
     * Same path prefix as the GET above, but this sends the request DTO and receives a compare-all
     * response type.
     */
    @POST("/packages/{package_id}/audit_trails/compare_all.json")
    Observable<GetAuditTrailCompareAllResponseDto> getAuditTrailForPackageByCompareAllAsync(
            @Path("package_id") long packageId,
            @Body AuditTrailCompareAllRequestDto request
    );

}
