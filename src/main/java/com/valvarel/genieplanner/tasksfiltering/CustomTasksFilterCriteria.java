/*
 * Holds the user's chosen task states and assignee ids and turns them into one filter over
 * ProjectItem. Each selected state becomes a PackageStatePredicate and each id an
 * AssignedUserIdPredicate. Each group is OR-ed on its own, and the non-empty groups are then
 * AND-ed. The fields are public and mutable, so createPredicate reflects their contents at the
 * moment it is called.
 */
package com.valvarel.genieplanner.tasksfiltering;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.TaskProgressState;
import com.valvarel.genieplanner.utils.predicates.Predicate;
import com.valvarel.genieplanner.utils.predicates.Predicates;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class CustomTasksFilterCriteria implements Serializable {

    public EnumSet<TaskProgressState> selectedTaskStates;
    public List<Long> assignedUserIds;

    public CustomTasksFilterCriteria() {
        selectedTaskStates = EnumSet.noneOf(TaskProgressState.class);
        assignedUserIds = new ArrayList<>();
    }

    /**
     * Selects every state and no assignees, so createPredicate returns only the state OR.
     */
    public static CustomTasksFilterCriteria createAllFilter() {
        CustomTasksFilterCriteria criteria = new CustomTasksFilterCriteria();
        criteria.selectedTaskStates = EnumSet.allOf(TaskProgressState.class);
        return criteria;
    }

    public Predicate<ProjectItem> createPredicate() {
        List<Predicate<ProjectItem>> stateMatchPredicates = new ArrayList<Predicate<ProjectItem>>();
        List<Predicate<ProjectItem>> workersMatchPredicates = new ArrayList<Predicate<ProjectItem>>();
        for (TaskProgressState progressState : selectedTaskStates) {
            stateMatchPredicates.add(new PackageStatePredicate(progressState));
        }
        for (Long id : assignedUserIds) {
            workersMatchPredicates.add(new AssignedUserIdPredicate(id));
        }
        Predicate<ProjectItem> stateMatchOr =
                stateMatchPredicates.isEmpty() ? null : Predicates.or(stateMatchPredicates);
        Predicate<ProjectItem> workersMatchOr =
                workersMatchPredicates.isEmpty() ? null : Predicates.or(workersMatchPredicates);

        List<Predicate<ProjectItem>> resultPredicates = new ArrayList<Predicate<ProjectItem>>();
        if (stateMatchOr != null) {
            resultPredicates.add(stateMatchOr);
        }
        if (workersMatchOr != null) {
            resultPredicates.add(workersMatchOr);
        }
        // If both lists are empty, the method returns null, and callers must handle that. For
        // example, states {DELAYED} with no ids gives one entry, which is returned without
        // wrapping.
        Predicate<ProjectItem> result = null;
        if (resultPredicates.size() > 1) {
            result = Predicates.and(resultPredicates);
        } else if (resultPredicates.size() == 1) {
            result = resultPredicates.get(0);
        }
        return result;
    }

    public boolean matchesState(TaskProgressState progressState) {
        return selectedTaskStates.contains(progressState);
    }

    public boolean matchesAssignee(Long assigneeId) {
        // Uses List.contains, so a null id matches only if null was added; duplicate ids do no
        // harm.
        return assignedUserIds.contains(assigneeId);
    }

}
