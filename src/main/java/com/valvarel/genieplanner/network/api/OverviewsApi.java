/*
 * Declares GET endpoints for the drilldown overview: tasks of the current user, or tasks searched
 * by assigned users.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.DrilldownProjectsDto;

import java.util.ArrayList;

import retrofit.http.GET;
import retrofit.http.Query;

import rx.Observable;

public interface OverviewsApi {
    @GET("/overviews/my_tasks")
    Observable<DrilldownProjectsDto> getDrilldownPackagesForCurrentUser();

    /**
     * Each id in the list is sent as a repeated query parameter under the key including the
     * brackets.
     */
    @GET("/overviews/search")
    Observable<DrilldownProjectsDto> getDrilldownPackagesForAssignees(
            @Query("assigned_users_ids[]") ArrayList<Long> ids
    );
}
