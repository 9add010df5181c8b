/*
 * Declares project endpoints for listing, compare-all, fetching one project and creation. Both
 * creation calls post the same SaveProjectRequestDto; the only difference is whether the URL
 * places the project inside a company.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.SaveProjectRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.ProjectsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetProjectsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.ProjectsDto;
import com.valvarel.genieplanner.data.entities.Project;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ProjectsApi {

    @GET("/projects")
    Observable<ProjectsDto> getProjectsAsync();

    @POST("/projects/compare_all.json")
    Observable<GetProjectsCompareAllResponseDto> getProjectsByCompareAllAsync(@Body ProjectsCompareAllRequestDto requestDto);

    @GET("/projects/{project_id}")
    Observable<Project> getProjectAsync(@Path("project_id") long projectId);

    @POST("/projects.json")
    Observable<Project> createProjectAsync(@Body SaveProjectRequestDto createRequest);

    /**
     * Here the body comes before the path id, the reverse of the other interfaces. Retrofit binds
     * parameters by annotation, so the order only matters to callers.
     */
    @POST("/companies/{companyId}/projects.json")
    Observable<Project> createProjectInCompanyAsync(@Body SaveProjectRequestDto createRequest, @Path("companyId") long companyId);

}
