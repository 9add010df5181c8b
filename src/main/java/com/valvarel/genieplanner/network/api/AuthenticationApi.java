/*
 * Exposes login, logout and user registration as Retrofit endpoints, with login offered in three
 * calling styles that share one request and response type.
 */
package com.valvarel.genieplanner.network.api;

import com.valvarel.genieplanner.data.dto.LoginRequestDto;
import com.valvarel.genieplanner.data.dto.LoginResponseDto;
import com.valvarel.genieplanner.data.dto.RegisterUserRequestDto;
import com.valvarel.genieplanner.data.dto.RegisterUserResponseDto;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.POST;

import rx.Observable;

/**
 * Service interface provider for communication with authentication server.
 */
public interface AuthenticationApi {
    /**
     * Synchronous form: it blocks the calling thread until the server responds, so it must not run
     * on the UI thread.
     */
    @POST("/login")
    LoginResponseDto login(
            @Body LoginRequestDto model
    );

    /**
     * Callback form: Retrofit runs the request in the background and delivers the result or error
     * to the callback.
     */
    @POST("/login")
    void loginAsync(
            @Body LoginRequestDto model,
            Callback<LoginResponseDto> callback
    );

    @POST("/login")
    Observable<LoginResponseDto> loginAsync(
            @Body LoginRequestDto model
    );

    /**
     * The push identifier string is sent as the whole request body, and the empty reply is typed
     * as Void.
     */
    @POST("/logout")
    Observable<Void> logoutAsync(
            @Body String push_uuid
    );

    @POST("/register_user")
    Observable<RegisterUserResponseDto> registerUser(
            @Body RegisterUserRequestDto model
    );
}
