/*
 * Exposes one endpoint that GETs /project_subscriptions and parses the reply as
 * ProjectSubscriptionsDto once the Observable is subscribed.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.mulan.ProjectSubscriptionsDto;

import retrofit.http.GET;

import rx.Observable;

public interface ProjectSubscriptionsApi {
    @GET("/project_subscriptions")
    Observable<ProjectSubscriptionsDto> getProjectSubscriptionsAsync();
}
