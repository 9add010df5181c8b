/*
 * Lists teams globally or per project, each in both Observable and Callback styles on the same
 * URL, and adds a per-project compare-all request.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.TeamsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetTeamsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.TeamsDto;
import com.valvarel.genieplanner.data.entities.Team;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface TeamsApi {

    @GET("/teams")
    Observable<TeamsDto> getTeamsAsync();

    /**
     * The Callback overload returns immediately. Its callback receives a List<Team>, whereas the
     * Observable overload on the same URL parses a TeamsDto.
     */
    @GET("/teams")
    void getTeamsAsync(Callback<List<Team>> callback);

    @GET("/projects/{project_id}/teams")
    Observable<TeamsDto> getTeamsForProjectAsync(@Path("project_id") long projectId);

    @GET("/projects/{project_id}/teams")
    void getTeamsForProjectAsync(@Path("project_id") long projectId, Callback<List<Team>> callback);

    /**
     * Posts the compare request body for one project's teams and returns the compare response.
     */
    @POST("/projects/{project_id}/teams/compare_all.json")
    Observable<GetTeamsCompareAllResponseDto> getTeamsForProjectByCompareAllAsync(@Path("project_id") long project_id, @Body TeamsCompareAllRequestDto requestDto);

}
