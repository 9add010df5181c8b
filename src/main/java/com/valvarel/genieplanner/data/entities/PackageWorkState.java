package com.valvarel.genieplanner.data.entities;

/**
 * Work state of a package. The server sends it lower-case ("in_progress"), while
 * Package.setWorkState stores the constant's name(); both are found again by
 * getPackageWorkStateByText.
 */
public enum PackageWorkState {
    NOT_STARTED,
    IN_PROGRESS,
    DELAYED,
    COMPLETED;

    /**
     * Case-insensitive; null or unmatched text gives null.
     */
    public static PackageWorkState getPackageWorkStateByText(String text) {
        for (PackageWorkState state : values()) {
            if (state.name().equalsIgnoreCase(text)) {
                return state;
            }
        }
        return null;
    }
}
