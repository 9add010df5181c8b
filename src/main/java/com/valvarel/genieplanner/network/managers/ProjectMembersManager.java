/*
 * Manages project membership: it syncs members with the server, sends team invitations, and builds
 * local views that combine members, teams and users. Network loaders either save full lists or
 * apply the server's differences against a local comparison summary, and they return an observable
 * of null when offline. getTeamsAndUsers first links each member to its team and user in Realm. It
 * then flattens the members into a list of detached team and user copies, with a team entry before
 * each run of that team's members. Other lookups read the members and users DAOs directly.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.comparators.UserComparators;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IProjectMembersDao;
import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.data.dto.InvitationDto;
import com.valvarel.genieplanner.data.dto.ProjectMemberInviteToTeamDto;
import com.valvarel.genieplanner.data.dto.compare.request.ProjectMembersCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;
import com.valvarel.genieplanner.data.entities.UserRole;
import com.valvarel.genieplanner.network.api.ProjectMembersApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProjectMembersManager extends AbstractBaseEntityManager<ProjectMember> implements IApiManager {

    @Inject
    ProjectMembersApi projectMembersApi;
    @Inject
    IProjectMembersDao projectMembersDao;
    @Inject
    IUsersDao usersDao;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<ProjectMember> getEntityDao() {
        return projectMembersDao;
    }

    /**
     * Member DTOs are unwrapped and saved without the relation-filling step that the full project
     * load performs.
     */
    public Observable<Void> loadAllProjectMembers() {
        if (networkUtil.isConnected()) {
            return projectMembersApi.getProjectMembersAsync()
                    .map(projectMembersDao::unwrapEntitiesFromDto)
                    .map(projectMembersDao::saveSync);
        } else return Observable.just(null);
    }

    public Observable<Void> loadAllProjectMembersChangesFromApi() {
        if (networkUtil.isConnected()) {
            ProjectMembersCompareAllRequestDto compareAllDto = new ProjectMembersCompareAllRequestDto(projectMembersDao.getExistingEntitiesComparisonDataImplicitly(null, 0L));
            return projectMembersApi.getProjectMembersByCompareAllAsync(compareAllDto)
                    .map(projectMembersDao::synchronizeComparedEntities);
        } else return Observable.just(null);
    }

    public Observable<Void> loadProjectMembersForProjectFromApi(final long projectId) {
        if (networkUtil.isConnected()) {
            return projectMembersApi.getProjectMembersForProjectAsync(projectId)
                    .map(projectMembersDao::unwrapEntitiesFromDto)
                    .map(projectMembersDao::saveSync);
        } else return Observable.just(null);
    }

    public Observable<Void> loadProjectMembersChangesForProjectFromApi(final long projectId) {
        if (networkUtil.isConnected()) {
            // The "projectId" field and the id narrow the comparison summary to this project's
            // members, matching the per-project API call.
            ProjectMembersCompareAllRequestDto compareAllDto = new ProjectMembersCompareAllRequestDto(projectMembersDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId));
            return projectMembersApi.getProjectMembersForProjectByCompareAllAsync(projectId, compareAllDto)
                    .map(projectMembersDao::synchronizeComparedEntities);
        } else return Observable.just(null);
    }

    /**
     * Neither invite method checks connectivity. They differ only in whether the InvitationDto
     * names a new team or an existing team id, and both send the same request wrapper and save the
     * response.
     */
    public Observable<Void> inviteUserToNewTeam(final long projectId, final String email, final String newTeamName) {
        InvitationDto invitation = new InvitationDto(projectId, email, newTeamName);
        return projectMembersApi.inviteUserToTeam(projectId, new ProjectMemberInviteToTeamDto(invitation))
                .map(projectMembersDao::saveSync);
    }

    public Observable<Void> inviteUserToExistingTeam(final long projectId, final String email, final long teamId) {
        InvitationDto invitation = new InvitationDto(projectId, email, teamId);
        return projectMembersApi.inviteUserToTeam(projectId, new ProjectMemberInviteToTeamDto(invitation))
                .map(projectMembersDao::saveSync);
    }

    /**
     * Returns -1 when the collection is null or no member has currentUserId. Otherwise it returns
     * the team of the first matching member.
     */
    public long findCurrentUsersTeam(final long projectId, final long currentUserId) {
        final Realm realm = Realm.getDefaultInstance();

        OrderedRealmCollection<ProjectMember> projectMembers = projectMembersDao.findByProjectUsingRealmInstance(projectId, realm);

        long currentUserTeamId = -1;
        if (projectMembers != null) {
            for (ProjectMember projectMember : projectMembers) {
                if (projectMember.getUserId() == currentUserId) {
                    currentUserTeamId = projectMember.getTeamId();
                    break;
                }
            }
        }
        // The Realm is closed only after the loop, because the members are read from it; the
        // returned primitive id stays valid after closing.
        realm.close();
        return currentUserTeamId;
    }

    /**
     * Team entries are added whenever the team id differs from the previous member's, so the input
     * must already be grouped by team. Members in teams [A, A, B] yield A, u1, u2, B, u3, while
     * [A, B, A] would list team A twice.
     */
    public OrderedRealmCollection<RealmObject> getTeamsAndUsers(OrderedRealmCollection<ProjectMember> projectMembers, OrderedRealmCollection<Team> teams, UserManager userManager) {
        OrderedRealmCollection<RealmObject> teamsAndUsers = new RealmList<>();
        final Realm realm = Realm.getDefaultInstance();
        try {
        // Construct data for Adapter first by filling relations
        for (final ProjectMember projectMember : projectMembers) {
            final Team team = getTeam(projectMember.getTeamId(), teams);
            final User user = userManager.getUser(projectMember.getUserId());
            // Each member gets its own write transaction, which sets both relations before the
            // second pass reads them.
            realm.executeTransaction(r -> {
                projectMember.setTeam(team);
                projectMember.setUser(user);
            });
        }
        // Starting at -1 makes the first member always emit a team entry, unless its team id is
        // itself -1.
        long currTeamId = -1;
        for (ProjectMember projectMember: projectMembers) {
            if (projectMember.getTeamId() != currTeamId) {
                currTeamId = projectMember.getTeamId();
                // copyFromRealm detaches the objects, so the unmanaged result list stays usable
                // after the Realm is closed in the finally block.
                teamsAndUsers.add(realm.copyFromRealm(projectMember.getTeam()));
            }
            teamsAndUsers.add(realm.copyFromRealm(projectMember.getUser()));
        }
        } finally {
            realm.close();
        }
        return teamsAndUsers;
    }

    public OrderedRealmCollection<ProjectMember> getProjectMembersForProject(long projectId) {
        return projectMembersDao.findByProject(projectId);
    }

    public ProjectMember getOwnerForProject(long projectId) {
        OrderedRealmCollection<ProjectMember> projectMembers = projectMembersDao.findByProject(projectId);
        // Returns the first member whose role is OWNER, or null if the project has none stored
        // locally.
        for (ProjectMember projectMember : projectMembers) {
            if (projectMember.getRole() == UserRole.OWNER) {
                return projectMember;
            }
        }
        return null;
    }

    public UserRole getProjectMemberRoleForCurrentUserInProject(long projectId, long currentUserId) {
        // The DAO lookup receives the user id first and the project id second.
        return projectMembersDao.findRoleByProjectAndUserId(currentUserId, projectId);
    }

    public OrderedRealmCollection<User> getUsersForProject(final long projectId) {
        final OrderedRealmCollection<User> users = new RealmList<>();
        final OrderedRealmCollection<ProjectMember> projectMembers = projectMembersDao.findByProject(projectId);

        // The result follows the member order and skips members whose user is not stored locally,
        // so it can be shorter than the member list.
        for (final ProjectMember projectMember : projectMembers) {
            final User user = usersDao.findById(projectMember.getUserId());
            if (user != null) users.add(user);
        }

        return users;
    }

    /**
     * Linear search that returns the first team with a matching id, or null when none matches.
     */
    private Team getTeam(long teamId, List<Team> teams) {
        for (Team team : teams) {
            if (team.getId() == teamId) return team;
        }
        return null;
    }

    /**
     * Orders members by team name, ignoring case, and then by UserComparators.defaultCompareUsers.
     * Both members need their team and user relations set, as the first pass of getTeamsAndUsers
     * does.
     */
    private class ProjectMembersComparator implements Comparator<ProjectMember> {

        @Override
        public int compare(final ProjectMember obj1, final ProjectMember obj2) {
            int compare = obj1.getTeam().getName().compareToIgnoreCase(obj2.getTeam().getName());
            if (compare != 0) return compare;
            else return UserComparators.defaultCompareUsers(obj1.getUser(), obj2.getUser());
        }
    }

    @Override
    public void invalidateCache(Context context) {
        // Local members are deleted before the DAO closes its read Realm instances.
        projectMembersDao.deleteAllSync();
        projectMembersDao.closeReadRealmInstances(context);
    }
}
