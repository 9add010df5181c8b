package com.valvarel.genieplanner.network.managers;

import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dao.api.ITagsDao;
import com.valvarel.genieplanner.network.api.TagsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link javax.inject.Inject @Inject}-annotated class has been found, but Dagger couldn't find
 * a static {@code @Provides}-annotated method for it. Instead, Dagger will inject fields into an
 * instance of the class. This adapter will inject members into those fields.
 *
 * @see javax.inject.Inject
 * @see dagger.Provides
 */
public final class TagManager$$InjectAdapter extends Binding<TagManager> {
  private Binding<TagsApi> tagsApi;
  private Binding<ITagsDao> tagsDao;
  private Binding<IPackagesDao> packagesDao;
  private Binding<NetworkUtil> networkUtil;
  private Binding<AbstractBaseEntityManager> supertype;

  public TagManager$$InjectAdapter() {
    // The true argument marks the binding as singleton, matching the @Singleton on TagManager, so
    // get() is reached once per graph.
    super("com.valvarel.genieplanner.network.managers.TagManager", "members/com.valvarel.genieplanner.network.managers.TagManager", true, TagManager.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    tagsApi = (Binding<TagsApi>) linker.requestBinding("com.valvarel.genieplanner.network.api.TagsApi", TagManager.class, getClass().getClassLoader());
    tagsDao = (Binding<ITagsDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.ITagsDao", TagManager.class, getClass().getClassLoader());
    packagesDao = (Binding<IPackagesDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IPackagesDao", TagManager.class, getClass().getClassLoader());
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", TagManager.class, getClass().getClassLoader());
    // The base class is linked by its members key. The false and true allow a base with no
    // injectable fields and mark it as a library binding.
    supertype = (Binding<AbstractBaseEntityManager>) linker.requestBinding("members/com.valvarel.genieplanner.network.managers.AbstractBaseEntityManager", TagManager.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally retrieve injectable dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(tagsApi);
    injectMembersBindings.add(tagsDao);
    injectMembersBindings.add(packagesDao);
    injectMembersBindings.add(networkUtil);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TagManager get() {
    // The injected fields are null during construction and are filled only by injectMembers.
    TagManager result = new TagManager();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TagManager object) {
    object.tagsApi = tagsApi.get();
    object.tagsDao = tagsDao.get();
    object.packagesDao = packagesDao.get();
    object.networkUtil = networkUtil.get();
    // The four own fields are set first, followed by the base class members.
    supertype.injectMembers(object);
  }

}
