/*
 * Coordinates projects between the remote API and the local Realm-backed DAO. The loaders either
 * fetch all projects and save them, fetch one project, or send a comparison summary and let the
 * DAO apply the server's differences. Each loader returns an observable of null when offline.
 * Creating a project posts it to a company or a personal endpoint and stores the server's reply.
 * The lookups read straight from the DAO.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.data.dto.ProjectDto;
import com.valvarel.genieplanner.data.dto.SaveProjectRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.ProjectsCompareAllRequestDto;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.network.api.ProjectsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProjectManager extends AbstractBaseEntityManager<Project> implements IApiManager {

    @Inject
    ProjectsApi projectsApi;
    @Inject
    IProjectsDao projectsDao;
    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<Project> getEntityDao() {
        return projectsDao;
    }

    /**
     * A full fetch runs in this order: DTOs are unwrapped into entities, relations are filled
     * across all entities, and then the results are saved. The relations must be filled before
     * saving so the stored projects carry their links.
     */
    public Observable<Void> loadAllProjectsFromApi() {
        if (networkUtil.isConnected()) {
            return projectsApi.getProjectsAsync()
                    .map(projectsDao::unwrapEntitiesFromDto)
                    .map(projectsDao::populateRelationsForAllEntities)
                    .map(projectsDao::saveSync);
        } else return Observable.just(null);
    }

    public Observable<Void> loadAllProjectsChangesFromApi() {
        if (networkUtil.isConnected()) {
            // Unlike the per-project item and member syncs, this passes a null field name and 0L,
            // not a projectId filter.
            ProjectsCompareAllRequestDto compareAllDto = new ProjectsCompareAllRequestDto(projectsDao.getExistingEntitiesComparisonDataImplicitly(null, 0L));
            return projectsApi.getProjectsByCompareAllAsync(compareAllDto)
                    .map(projectsDao::synchronizeComparedEntities);
        } else return Observable.just(null);
    }

    public Observable<Void> loadProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // The single-project response goes straight to saveSync, without the unwrapping step
            // used for the full list.
            return projectsApi.getProjectAsync(projectId)
                    .map(projectsDao::saveSync);
        } else return Observable.just(null);
    }

    /**
     * Unlike the loaders, this method skips the connectivity check, so offline failures come from
     * the API observable. When isInCompany is false, companyId is ignored; for example, (project,
     * false, 42) calls createProjectAsync, and 42 is never sent.
     */
    public Observable<Void> saveProject(Project project, boolean isInCompany, long companyId) {
        SaveProjectRequestDto requestDto = new SaveProjectRequestDto();
        requestDto.project = new ProjectDto(project);
        if (isInCompany) {
            return projectsApi.createProjectInCompanyAsync(requestDto, companyId)
                    .map(projectsDao::saveSync);
        } else {
            return projectsApi.createProjectAsync(requestDto)
                    .map(projectsDao::saveSync);
        }

    }

    public Project getProjectForId(long id) {
        return projectsDao.findById(id);
    }

    /**
     * Package-private so that callers holding their own Realm can read the project on that
     * instance. The result is then bound to the caller's Realm lifetime.
     */
    Project getProjectForIdUsingRealmInstance(long id, Realm realm) {
        return projectsDao.findByIdOnRealmInstance(id, realm);
    }

    public OrderedRealmCollection<Project> getProjects() {
        return projectsDao.findAll();
    }

    public OrderedRealmCollection<Project> getProjectsForName(String name) {
        return projectsDao.findAllWithName(name);
    }

    @Override
    public void invalidateCache(Context context) {
        // Local projects are removed before the read Realm instances are closed.
        projectsDao.deleteAllSync();
        projectsDao.closeReadRealmInstances(context);
    }
}
