package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import java.io.Serializable;

/**
 * Keeps packages in exactly one progress state.
 */
public class PackageStatePredicate implements Predicate<ProjectItem>, Serializable {

    private final TaskProgressState progressState;

    public PackageStatePredicate(TaskProgressState progressState) {
        this.progressState = progressState;
    }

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

        // Assumes the package has progress info. Enum constants compare by identity.
        boolean result = input.getaPackage().getProgressInfo().getState() == progressState;
        return result;
    }

    @Override
    public String toString() {
        return "PackageStatePredicate{" +
                "progressState=" + progressState +
                '}';
    }
}
