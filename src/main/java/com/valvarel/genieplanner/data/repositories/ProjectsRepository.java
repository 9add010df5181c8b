/*
 * Returns all stored projects and, when connected, also refreshes them from the API in the
 * background.
 */
package com.valvarel.genieplanner.data.repositories;

import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.network.api.ProjectsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class ProjectsRepository {

    @Inject
    ProjectsApi projectsApi;

    @Inject
    IProjectsDao projectsDao;

    @Inject
    NetworkUtil networkUtil;

    public Observable<OrderedRealmCollection<Project>> getAll(){
        if (networkUtil.isConnected()) {
            // The fetch is started and not awaited. findAll below runs straight away, so the
            // emitted collection may be read before the save has finished, and any fetch or save
            // error is swallowed by the empty handler.
            projectsApi
                    .getProjectsAsync()
                    .map(projectsDao::unwrapEntitiesFromDto)
                    .map(projectsDao::saveSync)
                    .subscribe(saved -> { }, throwable -> { });
            return Observable.just(projectsDao.findAll());
        }
        else {
            return Observable.just(projectsDao.findAll());
        }
    }
}
