/*
 * Declares folder endpoints for a project: a GET list in Observable and callback forms, and a
 * compare-all POST that sends FoldersCompareAllRequestDto.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.FoldersCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetFoldersCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.FoldersDto;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface FoldersApi {
    @GET("/projects/{project_id}/folders")
    Observable<FoldersDto> getFoldersForProject(@Path("project_id") long projectId);

    /**
     * Callback overload; the result arrives asynchronously through the callback instead of a
     * subscription.
     */
    @GET("/projects/{project_id}/folders")
    void getFoldersForProject(
            @Path("project_id") long projectId,
            Callback<FoldersDto> callback
    );

    @POST("/projects/{project_id}/folders/compare_all.json")
    Observable<GetFoldersCompareAllResponseDto> getFoldersForProjectByCompareAll(@Path("project_id") long projectId,
                                                                                 @Body FoldersCompareAllRequestDto request);
}
