package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.PackageDependency;

import io.realm.OrderedRealmCollection;

/**
 * Package dependency DAO contract with lookups by package id, as dependant, as prerequisite or
 * both, and by project.
 */
public interface IPackageDependenciesDao extends IDao<PackageDependency> {

    OrderedRealmCollection<PackageDependency> findByDependenciesAndPrerequisites(long packageId);

    OrderedRealmCollection<PackageDependency> findByPackage(long packageId);

    OrderedRealmCollection<PackageDependency> findByPrerequisite(long packageId);

    OrderedRealmCollection<PackageDependency> findByProject(long projectId);

}
