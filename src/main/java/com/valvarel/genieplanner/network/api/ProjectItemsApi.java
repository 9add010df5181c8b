/*
 * Posts a compare-all request for one project's items and returns the compare response as an
 * Observable.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.ProjectItemsCompareAllDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetProjectItemsCompareAllResponseDto;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface ProjectItemsApi {

    /**
     * Only the compare-all form exists in this interface; there is no plain GET listing for
     * project items here.
     */
    @POST("/projects/{project_id}/project_items/compare_all.json")
    Observable<GetProjectItemsCompareAllResponseDto> getProjectItemsForProjectByCompareAllAsync(@Path("project_id") long projectId, @Body ProjectItemsCompareAllDto compareAllDto);

}
