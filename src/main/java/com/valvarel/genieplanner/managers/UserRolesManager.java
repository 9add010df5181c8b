package com.valvarel.genieplanner.managers;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dao.api.IProjectMembersDao;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.UserRole;

import io.realm.Realm;

import javax.inject.Singleton;

/**
 * Class for handling user roles in projects
 */
@Singleton
public class UserRolesManager {

    private final IProjectMembersDao projectMembersDao;
    private final GeniePlannerPreferences preferences;

    public UserRolesManager(IProjectMembersDao projectMembersDao, GeniePlannerPreferences preferences) {
        this.projectMembersDao = projectMembersDao;
        this.preferences = preferences;
    }

    /**
     * Returns user role for given project
     *
     * @param projectId id of a project in which role needs to be checked
     * @param userId    id of a user, which role is checked
     * @return user role
     */
    public UserRole getUserRoleForProject(long projectId, long userId) {
        // Default used when the user is not a member of the project, or when their membership has
        // no role.
        UserRole expectedUserRole = UserRole.SUB_CONTRACTOR;
        Realm realm = Realm.getDefaultInstance();
        // The rows are read through this Realm instance, so they are only usable until it is
        // closed below.
        for (ProjectMember projectMember : projectMembersDao.findByProjectUsingRealmInstance(projectId, realm)) {
            if (projectMember.getUserId() != userId) {
                continue;
            }

            if (projectMember.getRole() != null) {
                expectedUserRole = projectMember.getRole();
            }
            // Only the first membership row for the user counts. Even if its role is null, later
            // rows are not checked.
            break;
        }
        realm.close();
        return expectedUserRole;
    }

    /**
     * Returns user role for given project
     *
     * @param projectId id of a project in which role needs to be checked
     * @return user role
     */
    public UserRole getUserRoleForProject(long projectId) {
        // Checks the role of the user whose id is stored in preferences.
        return getUserRoleForProject(projectId, preferences.getUserId());
    }
}
