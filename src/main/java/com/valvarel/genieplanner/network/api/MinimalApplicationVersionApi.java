/*
 * Declares a GET that returns the minimal application version as an Observable.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.GetMinimalVersionResponseDto;

import retrofit.http.GET;

import rx.Observable;

public interface MinimalApplicationVersionApi {
    @GET("/minimal_version")
    Observable<GetMinimalVersionResponseDto> getMinimalApplicationVersion();
}
