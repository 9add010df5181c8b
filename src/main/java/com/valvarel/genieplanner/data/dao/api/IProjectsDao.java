package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Project;

import io.realm.OrderedRealmCollection;

/**
 * Project DAO contract that adds a name-filtered listing.
 */
public interface IProjectsDao extends IDao<Project> {

    /**
     * Redeclared from the generic contract; the implementation excludes archived projects.
     */
    @Override
    OrderedRealmCollection<Project> findAll();

    OrderedRealmCollection<Project> findAllWithName(String name);

}
