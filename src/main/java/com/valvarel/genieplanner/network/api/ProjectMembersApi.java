/*
 * Declares project-member endpoints: listing all members or one project's members, inviting a user
 * to a project, and compare-all requests at both scopes. The per-project listing is declared three
 * times on the same URL with the three Retrofit call styles: an Observable, a blocking call and a
 * void method with a Callback. Callers choose the style by the overload they use, and the server
 * sees the same request.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.ProjectMemberInviteToTeamDto;
import com.valvarel.genieplanner.data.dto.compare.request.ProjectMembersCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetProjectMembersCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.ProjectMembersDto;
import com.valvarel.genieplanner.data.entities.ProjectMember;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ProjectMembersApi {

    @GET("/project_members")
    Observable<ProjectMembersDto> getProjectMembersAsync();

    @GET("/projects/{project_id}/project_members")
    Observable<ProjectMembersDto> getProjectMembersForProjectAsync(@Path("project_id") long project_id);

    /**
     * The blocking variant runs on the calling thread and has the response converted straight into
     * a list of ProjectMember.
     */
    @GET("/projects/{project_id}/project_members")
    List<ProjectMember> getProjectMembersForProject(@Path("project_id") long project_id);

    /**
     * Because a Callback is the last parameter, Retrofit returns at once, runs the request on its
     * executor and delivers either the parsed ProjectMembersDto or the error to the callback.
     */
    @GET("/projects/{project_id}/project_members")
    void getProjectMembersForProjectAsync(@Path("project_id") long project_id, Callback<ProjectMembersDto> callback);

    /**
     * Posts the invite DTO and parses the reply as the single ProjectMember that was created.
     */
    @POST("/projects/{project_id}/project_members/invite")
    Observable<ProjectMember> inviteUserToTeam(@Path("project_id") long project_id, @Body ProjectMemberInviteToTeamDto projectMemberInviteToTeamDto);

    @POST("/project_members/compare_all.json")
    Observable<GetProjectMembersCompareAllResponseDto> getProjectMembersByCompareAllAsync(@Body ProjectMembersCompareAllRequestDto requestDto);

    /**
     * Takes the same request DTO as the global compare-all call, with the project id in the path
     * limiting the scope.
     */
    @POST("/projects/{project_id}/project_members/compare_all.json")
    Observable<GetProjectMembersCompareAllResponseDto> getProjectMembersForProjectByCompareAllAsync(@Path("project_id") long project_id, @Body ProjectMembersCompareAllRequestDto requestDto);
}
