/*
 * Declares live-beat endpoints: a paged list per project, an unread count across projects, and a
 * PUT that marks a project's beats as read.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetLiveBeatsResponseDto;
import com.valvarel.genieplanner.data.dto.GetUnreadBeatsCountResponseDto;
import com.valvarel.genieplanner.data.dto.MarkAsReadRequestDto;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface LiveBeatsApi {
    /**
     * The page number is appended as a query parameter, so each call fetches one page.
     */
    @GET("/projects/{project_id}/live_beats")
    Observable<GetLiveBeatsResponseDto> getBeatsForProject(
            @Path("project_id") long projectId,
            @Query("page") int page
    );

    @GET("/live_beats/not_read_count")
    Observable<GetUnreadBeatsCountResponseDto> getUnreadBeatsCount();

    @PUT("/projects/{project_id}/live_beats/read")
    Observable<Void> markAsRead(
            @Path("project_id") long projectId,
            @Body MarkAsReadRequestDto request
    );
}
