package com.valvarel.genieplanner.managers;

import android.content.Context;

import com.valvarel.genieplanner.network.api.MinimalApplicationVersionApi;
import com.valvarel.genieplanner.utils.ApplicationUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Compares this app's version name with the minimal version the server still accepts.
 */
@Singleton
public class ApplicationVersionManager {

    @Inject
    MinimalApplicationVersionApi minimalApplicationVersionApi;

    @Inject
    Context context;

    /**
     * Emits true when this app's version is lower than the server's minimal version. A response
     * without a version gives false.
     */
    public Observable<Boolean> isApplicationOutdated() {
        return minimalApplicationVersionApi.getMinimalApplicationVersion()
                .map(response -> response.version != null
                        && compareVersions(ApplicationUtils.getVersionName(context), response.version) < 0);
    }

    /**
     * Compares dot-separated versions part by part as numbers, so "1.10.0" is above "1.9.2". A
     * missing part counts as 0 and a non-numeric part as 0.
     */
    private static int compareVersions(String version, String otherVersion) {
        String[] parts = version.split("\\.");
        String[] otherParts = otherVersion.split("\\.");
        for (int i = 0; i < Math.max(parts.length, otherParts.length); i++) {
            int part = i < parts.length ? parseVersionPart(parts[i]) : 0;
            int otherPart = i < otherParts.length ? parseVersionPart(otherParts[i]) : 0;
            if (part != otherPart) {
                return part < otherPart ? -1 : 1;
            }
        }
        return 0;
    }

    private static int parseVersionPart(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
