package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.utils.predicates.Predicate;

import java.io.Serializable;

/**
 * Keeps items whose package is assigned to one user; items with no package id always pass.
 */
public class AssignedUserIdPredicate implements Predicate<ProjectItem>, Serializable {

    private final Long assigneeId;

    public AssignedUserIdPredicate(Long assigneeId){
        this.assigneeId = assigneeId;
    }

    public Long getAssigneeId() {
        return assigneeId;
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
        // Items outside any package are not filtered by assignee.
        if (input.getPackageId() == null) {
            return true;
        }
        // A package id without a loaded package fails the test.
        if (input.getaPackage() == null) {
            return false;
        }

        Long expectedId = assigneeId;
        Long assignedUserId = input.getaPackage().getAssignedUserId();
        // A null assigneeId matches only unassigned packages; e.g. id 5 matches assignee 5 but not
        // null.
        return (expectedId == null) ? (assignedUserId == null) : expectedId.equals(assignedUserId);
    }

    @Override
    public String toString() {
        return "AssignedUserIdPredicate{" +
                "assigneeId=" + assigneeId +
                '}';
    }
}
