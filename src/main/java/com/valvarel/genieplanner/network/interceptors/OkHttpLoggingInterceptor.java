/*
 * Logs each request's method and URL before passing it down the chain. It then logs the response
 * code, the response's request URL and the elapsed time, and returns the response untouched.
 */
package com.valvarel.genieplanner.network.interceptors;

import com.valvarel.genieplanner.utils.Log;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class OkHttpLoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(final Chain chain) throws IOException {

        final Request request = chain.request();
        final long startNs = System.nanoTime();

        Log.d("OkHttp", String.format("---> HTTP %s %s", request.method(), request.url()));

        final Response response = chain.proceed(request);
        final long endNs = System.nanoTime();

        // Elapsed nanoseconds divided by 1e6 give milliseconds, for example 12,345,678 ns prints
        // as 12.3ms.
        Log.d("OkHttp", String.format("<--- HTTP %s %s (%.1fms)", response.code(), response.request().url(),
                (endNs - startNs) / 1e6));

        return response;

    }
}
