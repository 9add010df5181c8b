/*
 * OkHttp interceptor that adds fixed platform and user-agent headers to every outgoing request.
 * When preferences hold a token, it also adds an Authorization header built by ApplicationUtils
 * from those preferences. After the call, a 401 on a request made while a token is stored is
 * turned into an InvalidSessionException, so callers see a session failure instead of a normal
 * response.
 */
package com.valvarel.genieplanner.network.interceptors;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.exceptions.InvalidSessionException;
import com.valvarel.genieplanner.utils.ApplicationUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class DefaultOkHttpInterceptor implements Interceptor {
    private final GeniePlannerPreferences preferences;

    public DefaultOkHttpInterceptor(GeniePlannerPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();

        Request.Builder requestBuilder = request.newBuilder();

        // Add platform header
        requestBuilder.addHeader("X-Genie-Platform", "planner-android");

        // Add default user agent
        requestBuilder.addHeader("User-Agent", "genieplanner-android");

        // Add authorization token (if present)
        if (preferences.getToken() != null)
        {
            requestBuilder.addHeader("Authorization", ApplicationUtils.getAuthenticationToken(preferences));
        }

        Response response = chain.proceed(requestBuilder.build());

        // The token is read again after the call, so a 401 without a stored token is returned to
        // the caller unchanged.
        if (preferences.getToken() != null && response.code() == 401)
        {
            // Invalid session
            response.body().close();
            // The body was closed just before, so the discarded response does not hold its
            // connection open.
            throw new InvalidSessionException();
        }

        return response;
    }
}
