/*
 * Works out which actions the current user may take on one task. It looks up the user's role in
 * the project and lets each role set a fixed group of flags on a TaskRightsAggregate builder. It
 * then checks the task's assignee, which can add a warning for sub-contractors and always removes
 * the right to request a progress update from the assignee. The role and the user id are read
 * again on every call, so a role change is reflected on the next call.
 */
package com.valvarel.genieplanner.managers;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.entities.UserRole;

import javax.inject.Singleton;

@Singleton
public class TaskRightsManager {

    final UserRolesManager userRolesManager;
    final GeniePlannerPreferences preferences;

    public TaskRightsManager(UserRolesManager userRolesManager, GeniePlannerPreferences preferences) {
        this.userRolesManager = userRolesManager;
        this.preferences = preferences;
    }

    /**
     * Only the task's assigned user id is read from the task, and projectId selects which
     * membership decides the role.
     */
    public TaskRightsAggregate getTaskRights(long projectId, com.valvarel.genieplanner.data.entities.Package task) {
        TaskRightsAggregate.Builder taskRightsBuilder = new TaskRightsAggregate.Builder();
        // The lookup falls back to SUB_CONTRACTOR when the user is not a member of the project or
        // the membership has no role, so unknown users get sub-contractor rights.
        UserRole userRole = userRolesManager.getUserRoleForProject(projectId);
        long userId = preferences.getUserId();
        Long responsibleUserId = task.getAssignedUserId();
        switch (userRole) {
            case OWNER:
            case MANAGER:
                taskRightsBuilder.canChangeResponsible(true)
                        .canDeleteTask(true)
                        .canUpdateProgress(true)
                        .canSeeEditButton(true)
                        .canRequestProgressUpdate(true)
                        .canAddComment(true)
                        .canSignOff(true)
                        .canInvitePeople(true);
                break;
            case SUB_CONTRACTOR:
                taskRightsBuilder.canChangeResponsible(false)
                        .canDeleteTask(false)
                        .canUpdateProgress(true)
                        .canSeeEditButton(false)
                        .canRequestProgressUpdate(true)
                        .canAddComment(true)
                        .canSignOff(false)
                        .showWarningForRequestUpdate(true)
                        .canInvitePeople(true);
                // Example: current user 7 and assignee 9 or null shows the warning, while assignee
                // 7 does not; the null check must come first so that equals is never called on
                // null.
                if (responsibleUserId == null || !responsibleUserId.equals(userId)) {
                    taskRightsBuilder.showWarningForUpdateProgress(true);
                }
                break;
            case OBSERVER:
                taskRightsBuilder.canChangeResponsible(false)
                        .canDeleteTask(false)
                        .canUpdateProgress(false)
                        .canSeeEditButton(false)
                        .canRequestProgressUpdate(false)
                        .canAddComment(false)
                        .canSignOff(false)
                        .canInvitePeople(false);
                break;
        }
        // Runs after the switch for every role. An assignee, for example user 7 on a task assigned
        // to 7, cannot request an update on their own task.
        if (responsibleUserId != null && responsibleUserId.equals(userId)) {
            taskRightsBuilder.canRequestProgressUpdate(false);
        }
        return taskRightsBuilder.build();
    }
}
