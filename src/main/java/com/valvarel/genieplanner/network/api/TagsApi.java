/*
 * Declares tag endpoints: listing all tags, compare-all, adding tags to a package and deleting one
 * tag from a package. The package-level calls need both the project id and the package id in the
 * path.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.SaveTagsRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.TagsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetTagsCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.TagsDto;
import com.valvarel.genieplanner.data.dto.mulan.TagsWTFDto;
import com.valvarel.genieplanner.data.entities.Tag;

import retrofit.http.Body;
import retrofit.http.DELETE;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface TagsApi {

    @GET("/tags")
    Observable<TagsDto> getTagsAsync();

    @POST("/tags/compare_all.json")
    Observable<GetTagsCompareAllResponseDto> getTagsByCompareAllAsync(@Body TagsCompareAllRequestDto tagRequest);

    /**
     * Sends a SaveTagsRequestDto and parses the reply as TagsWTFDto, a different type from the
     * TagsDto returned by getTagsAsync.
     */
    @POST("/projects/{project_id}/packages/{package_id}/tags")
    Observable<TagsWTFDto> createForPackage(@Path("project_id") long project_id, @Path("package_id") long package_id, @Body SaveTagsRequestDto request);

    /**
     * Deletes a single tag by its id within the given package. The reply is parsed as one Tag.
     */
    @DELETE("/projects/{project_id}/packages/{package_id}/tags/{tag_id}.json")
    Observable<Tag> deleteForPackage(@Path("project_id") long project_id, @Path("package_id") long package_id, @Path("tag_id") long tag_id);

}
