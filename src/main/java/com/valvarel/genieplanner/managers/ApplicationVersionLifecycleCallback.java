package com.valvarel.genieplanner.managers;

import android.content.Context;
import android.content.Intent;

import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.ui.activities.LoginActivity;
import com.valvarel.genieplanner.utils.Log;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks the minimal application version each time the app comes to the foreground with a user
 * logged in. An outdated app ends the session and opens the login screen with its update dialog.
 */
@Singleton
public class ApplicationVersionLifecycleCallback {
    @Inject
    Context context;

    @Inject
    ApplicationVersionManager applicationVersionManager;

    @Inject
    AuthenticationManager authenticationManager;

    void onApplicationForegrounded() {
        // Without a session the login screen checks the version itself after logging in.
        if (!authenticationManager.verifyCurrentUser()) {
            return;
        }
        applicationVersionManager.isApplicationOutdated()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateRequired -> {
                    if (updateRequired) {
                        openLoginWithUpdateRequired();
                    }
                }, error -> Log.e(this, "Minimal version check failed", error));
    }

    private void openLoginWithUpdateRequired() {
        // As after a login that needs an update: the session ends before the dialog is shown.
        authenticationManager.invalidateCache(context);
        Intent intent = LoginActivity.createIntent(context, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
