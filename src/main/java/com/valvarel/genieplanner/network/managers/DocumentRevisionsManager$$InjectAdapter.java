package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao;
import com.valvarel.genieplanner.network.api.DocumentRevisionsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class implementation for {@link Binding} to allow instantiate
 * {@link DocumentRevisionsManager} and inject dependencies in its fields.
 */
public final class DocumentRevisionsManager$$InjectAdapter extends Binding<DocumentRevisionsManager>{

  /**
   * Declaration order here has no effect; binding order is set in attach() and injectMembers().
   */
  private Binding<IDocumentReleasesDao> documentReleasesDao;
  private Binding<DocumentRevisionsApi> documentRevisionsApi;
  private Binding<IDocumentRevisionsDao> documentRevisionsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public DocumentRevisionsManager$$InjectAdapter() {
    // true registers DocumentRevisionsManager as a singleton, matching its @Singleton annotation.
    // DocumentsManager receives this same instance.
    super("com.valvarel.genieplanner.network.managers.DocumentRevisionsManager", "members/com.valvarel.genieplanner.network.managers.DocumentRevisionsManager", true, DocumentRevisionsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    documentRevisionsApi = (Binding<DocumentRevisionsApi>)linker.requestBinding("com.valvarel.genieplanner.network.api.DocumentRevisionsApi", DocumentRevisionsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>)linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", DocumentRevisionsManager.class, getClass().getClassLoader());
    documentRevisionsDao = (Binding<IDocumentRevisionsDao>)linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao", DocumentRevisionsManager.class, getClass().getClassLoader());
    documentReleasesDao = (Binding<IDocumentReleasesDao>)linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao", DocumentRevisionsManager.class, getClass().getClassLoader());
    // The superclass is requested by its members key so its @Inject fields are filled. false, true
    // mean it needs no injections of its own and is a library binding.
    supertype = (Binding<AbstractBaseEntityManager>)linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", DocumentRevisionsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings Database of dependencies from @Provide methods.
   * @param injectMembersBindings Database of dependencies from @Inject fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All five bindings are reported, including documentReleasesDao, which
    // getLatestRevisionForDocument uses.
    injectMembersBindings.add(documentRevisionsApi);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(documentRevisionsDao);
    injectMembersBindings.add(documentReleasesDao);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of DocumentRevisionsManager.
   * 
   * @returns a fully-injected instance of DocumentRevisionsManager.
   */
  @Override
  public DocumentRevisionsManager get() {
    // No-argument construction, then field injection, so the fields are null inside the
    // constructor.
    DocumentRevisionsManager result = new DocumentRevisionsManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given
   * DocumentRevisionsManager.
   * 
   */
  @Override
  public void injectMembers(DocumentRevisionsManager object) {
    object.documentRevisionsApi = documentRevisionsApi.get();
    object.networkUtil = networkUtil.get();
    object.documentRevisionsDao = documentRevisionsDao.get();
    object.documentReleasesDao = documentReleasesDao.get();
    // Superclass fields are injected after this class's own.
    supertype.injectMembers(object);
  }

}
