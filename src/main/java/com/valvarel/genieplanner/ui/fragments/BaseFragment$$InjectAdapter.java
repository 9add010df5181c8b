/*
 * Dagger members-injection binding that fills BaseFragment's networkUtil field. attach resolves
 * the NetworkUtil binding by its key through the linker, getDependencies reports it as a members
 * dependency, and injectMembers copies the bound instance into the field, so attach has to run
 * before injectMembers.
 */
package com.valvarel.genieplanner.ui.fragments;

import com.valvarel.genieplanner.utils.NetworkUtil;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class BaseFragment$$InjectAdapter extends Binding<BaseFragment> {
  private Binding<NetworkUtil> networkUtil;

  public BaseFragment$$InjectAdapter() {
    super(null, "members/com.valvarel.genieplanner.ui.fragments.BaseFragment", false, BaseFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    networkUtil = (Binding<NetworkUtil>) linker.requestBinding("com.valvarel.genieplanner.utils.NetworkUtil", BaseFragment.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(networkUtil);
  }

  @Override
  public void injectMembers(BaseFragment object) {
    object.networkUtil = networkUtil.get();
  }

}
