package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps packages created or updated within the last week.
 */
public class ModifiedLastWeekPredicate implements Predicate<ProjectItem>, Serializable {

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

        // The bound is recomputed on every call, so results shift as time passes.
        Calendar oneWeekBefore = DateTimeUtils.getOneWeekBefore();
        Date firstDate = oneWeekBefore.getTime();
        // Assumes createdAt is set; the bound is inclusive.
        boolean result = input.getaPackage().getCreatedAt().compareTo(firstDate) >= 0;
        // updatedAt is optional and checked only when creation is too old.
        if (!result && input.getaPackage().getUpdatedAt() != null) {
            result = input.getaPackage().getUpdatedAt().compareTo(firstDate) >= 0;
        }
        return result;
    }

    @Override
    public String toString() {
        return "ModifiedLastWeekPredicate{}";
    }
}
