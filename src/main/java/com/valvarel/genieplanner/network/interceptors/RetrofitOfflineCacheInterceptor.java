/*
 * Retrofit request interceptor that adds a Cache-Control header to every request, depending on
 * connectivity at the time. Connected requests ask for max-age=0, so a cached copy must be
 * revalidated. Offline requests accept cached data up to 28 days stale. It acts on requests, where
 * OfflineCacheInterceptor rewrites responses.
 */
package com.valvarel.genieplanner.network.interceptors;

import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.NetworkUtil;

import retrofit.RequestInterceptor;

public class RetrofitOfflineCacheInterceptor implements RequestInterceptor {

    private final NetworkUtil networkUtil;

    /**
     * 60 * 60 * 24 * 28 = 2,419,200 seconds.
     */
    private static final int MAX_STALE_IN_SECONDS = 60 * 60 * 24 * 28; // Offline cache 28 days.
    private static final int MAX_AGE_IN_SECONDS = 60;

    public RetrofitOfflineCacheInterceptor(NetworkUtil networkUtil) {
        this.networkUtil = networkUtil;
    }

    @Override
    public void intercept(RequestFacade requestFacade) {
        // If we are online, always revalidate (max-age=0).
        // If we're offline, serve whatever data we have - up to MAX_STALE_IN_SECONDS.
        if (networkUtil.isConnected()) {
            Log.d("OfflineCacheInterceptor", "------- ONLINE ---------");
            requestFacade.addHeader("Cache-Control", "public, max-age=" + 0);
        } else {
            Log.d("OfflineCacheInterceptor", "------- OFFLINE ---------");
            requestFacade.addHeader("Cache-Control", "public, max-stale=" + MAX_STALE_IN_SECONDS);
        }
    }
}
