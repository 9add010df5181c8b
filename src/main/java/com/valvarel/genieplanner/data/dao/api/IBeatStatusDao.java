package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.BeatStatus;

import io.realm.OrderedRealmCollection;

/**
 * Beat status DAO contract that adds a per-project lookup.
 */
public interface IBeatStatusDao  extends IDao<BeatStatus> {
    OrderedRealmCollection<BeatStatus> findByProject(long projectId);
}
