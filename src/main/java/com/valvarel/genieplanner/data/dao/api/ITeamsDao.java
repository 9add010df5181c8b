package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Team;

import io.realm.OrderedRealmCollection;

/**
 * Team DAO contract that adds per-project listing and deletion.
 */
public interface ITeamsDao extends IDao<Team> {

    OrderedRealmCollection<Team> findByProject(long projectId);

    void deleteByProject(long projectId);

}
