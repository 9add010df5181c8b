/*
 * Declares the paged notification-beat list for a project, offered both as an Observable and as a
 * callback overload.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetBeatsResponseDto;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;
import retrofit.http.Query;

import rx.Observable;

public interface NotificationBeatsApi {
    @GET("/projects/{project_id}/notification_beats")
    Observable<GetBeatsResponseDto> getBeatsForProject(
            @Path("project_id") long projectId,
            @Query("page") int page
    );

    /**
     * Callback variant of the same paged request, with the page again sent as a query parameter.
     */
    @GET("/projects/{project_id}/notification_beats")
    void getBeatsForProject(
            @Path("project_id") long projectId,
            @Query("page") int page,
            Callback<GetBeatsResponseDto> callback
    );
}
