/*
 * Declares beat-status endpoints: fetch statuses for all projects or for one project, and mark one
 * status as read. Each returns an Observable.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetBeatStatusesDto;
import com.valvarel.genieplanner.data.dto.MarkAsReadBeatStatusRequestDto;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.PUT;
import retrofit.http.Path;

import rx.Observable;

public interface BeatStatusesApi {
    @GET("/beats_statuses")
    Observable<GetBeatStatusesDto> getBeatStatuses();

    @GET("/projects/{project_id}/beats_statuses")
    Observable<GetBeatStatusesDto> getBeatStatusForProject(
            @Path("project_id") long projectId
    );

    /**
     * Both ids go into the path, the read-state request goes in the body, and only success or
     * failure matters, hence Void.
     */
    @PUT("/projects/{project_id}/beats_statuses/{beat_status_id}")
    Observable<Void> markAsRead(
            @Path("project_id") long projectId,
            @Path("beat_status_id") long beatStatusId,
            @Body MarkAsReadBeatStatusRequestDto request
    );
}
