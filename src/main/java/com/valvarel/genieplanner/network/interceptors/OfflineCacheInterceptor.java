/*
 * OkHttp interceptor that passes each request on and rewrites the Cache-Control header of the
 * response it gets back, so cache freshness follows the device's connectivity rather than the
 * server's header. When connected, the response gets max-age=0, so it needs revalidation at once,
 * plus a max-stale window. When offline, it gets only max-stale, so stored data can be served for
 * up to 28 days.
 */
package com.valvarel.genieplanner.network.interceptors;

import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.NetworkUtil;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import javax.inject.Singleton;

@Singleton
public class OfflineCacheInterceptor implements Interceptor {

    private final NetworkUtil networkUtil;

    /**
     * 60 * 60 * 24 * 28 = 2,419,200 seconds.
     */
    private static final int MAX_STALE_IN_SECONDS = 60 * 60 * 24 * 28; // Offline cache 28 days.
    private static final int MAX_AGE_IN_SECONDS = 60;

    public OfflineCacheInterceptor(NetworkUtil networkUtil) {
        this.networkUtil = networkUtil;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        final Request.Builder requestBuilder = request.newBuilder();
        final Request newRequest = requestBuilder.build();

        Response response = chain.proceed(newRequest);

        final Response.Builder responseBuilder = response.newBuilder();

        // If we are online, always revalidate (max-age=0).
        // If we're offline, serve whatever data we have - up to MAX_STALE_IN_SECONDS.
        if (networkUtil.isConnected()) {
            Log.d("OfflineCacheInterceptor", "------- ONLINE ---------");
            // The server's header is removed first because addHeader appends; without this the
            // response would carry two Cache-Control values.
            responseBuilder.removeHeader("Cache-Control");
            responseBuilder.addHeader("Cache-Control", "public, max-age=" + 0 + ", max-stale=" + MAX_STALE_IN_SECONDS);
        } else {
            Log.d("OfflineCacheInterceptor", "------- OFFLINE ---------");
            responseBuilder.removeHeader("Cache-Control");
            responseBuilder.addHeader("Cache-Control", "public, max-stale=" + MAX_STALE_IN_SECONDS);
        }

        return responseBuilder.build();
    }
}
