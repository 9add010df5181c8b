package com.valvarel.genieplanner;

import dagger.internal.ModuleAdapter;

/**
 * What dagger-compiler would write for TestEntryPointsModule (the build runs no annotation
 * processing): the entry points and no bindings.
 */
public final class TestEntryPointsModule$$ModuleAdapter extends ModuleAdapter<TestEntryPointsModule> {
  private static final String[] INJECTS = { "members/com.valvarel.genieplanner.AppCoreTest" };

  public TestEntryPointsModule$$ModuleAdapter() {
    super(TestEntryPointsModule.class, INJECTS, new Class<?>[0], false /*overrides*/, new Class<?>[0],
        false /*complete*/, true /*library*/);
  }
}
