/*
 * Builds EditPackageActivity instances for Dagger 1 and fills their five injected manager fields.
 * attach looks up a binding for each manager type by its class-name key, plus a members-injection
 * binding for BaseActivity. getDependencies reports all six to the linker as member-injection
 * dependencies. injectMembers reads each binding's value into the activity's package-visible field
 * and then hands the same object to the BaseActivity binding. attach must have run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class EditPackageActivity$$InjectAdapter extends Binding<EditPackageActivity> {
    private Binding<UserManager> userManager;
    private Binding<PackageManager> packageManager;
    private Binding<PackageDependenciesManager> packageDependenciesManager;
    private Binding<TagManager> tagManager;
    private Binding<BusyIndicatorManager> busyIndicatorManager;
    private Binding<BaseActivity> supertype;

    public EditPackageActivity$$InjectAdapter() {
        // The first key lets the graph provide the activity itself, and the "members/" key lets it
        // inject an existing instance; false marks the binding as not a singleton.
        super("com.valvarel.genieplanner.ui.activities.EditPackageActivity", "members/com.valvarel.genieplanner.ui.activities.EditPackageActivity", false, EditPackageActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", EditPackageActivity.class, getClass().getClassLoader());
        packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", EditPackageActivity.class, getClass().getClassLoader());
        packageDependenciesManager = (Binding<PackageDependenciesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", EditPackageActivity.class, getClass().getClassLoader());
        tagManager = (Binding<TagManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TagManager", EditPackageActivity.class, getClass().getClassLoader());
        busyIndicatorManager = (Binding<BusyIndicatorManager>) linker.requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", EditPackageActivity.class, getClass().getClassLoader());
        // This uses the "members/" key, so it injects BaseActivity's own fields rather than
        // providing a BaseActivity; the two extra flags let the lookup succeed even when
        // BaseActivity has no injectable members of its own.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", EditPackageActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(userManager);
        injectMembersBindings.add(packageManager);
        injectMembersBindings.add(packageDependenciesManager);
        injectMembersBindings.add(tagManager);
        injectMembersBindings.add(busyIndicatorManager);
        injectMembersBindings.add(supertype);
    }

    @Override
    public EditPackageActivity get() {
        // Uses the no-argument constructor and then injects the fields, so get returns a fully
        // injected activity.
        EditPackageActivity result = new EditPackageActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditPackageActivity object) {
        object.userManager = userManager.get();
        object.packageManager = packageManager.get();
        object.packageDependenciesManager = packageDependenciesManager.get();
        object.tagManager = tagManager.get();
        object.busyIndicatorManager = busyIndicatorManager.get();
        // Runs after the subclass fields are set, so the BaseActivity fields are filled on the
        // same object last.
        supertype.injectMembers(object);
    }
}
