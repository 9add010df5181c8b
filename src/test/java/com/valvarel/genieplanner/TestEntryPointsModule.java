package com.valvarel.genieplanner;

import dagger.Module;

/**
 * Lets a test inject itself from a graph built on the app's GeniePlannerModule. Dagger 1 only
 * injects classes listed as entry points, and the module's list holds the app's screens.
 */
@Module(injects = AppCoreTest.class, complete = false, library = true)
class TestEntryPointsModule {
}
