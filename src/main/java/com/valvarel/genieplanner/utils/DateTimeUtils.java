package com.valvarel.genieplanner.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. Most fix the UTC zone; getDifferenceInWorkingDays and the local/UTC shift use the
 * device's default zone.
 */
public class DateTimeUtils {

    private static final int DAYS_IN_WEEK = 7;

    /**
     * Returns string representation of date in form: dd MMM yy
     */
    public static String formatShortDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        return df.format(date);
    }

    /**
     * Returns string representation of date in form: dd MMM yyyy
     */
    public static String formatLongDate(Date date) {
        SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        // A null date formats as the epoch, which is 01 Jan 1970 in UTC.
        return date != null ? df.format(date) : df.format(0);
    }

    /**
     * Creates new date of given day.<br>
     * Month is 0-based.
     *
     * @param year year
     * @param month <0-11> range for January - December
     * @param day day of month in <1-31> range
     *
     * @return created Date
     */
    public static Date createDate(int year, int month, int day) {
        // Only year, month and day are set, so the result keeps the current time of day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Returns number of days that contain difference between given days.<br/>
     * Assumes {@param from} < {@param to}.
     */
    public static long getDifferenceInDays(Date from, Date to) {
        long diff = to.getTime() - from.getTime();
        // The conversion truncates. For example, 36 hours gives 1, and a negative span truncates
        // toward zero.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Calculates number of working days that resides between date {@param from} and date {@param to}
     * bases on given week working days configuration ({@param workingDaysPerWeek}).
     */
    public static long getDifferenceInWorkingDays(Date from, Date to, int workingDaysPerWeek) {

        //move to saturday before the week of from date
        Calendar start = Calendar.getInstance();
        start.setTime(from);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting it always lands on the
        // preceding Saturday.
        int deltaFrom = start.get(Calendar.DAY_OF_WEEK);
        start.add(Calendar.DAY_OF_WEEK, -deltaFrom);

        //move to saturday before the week of until date
        Calendar end = Calendar.getInstance();
        end.setTime(to);
        int deltaTo = end.get(Calendar.DAY_OF_WEEK);
        end.add(Calendar.DAY_OF_WEEK, -deltaTo);

        //calculate allDays between this two days
        long diff = Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));

        //reduce weekends and add deltaTo - deltaFrom
        return (diff - (diff / 7) * (DAYS_IN_WEEK - workingDaysPerWeek)) + (deltaTo - deltaFrom);
    }

    /**
     * Checks if given date is working day, considering number of working days in week.
     */
    public static boolean isWorkingDay(Date date, int workingDaysCount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return isWorkingDay(calendar, workingDaysCount);
    }

    /**
     * Check if given calendar represents working day, considering number of working days in week.
     */
    public static boolean isWorkingDay(Calendar date, int workingDaysCount) {
        // Working days are the first workingDaysCount days starting Monday. With 5, Monday to
        // Friday (0 to 4) are working days.
        int dayOfWeek = getIsoDayOfWeek(date);
        return dayOfWeek < workingDaysCount;
    }

    /**
     * Finds closest working day from given date on, based on given days in working week.
     * Preserves time of given start Date
     */
    public static Date nextWorkingDay(Date date, int workingDaysInWeek) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return nextWorkingDay(calendar, workingDaysInWeek).getTime();
    }

    /**
     * Modify given calendar to represent closest next working day. Value remains intact if {@param date} is working day.
     *
     * @param date calendar which value will be changed. It's value will be modified
     * @param workingDaysInWeek number of working days in week
     * @return modified {@param date}
     */
    public static Calendar nextWorkingDay(Calendar date, int workingDaysInWeek) {
        if (!DateTimeUtils.isWorkingDay(date, workingDaysInWeek)) {
            // Jumps to the following Monday. For example, Saturday (index 5) adds 2 days. The
            // calendar passed in is mutated.
            int toAdd = DAYS_IN_WEEK - getIsoDayOfWeek(date);
            date.add(Calendar.DAY_OF_MONTH, toAdd);
        }
        return date;
    }

    /**
     * Gets ISO day of week index.
     * For Mon - Sun returns 0 - 6
     */
    private static int getIsoDayOfWeek(Calendar calendar) {
        // Sunday=1 maps to 6 and Monday=2 maps to 0. Adding 7 keeps the operand non-negative
        // before the %.
        return ((calendar.get(Calendar.DAY_OF_WEEK) - 2) + DAYS_IN_WEEK) % DAYS_IN_WEEK;
    }

    /**
     * Adds to given start {@link Date} proper number for working days.
     * Recognition is done based on leftover part of division workingDays / workingDaysInWeek.
     * The leftover is separately calculated and weekends are skipped.
     * Time of given Date {@param date} is preserved(so hours, minutes and seconds aren't changed).
     */
    public static Date addWorkingDays(Date date, int workingDays, int workingDaysInWeek) {
        // workingDaysInWeek must be above 0, or this throws ArithmeticException.
        int workingWeeks = workingDays / workingDaysInWeek;
        int workingDaysLeftover = workingDays % workingDaysInWeek;

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);

        calendar.add(Calendar.WEEK_OF_YEAR, workingWeeks);

        //add workingDays left (fewer than a working week)
        for (int daysAdded = 0; daysAdded < workingDaysLeftover; daysAdded++) {
            calendar.add(Calendar.DATE, 1);
            if (!isWorkingDay(calendar, workingDaysInWeek)) {
                // Each non-working day stretches the loop by one. Example: Friday plus 1 with a
                // 5-day week steps over Saturday and Sunday and ends on Monday.
                workingDaysLeftover++;
            }
        }
        return calendar.getTime();
    }

    /**
     * Gives relative text like: 2 minutes ago
     *
     * @param time of past event to be shown as "ago"
     * @return text describing how ago happened event given by time parameter
     */
    public static CharSequence getTimeAgo(long time) {
        return DateUtils.getRelativeTimeSpanString(time);
    }

    public static Calendar getTodayMidnight() {
        return getGivenDateMidnight(System.currentTimeMillis());
    }

    /**
     * Returns UTC midnight of the given instant. A null date fails when it is unboxed.
     */
    public static Calendar getGivenDateMidnight(Long date) {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(date);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        return c;
    }

    public static Calendar getOneWeekLater() {
        Calendar calendar = getTodayMidnight();
        calendar.add(Calendar.DATE, DAYS_IN_WEEK);
        return calendar;
    }

    public static Calendar getOneWeekBefore() {
        Calendar calendar = getTodayMidnight();
        calendar.add(Calendar.DATE, -DAYS_IN_WEEK);
        return calendar;
    }

    public static Date getUTCDateFromDate(Date date) {
        return getModifiedDateFromDate(date, true);
    }

    public static Date getLocalDateFromDate(Date date) {
        return getModifiedDateFromDate(date, false);
    }

    /**
     * Shifts by the default zone's offset at the given instant. Example: in UTC+2, true moves
     * 10:00Z to 12:00Z and false moves it to 08:00Z.
     */
    private static Date getModifiedDateFromDate(Date date, boolean directionBit) {
        Calendar mCalendar = Calendar.getInstance();
        TimeZone mTimeZone = mCalendar.getTimeZone();
        int mGMTOffset = mTimeZone.getOffset(date.getTime());

        mCalendar.setTime(date);
        mCalendar.add(Calendar.MILLISECOND, (directionBit ? 1 : -1) * mGMTOffset);

        return mCalendar.getTime();
    }
}
