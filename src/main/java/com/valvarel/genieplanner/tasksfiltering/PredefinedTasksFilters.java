/*
 * Builds fixed ProjectItem filters from this package's state and date predicates. Each filter has
 * a no-argument form and an assignee form. The assignee form ANDs the base filter with an
 * AssignedUserIdPredicate.
 */
package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.utils.predicates.Predicate;
import com.valvarel.genieplanner.utils.predicates.Predicates;

public final class PredefinedTasksFilters {

    public static Predicate<ProjectItem> createRelevantPredicate(Long assigneeId) {
        // A null id skips the assignee check entirely. By contrast, AssignedUserIdPredicate(null)
        // would match only packages with no assigned user.
        if (assigneeId == null) {
            return createRelevantPredicate();
        }
        else{
            //task should be assigned to specified user
            Predicate<ProjectItem> p1 = createRelevantPredicate();
            Predicate<ProjectItem> p2 = new AssignedUserIdPredicate(assigneeId);
            return Predicates.and(p1, p2);
        }
    }

    public static Predicate<ProjectItem> createRelevantPredicate() {
        // An item passes if its package is in any of the four states, ends within the coming week,
        // or was created or updated in the last week. An item with no package id passes each of
        // these branches.
        return Predicates.or(
                new PackageStatePredicate(TaskProgressState.DELAYED),
                new PackageStatePredicate(TaskProgressState.IN_PROGRESS),
                new PackageStatePredicate(TaskProgressState.PROBLEM),
                new PackageStatePredicate(TaskProgressState.COMPLETED),
                new StartingNextWeekPredicate(),
                new ModifiedLastWeekPredicate()
        );
    }

    public static Predicate<ProjectItem> createProblemPredicate(Long assigneeId) {
        if (assigneeId == null) {
            return createProblemPredicate();
        }
        else{
            //task should be assigned to specified user
            Predicate<ProjectItem> p1 = createProblemPredicate();
            Predicate<ProjectItem> p2 = new AssignedUserIdPredicate(assigneeId);
            return Predicates.and(p1, p2);
        }
    }

    public static Predicate<ProjectItem> createProblemPredicate() {
        return new PackageStatePredicate(TaskProgressState.PROBLEM);
    }
}
