package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dto.LoginRequestDto;
import com.valvarel.genieplanner.data.dto.LoginResponseDto;
import com.valvarel.genieplanner.data.dto.UserDto;
import com.valvarel.genieplanner.network.api.AuthenticationApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Owns the session: login stores the token and user id that every later request and screen reads
 * from the preferences, and invalidating the cache forgets them.
 */
@Singleton
public class AuthenticationManager implements IApiManager {

    @Inject
    AuthenticationApi authenticationApi;

    @Inject
    GeniePlannerPreferences preferences;

    /**
     * Stores the session only when the server accepts the credentials; a rejection reaches the
     * subscriber as the RetrofitError carrying the server's error body.
     */
    public Observable<Void> login(String email, String password) {
        UserDto user = new UserDto();
        user.email = email;
        user.password = password;
        return authenticationApi.loginAsync(new LoginRequestDto(user))
                .map(this::storeSession);
    }

    /**
     * Tells the server to stop pushing to this device. The local session is cleared afterwards by
     * invalidateCache, whether or not this call succeeds.
     */
    public Observable<Void> logout() {
        return authenticationApi.logoutAsync(preferences.getFcmRegistrationId());
    }

    public boolean verifyCurrentUser() {
        return preferences.getToken() != null;
    }

    @Override
    public void invalidateCache(Context context) {
        preferences.setToken(null);
        preferences.setUserId(0L);
        // The server forgot this device at logout, so the next login registers it again.
        preferences.setIsFcmRegistered(false);
    }

    private Void storeSession(LoginResponseDto response) {
        preferences.setToken(response.authentication.token);
        preferences.setUserId(response.authentication.userId);
        return null;
    }
}
