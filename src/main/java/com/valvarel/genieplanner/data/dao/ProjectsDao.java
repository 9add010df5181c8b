/*
 * Lists projects from Realm for display, leaving out archived ones, optionally filtered by a name
 * fragment, with a stable alphabetical order.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.data.entities.Project;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Sort;

import javax.inject.Singleton;

@Singleton
public class ProjectsDao extends AbstractRealmDatabaseDao<Project> implements IProjectsDao {

    @Override
    protected Class<Project> getEntityType() {
        return Project.class;
    }

    @Override
    public OrderedRealmCollection<Project> findAll() {
        // The live results depend on this instance, so it is kept in the inherited readRealm field
        // rather than closed here.
        readRealm = getReadRealmInstance();
        // Projects with archivedAt set are excluded. Ties on name are broken by id, so two
        // projects both named "Site" always keep the same order.
        return readRealm.where(getEntityType()).isNull("archivedAt")
                .findAll().sort("name", Sort.ASCENDING, "id", Sort.ASCENDING);
    }

    @Override
    public OrderedRealmCollection<Project> findAllWithName(String query) {
        readRealm = getReadRealmInstance();
        // Case-insensitive substring match: a query of "tow" matches "Tower A" and "Old Town".
        return readRealm.where(getEntityType()).isNull("archivedAt")
                .contains("name", query, Case.INSENSITIVE)
                .findAll().sort("name", Sort.ASCENDING, "id", Sort.ASCENDING);
    }

}
