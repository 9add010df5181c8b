/*
 * Declares document endpoints for one project: a GET list, offered as an Observable and as a
 * callback, and a compare-all POST with a request body.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.DocumentsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetDocumentsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.DocumentsDto;
import com.valvarel.genieplanner.data.entities.Document;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface DocumentsApi {
    @GET("/projects/{project_id}/documents")
    Observable<DocumentsDto> getDocumentsForProjectAsync(@Path("project_id") long projectId);

    @POST("/projects/{project_id}/documents/compare_all.json")
    Observable<GetDocumentsCompareAllResponseDto> getDocumentsForProjectByCompareAllAsync(@Path("project_id") long projectId,
                                                                                          @Body DocumentsCompareAllRequestDto request);

    /**
     * Same path as the Observable GET, but the callback receives the response deserialized as a
     * List of Document entities rather than a DocumentsDto.
     */
    @GET("/projects/{project_id}/documents")
    void getDocumentsForProjectAsync(
            @Path("project_id") long projectId,
            Callback<List<Document>> callback
    );
}
