/*
 * Fetches a project's beats one page at a time through a single GET endpoint.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetProjectBeatsResponseDto;

import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface ProjectBeatsApi {

    /**
     * page becomes a query parameter; for example project 7 with page 2 requests
     * /projects/7/project_beats?page=2.
     */
    @GET("/projects/{project_id}/project_beats")
    Observable<GetProjectBeatsResponseDto> getBeatsForProject(@Path("project_id") long projectId, @Query("page") int page);

}
