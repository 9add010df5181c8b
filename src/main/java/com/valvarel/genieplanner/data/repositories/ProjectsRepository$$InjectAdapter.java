/*
 * Supplies ProjectsRepository to Dagger. attach resolves bindings for IProjectsDao, ProjectsApi
 * and NetworkUtil, get creates an instance with the no-arg constructor, and injectMembers copies
 * each resolved dependency into its field. Calling get or injectMembers before attach fails with
 * NullPointerException, since the binding fields are still null.
 */
package com.valvarel.genieplanner.data.repositories;

import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.network.api.ProjectsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProjectsRepository$$InjectAdapter extends Binding<ProjectsRepository> {
  private Binding<IProjectsDao> projectsDao;
  private Binding<ProjectsApi> projectsApi;
  private Binding<NetworkUtil> networkUtil;

  public ProjectsRepository$$InjectAdapter() {
    // Passing true makes the binding singleton-scoped, in line with @Singleton on
    // ProjectsRepository; the second key names the members-injection binding.
    super("com.valvarel.genieplanner.data.repositories.ProjectsRepository", "members/com.valvarel.genieplanner.data.repositories.ProjectsRepository", true, ProjectsRepository.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    projectsDao = (Binding<IProjectsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectsDao", ProjectsRepository.class, getClass().getClassLoader());
    projectsApi = (Binding<ProjectsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.ProjectsApi", ProjectsRepository.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", ProjectsRepository.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Dependencies are reported only as member-injection bindings, because the repository receives
    // them through fields, not constructor parameters.
    injectMembersBindings.add(projectsDao);
    injectMembersBindings.add(projectsApi);
    injectMembersBindings.add(networkUtil);
  }

  @Override
  public ProjectsRepository get() {
    ProjectsRepository result = new ProjectsRepository();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProjectsRepository object) {
    // These assignments work only because the repository fields are package-private and the
    // adapter shares their package.
    object.projectsDao = projectsDao.get();
    object.projectsApi = projectsApi.get();
    object.networkUtil = networkUtil.get();
  }
}
