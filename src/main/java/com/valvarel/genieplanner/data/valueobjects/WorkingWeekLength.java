/*
 * Working-week choices from four to seven days, each tied to a string resource id for display.
 */
package com.valvarel.genieplanner.data.valueobjects;

import com.valvarel.genieplanner.R;

public enum WorkingWeekLength {
    // Values are the amount of days per week
    MONDAY_THURSDAY(4, R.string.working_week_monday_thursday),
    MONDAY_FRIDAY(5, R.string.working_week_monday_friday),
    MONDAY_SATURDAY(6, R.string.working_week_monday_saturday),
    MONDAY_SUNDAY(7, R.string.working_week_monday_sunday);

    /**
     * Maps a day count back to its constant by a switch that mirrors the constructor values, so a
     * new constant needs a new case; any other number, such as 3 or 8, returns null.
     */
    public static WorkingWeekLength fromInteger(int value) {
        switch (value) {
            case 4:
                return MONDAY_THURSDAY;
            case 5:
                return MONDAY_FRIDAY;
            case 6:
                return MONDAY_SATURDAY;
            case 7:
                return MONDAY_SUNDAY;
            default:
                return null;
        }
    }
    public final int value;
    public final int stringId;

    WorkingWeekLength(int value, int stringId) {
        this.value = value;
        this.stringId = stringId;
    }
}
