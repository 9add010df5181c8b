/*
 * Declares user endpoints: all users, the users of one project, a single user by id, and a
 * compare-all request. Every call returns an Observable, so nothing is sent until it is
 * subscribed.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.compare.request.UsersCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetUsersCompareAllResponseDto;
import com.valvarel.genieplanner.data.dto.mulan.UsersDto;
import com.valvarel.genieplanner.data.entities.User;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import rx.Observable;

public interface UsersApi {

    @GET("/users")
    Observable<UsersDto> getAllUsersAsync();

    /**
     * Although the name lacks the Async suffix, this method also returns an Observable. Its path
     * ends in .json, unlike getAllUsersAsync.
     */
    @GET("/projects/{project_id}/users.json")
    Observable<UsersDto> getUsersForProject(@Path("project_id") long projectId);

    @GET("/users/{user_id}")
    Observable<User> getUserAsync(@Path("user_id") long userId);

    @POST("/users/compare_all.json")
    Observable<GetUsersCompareAllResponseDto> getUsersByCompareAllAsync(@Body UsersCompareAllRequestDto requestDto);


}
