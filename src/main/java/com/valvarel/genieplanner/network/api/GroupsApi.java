/*
 * Declares a single project-scoped compare_all POST for groups, with the project id in the path
 * and the compare request in the body.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.GroupsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetGroupsCompareAllResponseDto;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface GroupsApi {
    @POST("/projects/{project_id}/groups/compare_all.json")
    Observable<GetGroupsCompareAllResponseDto> getGroupsForProjectByCompareAllAsync(@Path("project_id") long projectId,
                                                                                    @Body GroupsCompareAllRequestDto request);
}
