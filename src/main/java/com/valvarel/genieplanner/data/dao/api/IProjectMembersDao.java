/*
 * Project membership DAO contract: role lookup for a user in a project, per-project listing on the
 * DAO's or a caller's Realm instance, and per-project deletion.
 */
package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.UserRole;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

public interface IProjectMembersDao extends IDao<ProjectMember> {

    /**
     * The implementation shown falls back to SUB_CONTRACTOR when no membership or role is stored.
     */
    UserRole findRoleByProjectAndUserId(long projectId, long userId);

    OrderedRealmCollection<ProjectMember> findByProject(long projectId);

    /**
     * Passing null makes the implementation use the DAO's own read instance.
     */
    OrderedRealmCollection<ProjectMember> findByProjectUsingRealmInstance(long projectId, Realm readRealm);

    void deleteByProject(final long projectId);

}
