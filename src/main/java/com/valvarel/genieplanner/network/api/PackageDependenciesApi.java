/*
 * Declares package-dependency endpoints, all keyed by project id in the path and all ending in
 * .json. They cover a compare-all POST for syncing, plus create by POST, update by PUT and delete
 * by DELETE for a single dependency. The write calls return the affected PackageDependency as an
 * Observable.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.SavePackageDependencyRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.PackageDependenciesCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetPackageDependenciesCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.PackageDependency;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.POST;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface PackageDependenciesApi {
    @POST("/projects/{project_id}/package_dependencies/compare_all.json")
    Observable<GetPackageDependenciesCompareAllResponseDto> getPackageDependenciesForPackageByCompareAllAsync(@Path("project_id") long projectId,
                                                                                                              @Body PackageDependenciesCompareAllRequestDto request);

    /**
     * Creates a dependency from the request body and returns the stored PackageDependency.
     */
    @POST("/projects/{project_id}/package_dependencies.json")
    Observable<PackageDependency> createPackageDependencyAsync(
            @Path("project_id") long projectId,
            @Body SavePackageDependencyRequestDto request
    );

    /**
     * The dependency id in the path selects the record, and the body carries the new values.
     */
    @PUT("/projects/{project_id}/package_dependencies/{package_dependency_id}.json")
    Observable<PackageDependency> updatePackageDependencyAsync(
            @Path("project_id") long projectId,
            @Path("package_dependency_id") long packageDependencyId,
            @Body SavePackageDependencyRequestDto request
    );

    /**
     * No request body is sent; the dependency and project are identified only by path ids.
     */
    @DELETE("/projects/{project_id}/package_dependencies/{package_dependency_id}.json")
    Observable<PackageDependency> deletePackageDependencyAsync(
            @Path("project_id") long projectId,
            @Path("package_dependency_id") long packageDependencyId
    );
}
