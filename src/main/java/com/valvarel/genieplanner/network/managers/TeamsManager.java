/*
 * Manages a project's teams: it downloads or compare-syncs them from the server into teamsDao and
 * reads them back. When offline, both load methods emit a single null instead of calling the API.
 * For display it returns detached team lists sorted by a comparator built from the user's team id.
 * It also narrows a list by a name prefix.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.comparators.TeamsComparators;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.ITeamsDao;
import com.valvarel.genieplanner.data.dto.compare.request.TeamsCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.network.api.TeamsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class TeamsManager extends AbstractBaseEntityManager<Team> implements IApiManager {

    @Inject
    ITeamsDao teamsDao;

    @Inject
    TeamsApi teamsApi;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<Team> getEntityDao() {
        return teamsDao;
    }

    public Observable<Void> loadTeamsForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            return teamsApi.getTeamsForProjectAsync(projectId)
                    .map(teamsDao::unwrapEntitiesFromDto)
                    .map(teamsDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadTeamsChangesForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // Only comparison data for entities whose "projectId" field equals projectId is sent.
            // The server's compared result is then applied by synchronizeComparedEntities.
            return teamsApi.getTeamsForProjectByCompareAllAsync(
                    projectId,
                    new TeamsCompareAllRequestDto(teamsDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)))
                    .map(teamsDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public OrderedRealmCollection<Team> getTeamsForProject(long projectId) {
        return teamsDao.findByProject(projectId);
    }

    public List<Team> getDetachedAndSortedTeamsForProject(long projectId, long userTeamId) {
        OrderedRealmCollection<Team> teamsList = teamsDao.findByProject(projectId);
        // Sorting needs the base class's detachEntities result, because Collections.sort reorders
        // that returned list in place.
        List<Team> detachedTeams = detachEntities(teamsList);

        Collections.sort(detachedTeams, TeamsComparators.getMyTeamFirstComparator(userTeamId));

        return detachedTeams;
    }

    public List<Team> filterTeams(String prefix, List<Team> teamsList) {
        List<Team> result = new ArrayList<>();
        for (Team team : teamsList) {
            // Only the team name is lower-cased, not prefix. So prefix "si" matches "Site A" while
            // "Si" matches nothing, and an empty prefix keeps every team in its original order.
            if (team.getName().toLowerCase().startsWith(prefix)) {
                result.add(team);
            }
        }

        return result;
    }

    public Team getTeamForId(long teamId) {
        return teamsDao.findById(teamId);
    }

    @Override
    public void invalidateCache(Context context) {
        teamsDao.deleteAllSync();
        teamsDao.closeReadRealmInstances(context);
    }
}
