/*
 * Declares document-revision endpoints that mirror the release ones: a project GET in Observable
 * and callback forms, and compare-all POSTs at project and team scope. Every compare call sends a
 * DocumentRevisionsCompareAllRequestDto body and returns
 * GetDocumentRevisionsCompareAllResponseDto.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.DocumentRevisionsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetDocumentRevisionsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.DocumentRevisionsDto;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface DocumentRevisionsApi {

    @GET("/projects/{project_id}/document_revisions")
    Observable<DocumentRevisionsDto> getDocumentRevisionsForProjectAsync(@Path("project_id") long projectId);

    /**
     * Callback overload of the GET above; Retrofit runs the request in the background and passes
     * the result to the callback.
     */
    @GET("/projects/{project_id}/document_revisions")
    void getDocumentRevisionsForProjectAsync(
            @Path("project_id") long projectId,
            Callback<DocumentRevisionsDto> callback
    );

    @POST("/projects/{project_id}/document_revisions/compare_all.json")
    Observable<GetDocumentRevisionsCompareAllResponseDto> getDocumentRevisionsForProjectByCompareAllAsync(@Path("project_id") long projectId,
                                                                                                          @Body DocumentRevisionsCompareAllRequestDto request);

    /**
     * Team-scoped compare; project id and team id are both path segments.
     */
    @POST("/projects/{project_id}/teams/{team_id}/document_revisions/compare_all.json")
    Observable<GetDocumentRevisionsCompareAllResponseDto> getDocumentRevisionsForTeamByCompareAllAsync(@Path("project_id") long projectId,
                                                                                                       @Path("team_id") long teamId,
                                                                                                       @Body DocumentRevisionsCompareAllRequestDto request);
}
