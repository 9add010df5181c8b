package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.network.api.DocumentReleasesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class implementation for {@link Binding} to allow instantiate
 * {@link DocumentReleasesManager} and inject dependencies in its fields.
 */
public final class DocumentReleasesManager$$InjectAdapter extends Binding<DocumentReleasesManager>{

  private Binding<DocumentReleasesApi> documentReleasesApi;
  private Binding<IDocumentReleasesDao> documentReleasesDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public DocumentReleasesManager$$InjectAdapter() {
    // true registers DocumentReleasesManager as a singleton, matching its @Singleton annotation,
    // so the graph keeps one instance.
    super("com.valvarel.genieplanner.network.managers.DocumentReleasesManager", "members/com.valvarel.genieplanner.network.managers.DocumentReleasesManager", true, DocumentReleasesManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    documentReleasesApi = (Binding<DocumentReleasesApi>)linker.requestBinding("com.valvarel.genieplanner.network.api.DocumentReleasesApi", DocumentReleasesManager.class, getClass().getClassLoader());
    documentReleasesDao = (Binding<IDocumentReleasesDao>)linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao", DocumentReleasesManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>)linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", DocumentReleasesManager.class, getClass().getClassLoader());
    // The superclass is requested by its members key so its @Inject fields are filled. false, true
    // mean it needs no injections of its own and is a library binding.
    supertype = (Binding<AbstractBaseEntityManager>)linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", DocumentReleasesManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings Database of dependencies from @Provide methods.
   * @param injectMembersBindings Database of dependencies from @Inject fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings are reported so linking covers each of them before injection.
    injectMembersBindings.add(documentReleasesApi);
    injectMembersBindings.add(documentReleasesDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of DocumentReleasesManager.
   * 
   * @returns a fully-injected instance of DocumentReleasesManager.
   */
  @Override
  public DocumentReleasesManager get() {
    // Construction uses the no-argument constructor and dependencies are set afterwards, so the
    // fields are null inside the constructor.
    DocumentReleasesManager result = new DocumentReleasesManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given
   * DocumentReleasesManager.
   * 
   */
  @Override
  public void injectMembers(DocumentReleasesManager object) {
    object.documentReleasesApi = documentReleasesApi.get();
    object.documentReleasesDao = documentReleasesDao.get();
    object.networkUtil = networkUtil.get();
    // Superclass fields are injected last, after this class's own.
    supertype.injectMembers(object);
  }

}
