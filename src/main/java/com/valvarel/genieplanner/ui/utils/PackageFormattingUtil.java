/*
 * Turns a Package and its progress info into display text and view state. Two formatters build the
 * date range, one as bold HTML with an optional working-week note and one as plain text, and both
 * reduce a milestone to its start date. initializeProgressWidget fills a progress container found
 * by fixed view ids: state icon, one shared state color, percent, state label, remaining-time text
 * and an optional custom-unit line. The unit line uses singleUnitPercentage and
 * progressInUnitsForPackage, which turn the percentage progress into custom units.
 */
package com.valvarel.genieplanner.ui.utils;

import android.content.res.Resources;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvarel.genieplanner.R;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.valueobjects.WorkingWeekLength;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;
import com.valvarel.genieplanner.utils.UIUtils;

import java.util.Date;

public class PackageFormattingUtil {

    public static CharSequence formatPackageDates(final Package p, final Resources res) {
        Date startDate = p.getStartDate();
        Date endDate = p.getEndDate();
        // The Integer is unboxed by getQuantityString, so a null duration throws
        // NullPointerException.
        Integer duration = p.getWorkDuration();
        String days = res.getQuantityString(R.plurals.days, duration);

        String to = res.getString(R.string.to);

        WorkingWeekLength workingWeekLength = p.getWrappedWorkingWeekLength();
        String workingWeekLengthString = "";
        // Only these three week lengths add a suffix; every other length leaves the string empty.
        if (workingWeekLength == WorkingWeekLength.MONDAY_THURSDAY ||
                workingWeekLength == WorkingWeekLength.MONDAY_SATURDAY ||
                workingWeekLength == WorkingWeekLength.MONDAY_SUNDAY ) {
            // The leading comma places the label after the day count inside the parentheses, e.g.
            // "(5 days, <label>)".
            workingWeekLengthString = ", " + res.getString(workingWeekLength.stringId);
        }

        String outString = "";

        if (!p.isMilestone()) {
            // A 5-day task gives "start to end (5 days)" with each date and the parenthesised part
            // in bold.
            outString = String.format("<b>%s</b> %s <b>%s</b> (<b>%s %s%s</b>)",
                    DateTimeUtils.formatLongDate(startDate),
                    to,
                    DateTimeUtils.formatLongDate(endDate),
                    duration,
                    days,
                    workingWeekLengthString);
        } else {
            // milestone
            outString = String.format("<b>%s</b>",
                    DateTimeUtils.formatLongDate(startDate));
        }

        // fromHtml turns the bold tags into spans, so the result can be set straight on a
        // TextView.
        return Html.fromHtml(outString);
    }

    /**
     * Same structure as formatPackageDates, but with no bold tags and no working-week suffix, for
     * denser list rows.
     */
    public static CharSequence formatPackageDatesForList(final Package p, final Resources res) {
        Date startDate = p.getStartDate();
        Date endDate = p.getEndDate();
        Integer duration = p.getWorkDuration();
        String days = res.getQuantityString(R.plurals.days, duration);

        String to = res.getString(R.string.to);

        String outString = "";

        if (!p.isMilestone()) {
            outString = String.format("%s %s %s (%s %s)",
                    DateTimeUtils.formatLongDate(startDate),
                    to,
                    DateTimeUtils.formatLongDate(endDate),
                    duration,
                    days);
        } else {
            // milestone
            outString = String.format("%s",
                    DateTimeUtils.formatLongDate(startDate));
        }

        return Html.fromHtml(outString);
    }

    /**
     * The container must hold every view id used here; icon and colors are applied before the
     * texts are filled.
     */
    public static void initializeProgressWidget(View container, final Package thePackage,
                                                TaskProgressInfo progressInfo, Resources res) {
        initializeStatusIcon(container, progressInfo);
        initializeProgressDescriptionColors(container, progressInfo, res);

        // Percent progress becomes a caption such as 42 giving "42%".
        String progressCaption = String.valueOf(thePackage.getPercentProgress()) + "%";
        ((TextView) container.findViewById(R.id.progress_percent)).setText(progressCaption);

        String stateCaption = res.getString(progressInfo.getState().labelResourceKey);
        ((TextView) container.findViewById(R.id.status_description)).setText(stateCaption);

        String stateCaptionRemaining = "";
        try {
            // If either resource id is unknown, getString throws NotFoundException, which is
            // logged and leaves the remaining-time text empty.
            stateCaptionRemaining = res.getString(progressInfo.getStateTextKey()) + " " +
                    progressInfo.getStateTextValue();
        } catch (Resources.NotFoundException e) {
            Log.e(PackageFormattingUtil.class, "Resource not found exception.");
        }
        ((TextView) container.findViewById(R.id.days_remaining)).setText(stateCaptionRemaining);

        // custom report unit data
        TextView customUnitTextView = ((TextView) container.findViewById(R.id.custom_unit_text));

        // The unit line is shown only for custom-unit packages and removed from layout otherwise.
        if (thePackage.isCustomUnitReportingPackage()) {
            customUnitTextView.setVisibility(View.VISIBLE);
            // Units are the minimum plus progress divided by the unit percentage, times 100, rounded. For
            // example, progress 0.5 with min 0 and max 10 gives 0.5 / 10 = 0.05, which becomes 5,
            // so the text reads "5 of 10 <unit name>".
            String textString = String.format("%d %s %d %s",
                    Math.round(PackageFormattingUtil.progressInUnitsForPackage(thePackage)*100
                            + thePackage.getCustomReportUnitMin()),
                    res.getString(R.string.of),
                    (int)thePackage.getCustomReportUnitMax(),
                    thePackage.getCustomReportUnitName());

            customUnitTextView.setText(textString);
        } else {
            customUnitTextView.setVisibility(View.GONE);
        }

    }

    /**
     * Returns the percentage of progress that one custom unit covers, 100 divided by the unit
     * span; min 0 and max 20 give 5.0. Equal min and max give an infinite result, since this is
     * double division. Other packages return 1.0.
     */
    public static double singleUnitPercentage (final Package p) {
        if (p.isCustomUnitReportingPackage()) {
            return 100.0 / (p.getCustomReportUnitMax() - p.getCustomReportUnitMin());
        } else {
            return 1.0;
        }
    }

    /**
     * Divides progress by the unit percentage; with min 0 and max 20 the unit percentage is 5, so
     * progress 0.5 gives 0.1. Other packages return progress unchanged.
     */
    public static double progressInUnitsForPackage(final Package p) {
        if (p.isCustomUnitReportingPackage()) {
            return p.getProgress() / singleUnitPercentage(p);
        } else {
            return p.getProgress();
        }
    }

    private static void initializeStatusIcon(final View container, TaskProgressInfo progressInfo) {
        final ImageView progressStatusIcon = (ImageView) container.findViewById(R.id.task_state_icon);
        // The icon is picked from the task state alone.
        progressStatusIcon.setImageResource(TaskStateUtil.getProjectStatusIcon(progressInfo.getState()));
    }

    private static void initializeProgressDescriptionColors(final View container, TaskProgressInfo
            progressInfo, final Resources res) {

        // One state color is used for all five text views, including the custom-unit text even
        // when it is hidden.
        int stateColor = TaskStateUtil.getStateColor(progressInfo.getState(), res);

        UIUtils.updateTextColor(stateColor,
                (TextView) container.findViewById(R.id.progress_percent),
                (TextView) container.findViewById(R.id.progress_text),
                (TextView) container.findViewById(R.id.status_description),
                (TextView) container.findViewById(R.id.days_remaining),
                (TextView) container.findViewById(R.id.custom_unit_text));
    }
}
