/*
 * Stores dependencies between packages and queries them by project, by packageId, by
 * prerequisiteId or by either side. Each of the four save overloads first copies the project id
 * from the dependency's package, which is what findByProject matches on. It then hands the entity
 * or list to the base class save. All queries run on the read Realm shared with the base class and
 * return rows newest first by createdAt.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.List;

import javax.inject.Singleton;

/**
 * This is an implementation of PackageDependency data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class PackageDependenciesDao extends AbstractRealmDatabaseDao<PackageDependency> implements
        IPackageDependenciesDao {

    @Override
    protected Class<PackageDependency> getEntityType() {
        return PackageDependency.class;
    }

    @Override
    public Void saveSync(PackageDependency entity) {
        // If the dependency has no package, the NullPointerException is logged and the entity is
        // still saved with whatever projectId it already held.
        try {
            entity.setProjectId(entity.getaPackage().getProjectId());
        } catch (NullPointerException e) {
            Log.e(this, e.getMessage());
        }
        return super.saveSync(entity);
    }

    @Override
    public void saveAsync(PackageDependency entity) {
        try {
            entity.setProjectId(entity.getaPackage().getProjectId());
        } catch (NullPointerException e) {
            Log.e(this, e.getMessage());
        }
        super.saveAsync(entity);
    }

    @Override
    public Void saveSync(List<PackageDependency> entityList) {
        // Each entity is handled on its own, so one without a package is logged while the rest of
        // the list still gets its project id.
        for (PackageDependency entity : entityList) {
            try {
                entity.setProjectId(entity.getaPackage().getProjectId());
            } catch (NullPointerException e) {
                Log.e(this, e.getMessage());
            }
        }
        return super.saveSync(entityList);
    }

    @Override
    public void saveAsync(List<PackageDependency> entityList) {
        for (PackageDependency entity : entityList) {
            try {
                entity.setProjectId(entity.getaPackage().getProjectId());
            } catch (NullPointerException e) {
                Log.e(this, e.getMessage());
            }
        }
        super.saveAsync(entityList);
    }

    @Override
    public OrderedRealmCollection<PackageDependency> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("projectId", id)
                .findAll().sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public OrderedRealmCollection<PackageDependency> findByPackage(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("packageId", id)
                .findAll().sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public OrderedRealmCollection<PackageDependency> findByPrerequisite(long id) {
        // Matches on prerequisiteId only, so this returns the rows where the given package sits on
        // the prerequisite side.
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("prerequisiteId", id).findAll().sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public OrderedRealmCollection<PackageDependency> findByDependenciesAndPrerequisites(long id) {
        readRealm = getReadRealmInstance();

        // or() makes this a union: for id 5, both (packageId 5, prerequisiteId 2) and (packageId
        // 8, prerequisiteId 5) are returned.
        RealmQuery<PackageDependency> query = readRealm.where(getEntityType())
                .equalTo("packageId", id)
                .or().equalTo("prerequisiteId", id);

        return query.findAll().sort("createdAt", Sort.DESCENDING);
    }
}
