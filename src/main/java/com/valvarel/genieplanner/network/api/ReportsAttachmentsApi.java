/*
 * Fetches the attachments of a package's reports, either with a plain GET or with a compare-all
 * POST. Both calls produce GetReportsAttachmentsResponseDto, so callers can handle either result
 * the same way.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetReportsAttachmentsResponseDto;
import com.valvarel.genieplanner.data.dto.compare.request.AttachmentsCompareAllRequestDto;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ReportsAttachmentsApi {

    @GET("/packages/{package_id}/reports_attachments")
    Observable<GetReportsAttachmentsResponseDto> getReportsAttachmentsForPackage(@Path("package_id") long packageId);

    /**
     * This variant posts an AttachmentsCompareAllRequestDto. The package id still comes from the
     * path.
     */
    @POST("/packages/{package_id}/reports_attachments/compare_all.json")
    Observable<GetReportsAttachmentsResponseDto> getReportsAttachmentsForPackageByCompareAll(
            @Path("package_id") long packageId,
            @Body AttachmentsCompareAllRequestDto requestDto);

}
