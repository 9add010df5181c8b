/*
 * Declares document-release endpoints for a project and for a team within a project. The project
 * list is offered twice under one name, as an Observable and as a callback overload; Retrofit
 * tells them apart by the trailing Callback parameter. Compare-all POSTs send a request DTO and
 * exist at project and team scope.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.DocumentReleasesCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetDocumentReleasesCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.DocumentReleasesDto;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface DocumentReleasesApi {
    @GET("/projects/{project_id}/document_releases")
    Observable<DocumentReleasesDto> getDocumentReleasesForProjectAsync(@Path("project_id") long projectId);

    /**
     * Callback form of the GET above: same path and DTO, with the result delivered asynchronously
     * instead of through an Observable.
     */
    @GET("/projects/{project_id}/document_releases")
    void getDocumentReleasesForProjectAsync(
            @Path("project_id") long projectId,
            Callback<DocumentReleasesDto> callback
    );

    @POST("/projects/{project_id}/document_releases/compare_all.json")
    Observable<GetDocumentReleasesCompareAllResponseDto> getDocumentReleasesForProjectByCompareAllAsync(@Path("project_id") long projectId,
                                                                                                        @Body DocumentReleasesCompareAllRequestDto request);

    /**
     * The team id narrows the compare to one team's releases, and both ids are placed in the path.
     */
    @POST("/projects/{project_id}/teams/{team_id}/document_releases/compare_all.json")
    Observable<GetDocumentReleasesCompareAllResponseDto> getDocumentReleasesForTeamByCompareAllAsync(@Path("project_id") long projectId,
                                                                                                     @Path("team_id") long teamId,
                                                                                                     @Body DocumentReleasesCompareAllRequestDto request);
}
