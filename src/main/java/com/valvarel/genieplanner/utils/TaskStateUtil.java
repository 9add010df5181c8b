/*
 * Derives a schedule status for a Package from its work state, dates, progress and issue and
 * sign-off flags, and turns that status into display data. getTaskProgressInfo calls
 * getTaskProgressState, then picks a string resource and its text, while the colour and icon
 * lookups map a state to resources. The date-based methods read the system clock, so their results
 * change as days pass.
 */
package com.valvarel.genieplanner.utils;

import android.content.res.Resources;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageWorkState;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.entities.TaskProgressState;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TaskStateUtil {

    /**
     * Returns the state plus a string resource and its text: the start date for work not yet
     * begun, the actual completion date, days left to the end date, or days past it. The text is
     * empty when due today, or when a completed package has no actual end date.
     */
    public static TaskProgressInfo getTaskProgressInfo(Package p, Resources res) {

        TaskProgressState state = getTaskProgressState(p);

        PackageWorkState workState = p.getWorkState();
        Date pStart = p.getStartDate();
        Date pEnd = p.getEndDate();

        // Truncated to local midnight, so a start or end falling anywhere in today is neither past
        // nor overdue.
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);

        Date td = today.getTime();

        boolean isPast = pStart.before(td);
        boolean isOverdue = pEnd.before(td);

        String timeValue;

        int resId = 0;

        // A not-started package whose start has already passed falls through to the due or overdue
        // branch instead of showing its start date.
        if (workState == PackageWorkState.NOT_STARTED && !isPast) {
            timeValue = DateTimeUtils.formatLongDate(pStart);
            resId = R.string.start_on;
        } else if (workState == PackageWorkState.COMPLETED) {
            resId = R.string.completed_on;
            if (p.getActualEndDate() != null)
                timeValue = DateTimeUtils.formatLongDate(p.getActualEndDate());
            else
                timeValue = "";
        } else {
            if (!isOverdue) {
                long diff = pEnd.getTime() - td.getTime();

                // Whole days left, truncated: an end two midnights ahead gives 2 and due_in with
                // the count and plural text; an end later today gives 0, due_today and empty text.
                int days = (int) (diff / (1000l * 60l * 60l * 24l));
                if (days == 0)
                    resId = R.string.due_today;
                else
                    resId = R.string.due_in;
                if (days != 0)
                    timeValue = days + " " + res.getQuantityString(R.plurals.days, days);
                else
                    timeValue = "";

            } else {
                timeValue = null;
                if (isOverdue) {
                    // Also truncated, so an end a few hours before today's midnight reports 0 days
                    // overdue.
                    long diff = td.getTime() - pEnd.getTime();
                    int days = (int) (diff / (1000l * 60l * 60l * 24l));
                    resId = R.string.overdue_by;
                    timeValue = days + " " + res.getQuantityString(R.plurals.days, days);
                }
            }
        }


        return new TaskProgressInfo(state, resId, timeValue);
    }

    /**
     * Returns the lowest progress that counts as on schedule now, on a 0-100 scale or up to the
     * custom unit maximum, from the share of the inclusive span elapsed in whole days. Example:
     * end nine days after start gives a 10-day span; five full days elapsed gives ceil(0.5 * 100)
     * = 50.
     */
    public static int getMinimalOnScheduleProgressValue(Package p) {
        Date pStart = p.getStartDate();
        Date pEnd = p.getEndDate();

        // The added day makes the span include the end day, so a same-day package spans one day
        // rather than zero.
        long length = pEnd.getTime() - pStart.getTime() + (1000 * 60 * 60 * 24);
        int maxValue;
        if (p.isCustomUnitReportingPackage()) {
            maxValue = (int) p.getCustomReportUnitMax();
        } else {
            maxValue = 100;
        }

        Calendar today = Calendar.getInstance();
        // Not truncated to midnight, unlike the other methods; the integer division below keeps
        // only whole elapsed days.
        today.setTimeInMillis(System.currentTimeMillis());

        Date td = today.getTime();

        long daysSinceBeginning = (long) Math.floor((td.getTime() - pStart.getTime()) / (1000 * 60 * 60 * 24));

        int result = (int) Math.ceil(((double) (daysSinceBeginning * (1000 * 60 * 60 * 24)) / (double) length) * maxValue);

        // Clamped to 0..maxValue: before the start the elapsed share is zero or negative, after
        // the end it exceeds 1.
        if (result < 0)
            return 0;
        if (result > maxValue) {
            return maxValue;
        }

        return result;
    }

    /**
     * Classifies a package from its work state, flags and how far its progress carries it through
     * the schedule; the issue flag outranks every outcome in the three handled work states. A null
     * work state makes the switch throw NullPointerException.
     */
    public static TaskProgressState getTaskProgressState(Package p) {
        TaskProgressState state;


        PackageWorkState workState = p.getWorkState();
        boolean signedOff = p.isValidated();
        boolean problem = p.isForeseeIssues();

        Date pStart = p.getStartDate();
        Date pEnd = p.getEndDate();

        double pProgress = p.getProgress();


        long length = pEnd.getTime() - pStart.getTime() + (1000 * 60 * 60 * 24);

        // Days of the span covered by progress, read as a fraction. Rounding up at three decimals
        // before flooring absorbs floating-point error, so 2.9999999 days counts as 3; a 10-day
        // span at 0.25 gives 2.5, floored to 2.
        int progressDays = (int) Math.floor(
                BigDecimal
                        .valueOf((length * pProgress) / (1000 * 60 * 60 * 24))
                        .setScale(3, RoundingMode.CEILING)
                        .doubleValue());

        Date targetDate;

        Calendar c = Calendar.getInstance();
        c.setTime(pStart);
        c.add(Calendar.DAY_OF_YEAR, progressDays);
        // The calendar date the work should have reached for its reported progress; lying before
        // today means the work is behind.
        targetDate = c.getTime();

        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(System.currentTimeMillis());
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.setTimeZone(TimeZone.getTimeZone("UTC"));

        Date td = today.getTime();


        boolean isPast = pStart.before(td);
        boolean isOverdue = pEnd.before(td);
        boolean delayed = targetDate.before(td);
        switch (workState) {
            // Both states are recomputed from the dates, so a stored DELAYED shows as IN_PROGRESS
            // once progress catches up.
            case IN_PROGRESS:
            case DELAYED: {
                if (problem)
                    state = TaskProgressState.PROBLEM;
                else if (isOverdue || delayed)
                    state = TaskProgressState.DELAYED;
                else
                    state = TaskProgressState.IN_PROGRESS;
                break;
            }
            case COMPLETED: {
                if (problem)
                    state = TaskProgressState.PROBLEM;
                else if (signedOff)
                    state = TaskProgressState.SIGNED_OFF;
                else
                    state = TaskProgressState.COMPLETED;
                break;
            }
            // Past its start without starting counts as delayed even while the end is still ahead.
            case NOT_STARTED: {
                if (problem)
                    state = TaskProgressState.PROBLEM;
                else if (isOverdue || isPast)
                    state = TaskProgressState.DELAYED;
                else
                    state = TaskProgressState.NOT_STARTED;
                break;
            }
            // Any other work state shows as not started, ignoring the issue flag.
            default: {
                state = TaskProgressState.NOT_STARTED;
            }
        }

        return state;

    }

    /**
     * Unmatched states fall back to grey, the same as NOT_STARTED.
     */
    public static int getStateColor(TaskProgressState state, Resources res) {
        int color;

        switch (state) {
            case PROBLEM:
                color = res.getColor(R.color.red);
                break;
            case DELAYED:
                color = res.getColor(R.color.amber);
                break;
            case IN_PROGRESS:
                color = res.getColor(R.color.light_green);
                break;
            case COMPLETED:
                color = res.getColor(R.color.blue);
                break;
            case SIGNED_OFF:
                color = res.getColor(R.color.dark_green);
                break;
            case NOT_STARTED:
                color = res.getColor(R.color.grey);
                break;
            default:
                color = res.getColor(R.color.grey);
                break;
        }

        return color;
    }

    /**
     * Returns a drawable resource ID; unmatched states fall back to the red exclamation used for
     * PROBLEM.
     */
    public static int getProjectStatusIcon(TaskProgressState state) {
        int icon;

        switch (state) {
            case PROBLEM:
                icon = R.drawable.ic_exclamation_double_red;
                break;
            case DELAYED:
                icon = R.drawable.ic_warning_flag_double_amber;
                break;
            case IN_PROGRESS:
                icon = R.drawable.ic_manatwork_double_lightgreen;
                break;
            case COMPLETED:
                icon = R.drawable.ic_tick_dotted_double_blue;
                break;
            case SIGNED_OFF:
                icon = R.drawable.ic_tick_solid_double_darkgreen;
                break;
            case NOT_STARTED:
                icon = R.drawable.ic_calendar_empty_double_grey;
                break;
            default:
                icon = R.drawable.ic_exclamation_double_red;
                break;
        }

        return icon;
    }

    /**
     * Same mapping and fallback as getProjectStatusIcon, using the white drawables.
     */
    public static int getProjectStatusWhiteIcon(TaskProgressState state) {
        int icon;

        switch (state) {
            case PROBLEM:
                icon = R.drawable.ic_exclamation_white;
                break;
            case DELAYED:
                icon = R.drawable.ic_warning_flag_white;
                break;
            case IN_PROGRESS:
                icon = R.drawable.ic_manatwork_white;
                break;
            case COMPLETED:
                icon = R.drawable.ic_tick_dotted_white;
                break;
            case SIGNED_OFF:
                icon = R.drawable.ic_tick_solid_white;
                break;
            case NOT_STARTED:
                icon = R.drawable.ic_calendar_empty_white;
                break;
            default:
                icon = R.drawable.ic_exclamation_white;
                break;
        }

        return icon;
    }

}
