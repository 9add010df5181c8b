package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IDocumentsDao;
import com.valvarel.genieplanner.network.api.DocumentsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class implementation for {@link Binding} to allow instantiate
 * {@link DocumentsManager} and inject dependencies in its fields.
 */
public final class DocumentsManager$$InjectAdapter extends Binding<DocumentsManager>{

  private Binding<AttachmentsManager> attachmentsManager;
  private Binding<DocumentRevisionsManager> documentRevisionsManager;
  private Binding<DocumentsApi> documentsApi;
  private Binding<IDocumentsDao> documentsDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public DocumentsManager$$InjectAdapter() {
    // true registers DocumentsManager as a singleton, matching its @Singleton annotation, so the
    // graph keeps one instance.
    super("com.valvarel.genieplanner.network.managers.DocumentsManager", "members/com.valvarel.genieplanner.network.managers.DocumentsManager", true, DocumentsManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    documentsApi = (Binding<DocumentsApi>)linker.requestBinding("com.valvarel.genieplanner.network.api.DocumentsApi", DocumentsManager.class, getClass().getClassLoader());
    documentsDao = (Binding<IDocumentsDao>)linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IDocumentsDao", DocumentsManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>)linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", DocumentsManager.class, getClass().getClassLoader());
    // Both managers are requested as full bindings, so a singleton such as
    // DocumentRevisionsManager is injected as its shared instance.
    documentRevisionsManager = (Binding<DocumentRevisionsManager>)linker.requestBinding("com.valvarel.genieplanner.network.managers.DocumentRevisionsManager", DocumentsManager.class, getClass().getClassLoader());
    attachmentsManager = (Binding<AttachmentsManager>)linker.requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", DocumentsManager.class, getClass().getClassLoader());
    // The superclass is requested by its members key so its @Inject fields are filled. false, true
    // mean it needs no injections of its own and is a library binding.
    supertype = (Binding<AbstractBaseEntityManager>)linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", DocumentsManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies.
   * 
   * @param getBindings Database of dependencies from @Provide methods.
   * @param injectMembersBindings Database of dependencies from @Inject fields.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All six bindings are reported so linking covers the two manager dependencies as well as the
    // API, DAO and network helper.
    injectMembersBindings.add(documentsApi);
    injectMembersBindings.add(documentsDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(documentRevisionsManager);
    injectMembersBindings.add(attachmentsManager);
    injectMembersBindings.add(supertype);
  }

  /**
   * Returns a fully-injected instance of DocumentsManager.
   * 
   * @returns a fully-injected instance of DocumentsManager.
   */
  @Override
  public DocumentsManager get() {
    // No-argument construction, then field injection, so every dependency is null inside the
    // constructor.
    DocumentsManager result = new DocumentsManager();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@link javax.inject.Inject} annotated fields in the given
   * DocumentsManager.
   * 
   */
  @Override
  public void injectMembers(DocumentsManager object) {
    object.documentsApi = documentsApi.get();
    object.documentsDao = documentsDao.get();
    object.networkUtil = networkUtil.get();
    object.documentRevisionsManager = documentRevisionsManager.get();
    object.attachmentsManager = attachmentsManager.get();
    // Superclass fields are injected last, after the two managers and this class's other fields.
    supertype.injectMembers(object);
  }

}
