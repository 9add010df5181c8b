/*
 * Declares the Retrofit endpoints for attachments at three scopes: all attachments, one package
 * and one folder. Each scope has a plain GET that returns an AttachmentsDto list and a POST to
 * compare_all.json that sends an AttachmentsCompareAllRequestDto and receives a compare response.
 * All methods return RxJava Observables, so Retrofit sends the request only when the Observable is
 * subscribed.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetTokenResponseDto;
import com.valvarel.genieplanner.data.dto.compare.request.AttachmentsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetAttachmentsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.AttachmentsDto;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface AttachmentsApi {
    @GET("/attachments")
    Observable<AttachmentsDto> getAttachmentsAsync();

    /**
     * The id is put into the URL path, and the reply carries a token for that single attachment.
     */
    @GET("/attachments/{attachment_id}/get_token")
    Observable<GetTokenResponseDto> getTokenAsync(
            @Path("attachment_id") long attachmentId
    );

    @POST("/attachments/compare_all.json")
    Observable<GetAttachmentsCompareAllResponseDto> getAttachmentsByCompareAllAsync(
            @Body AttachmentsCompareAllRequestDto request
    );

    @GET("/packages/{package_id}/attachments")
    Observable<AttachmentsDto> getAttachmentsForPackageAsync(@Path("package_id") long packageId);

    /**
     * The package id fills the path, while the compare request is serialized as the request body.
     */
    @POST("/packages/{package_id}/attachments/compare_all.json")
    Observable<GetAttachmentsCompareAllResponseDto> getAttachmentsForPackageByCompareAllAsync(@Path("package_id") long packageId,
                                                                                              @Body AttachmentsCompareAllRequestDto request);

    @GET("/folders/{folder_id}/attachments")
    Observable<AttachmentsDto> getAttachmentsForFolderAsync(@Path("folder_id") long folderId);

    @POST("/folders/{folder_id}/attachments/compare_all.json")
    Observable<GetAttachmentsCompareAllResponseDto> getAttachmentsForFolderByCompareAllAsync(@Path("folder_id") long folderId,
                                                                                             @Body AttachmentsCompareAllRequestDto request);
}
