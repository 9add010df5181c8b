package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps packages that start today or later and end between today midnight and one week later.
 */
public class StartingNextWeekPredicate implements Predicate<ProjectItem>, Serializable {

    /**
     * Returns the result of applying this predicate to {@code input}. This method is <i>generally
     * expected</i>, but not absolutely required, to have the following properties:
     * <p>
     * <ul>
     * <li>Its execution does not cause any observable side effects.
     * <li>The computation is <i>consistent with equals</i>; that is, {@link
     * com.google.common.base.Objects#equal Objects.equal}{@code (a, b)} implies that {@code predicate.apply(a) ==
     * predicate.apply(b))}.
     * </ul>
     *
     * @throws NullPointerException if {@code input} is null and this predicate does not accept null
     *                              arguments
     */
    @Override
    public boolean apply(ProjectItem input) {
        // Items outside any package always pass.
        if (input.getPackageId() == null) {
            return true;
        }
        // A package id without a loaded package fails the test.
        if (input.getaPackage() == null) {
            return false;
        }

        // Bounds are recomputed on every call, relative to the current day.
        Calendar nextWeek = DateTimeUtils.getOneWeekLater();
        Date lastDate = nextWeek.getTime();
        Calendar today = DateTimeUtils.getTodayMidnight();
        Date todayMidnight = today.getTime();
        // Assumes start and end dates are set. All three bounds are inclusive; the start date has
        // no upper bound.
        boolean result = (input.getaPackage().getStartDate().compareTo(todayMidnight) >= 0) &&   // пакет не стартует ранее начала дня.
                (input.getaPackage().getEndDate().compareTo(todayMidnight) >= 0) &&     // пакет не заканчивается ранее начала дня.
                (input.getaPackage().getEndDate().compareTo(lastDate) <= 0);    // пакет заканчивается не позднее, чем через неделю.
        return result;
    }

    @Override
    public String toString() {
        return "StartingNextWeekPredicate{}";
    }
}
