/*
 * Checks DateTimeUtils' working-day arithmetic against fixed December 2026 dates, with a
 * working-week length of 5 or 6 passed as the last argument. Two helpers build the dates: UTC noon
 * for the day-stepping methods and default-zone times for the difference methods, so each
 * assertion compares exact Date instants.
 */
package com.valvarel.genieplanner.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class DateTimeUtilsTest {

    private static Date utc(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clearing drops the current seconds and milliseconds, so two calls for the same day give
        // equal Dates, which assertEquals relies on.
        calendar.clear();
        calendar.set(year, month, day, 12, 0);
        return calendar.getTime();
    }

    /**
     * Like utc, but in the JVM's default time zone, at noon.
     */
    private static Date local(int year, int month, int day) {
        return local(year, month, day, 12);
    }

    private static Date local(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void workingDaysSkipWeekends() {
        // 2026-12-18 is a Friday, 19 and 20 the weekend.
        assertTrue(DateTimeUtils.isWorkingDay(utc(2026, Calendar.DECEMBER, 18), 5));
        assertFalse(DateTimeUtils.isWorkingDay(utc(2026, Calendar.DECEMBER, 19), 5));
        // With a week length of 6 the Saturday counts as a working day; with 5 it does not.
        assertTrue(DateTimeUtils.isWorkingDay(utc(2026, Calendar.DECEMBER, 19), 6));
        assertEquals(utc(2026, Calendar.DECEMBER, 21), DateTimeUtils.nextWorkingDay(utc(2026, Calendar.DECEMBER, 19), 5));
        assertEquals(utc(2026, Calendar.DECEMBER, 18), DateTimeUtils.nextWorkingDay(utc(2026, Calendar.DECEMBER, 18), 5));
        assertEquals(utc(2026, Calendar.DECEMBER, 21), DateTimeUtils.addWorkingDays(utc(2026, Calendar.DECEMBER, 18), 1, 5));
        // Ten working days after Friday 18 are 21 to 25 December and 28 December to 1 January, so
        // 1 January is expected, with no holiday skipped.
        assertEquals(utc(2027, Calendar.JANUARY, 1), DateTimeUtils.addWorkingDays(utc(2026, Calendar.DECEMBER, 18), 10, 5));
    }

    @Test
    public void differenceInWorkingDaysCountsOnlyWorkingDays() {
        // Monday to the next Monday is five working days; Monday to Friday of the same week four.
        assertEquals(5, DateTimeUtils.getDifferenceInWorkingDays(local(2026, Calendar.DECEMBER, 14), local(2026, Calendar.DECEMBER, 21), 5));
        assertEquals(4, DateTimeUtils.getDifferenceInWorkingDays(local(2026, Calendar.DECEMBER, 14), local(2026, Calendar.DECEMBER, 18), 5));
        // An earlier time of day at the end still counts the whole week between.
        assertEquals(6, DateTimeUtils.getDifferenceInWorkingDays(local(2026, Calendar.DECEMBER, 14, 15), local(2026, Calendar.DECEMBER, 22, 9), 5));
        assertEquals(7, DateTimeUtils.getDifferenceInDays(local(2026, Calendar.DECEMBER, 14), local(2026, Calendar.DECEMBER, 21)));
    }
}
