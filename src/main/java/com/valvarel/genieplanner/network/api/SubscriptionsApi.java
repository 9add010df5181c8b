/*
 * Exposes one endpoint that GETs /subscriptions and parses the reply as SubscriptionsDto once the
 * Observable is subscribed.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.mulan.SubscriptionsDto;

import retrofit.http.GET;

import rx.Observable;

public interface SubscriptionsApi {
    @GET("/subscriptions")
    Observable<SubscriptionsDto> getSubscriptionsAsync();
}
