/*
 * Declares the Retrofit endpoints for work packages: listing them globally or per project,
 * compare-all requests, creating and updating, the sign-off, reject and reopen state changes,
 * report requests and attachment upload. Every method returns an RxJava Observable, so the HTTP
 * request is only sent once something subscribes. Project and package ids are substituted into the
 * URL path as given. Retrofit builds the implementation at runtime from these annotations, so the
 * path strings and part names are the contract with the server.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.RejectRequestDto;
import com.valvarel.genieplanner.data.dto.ReopenPackageRequestDto;
import com.valvarel.genieplanner.data.dto.SavePackageRequestDto;
import com.valvarel.genieplanner.data.dto.SignOffRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.PackagesCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetPackagesCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.PackagesDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Package;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Part;
import retrofit.http.Path;
import retrofit.mime.TypedFile;

import rx.Observable;

public interface PackagesApi {

    @GET("/projects/{project_id}/packages.json")
    Observable<PackagesDto> getPackagesForProjectAsync(@Path("project_id") long project_id);

    /**
     * Posts the compare request as the JSON body and gets back a compare response rather than the
     * plain PackagesDto list.
     */
    @POST("/projects/{project_id}/packages/compare_all.json")
    Observable<GetPackagesCompareAllResponseDto> getPackagesForProjectByCompareAllAsync(@Path("project_id") long project_id, @Body PackagesCompareAllRequestDto requestDto);

    @GET("/packages.json")
    Observable<PackagesDto> getPackagesAsync();

    @POST("/packages/compare_all.json")
    Observable<GetPackagesCompareAllResponseDto> getPackagesByCompareAllAsync(@Body PackagesCompareAllRequestDto requestDto);

    /**
     * Uses the same request and response types as the compare_all calls; only the path,
     * compare_current, differs.
     */
    @POST("/packages/compare_current.json")
    Observable<GetPackagesCompareAllResponseDto> getCurrentUsersPackagesByCompareAllAsync(@Body PackagesCompareAllRequestDto requestDto);

    @POST("/projects/{project_id}/packages.json")
    Observable<Package> createPackageAsync(@Path("project_id") long project_id, @Body SavePackageRequestDto savePackageRequestDto);

    /**
     * Unlike updatePackageAsync, this path carries no project id and no .json suffix.
     */
    @GET("/packages/{package_id}")
    Observable<Package> getPackageAsync(@Path("package_id") long package_id);

    @PUT("/projects/{project_id}/packages/{package_id}.json")
    Observable<Package> updatePackageAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body SavePackageRequestDto savePackageRequestDto);

    @PUT("/projects/{project_id}/packages/{package_id}/sign_off")
    Observable<Package> signOffAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body SignOffRequestDto signOffRequestDto);

    @PUT("/projects/{project_id}/packages/{package_id}/reject")
    Observable<Package> rejectAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body RejectRequestDto rejectRequestDto);

    /**
     * Reopening maps to the server's unsign_off action.
     */
    @PUT("/projects/{project_id}/packages/{package_id}/unsign_off")
    Observable<Package> reopenAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body ReopenPackageRequestDto requestBody);

    /**
     * The String body goes through the adapter's converter like the DTO bodies above.
     */
    @PUT("/projects/{project_id}/packages/{package_id}/request_report")
    Observable<Package> requestReportAsync(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body String requestBody);

    @Multipart
    @POST("/packages/{package_id}/upload_attachment.json")
    Observable<Attachment> sendAttachmentFile(@Path("package_id") long packageId, @Part("package[attached_file]") TypedFile file);

}
