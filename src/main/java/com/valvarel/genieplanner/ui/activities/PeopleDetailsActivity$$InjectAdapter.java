/*
 * Connects PeopleDetailsActivity to Dagger's runtime injection. attach requests bindings for
 * UserManager, ProjectManager and UserRolesManager, plus the BaseActivity members binding, and
 * getDependencies reports all four. injectMembers assigns the three manager fields, then lets the
 * BaseActivity binding fill the parent fields. get constructs a new activity and runs the same
 * injection. attach has to run first, since the binding fields start out null.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link PeopleDetailsActivity}.
 */
public final class PeopleDetailsActivity$$InjectAdapter extends Binding<PeopleDetailsActivity> {

    private Binding<UserManager> userManager;
    private Binding<ProjectManager> projectManager;
    private Binding<UserRolesManager> userRolesManager;
    private Binding<BaseActivity> supertype;

    public PeopleDetailsActivity$$InjectAdapter() {
        // false marks the binding as not a singleton, so each get call returns a new activity.
        super("com.valvarel.genieplanner.ui.activities.PeopleDetailsActivity", "members/com.valvarel.genieplanner.ui.activities.PeopleDetailsActivity", false, PeopleDetailsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", PeopleDetailsActivity.class, getClass().getClassLoader());
        projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", PeopleDetailsActivity.class, getClass().getClassLoader());
        userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", PeopleDetailsActivity.class, getClass().getClassLoader());
        // The "members/" key requests field injection into an existing object rather than a
        // provider of BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", PeopleDetailsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> getDependencies) {
        // Only the injection-time set is filled; the first set stays unchanged.
        getDependencies.add(userManager);
        getDependencies.add(projectManager);
        getDependencies.add(userRolesManager);
        getDependencies.add(supertype);
    }

    @Override
    public PeopleDetailsActivity get() {
        PeopleDetailsActivity result = new PeopleDetailsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PeopleDetailsActivity object) {
        object.userManager = userManager.get();
        object.projectManager = projectManager.get();
        object.userRolesManager = userRolesManager.get();
        // Parent fields are injected after this class's own three fields.
        supertype.injectMembers(object);
    }
}
