/*
 * Posts a new comment to a package inside a project and receives the created Comment back.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.entities.Comment;

import retrofit.http.Body;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

/**
 * The same Comment type is used for the request body and the response.
 */
public interface CommentsApi {
    /**
     * Create comment for package
     */
    @POST("/projects/{project_id}/packages/{package_id}/comments")
    Observable<Comment> createCommentAsync(
            @Path("project_id") long projectId,
            @Path("package_id") long packageId,
            @Body Comment request
    );
}
