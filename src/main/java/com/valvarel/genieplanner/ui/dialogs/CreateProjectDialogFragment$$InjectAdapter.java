/*
 * Dagger binding that creates a CreateProjectDialogFragment and injects its three manager fields.
 * attach looks up the bindings for CompaniesManager, CompanyMembersManager and UserManager by key.
 * getDependencies reports those bindings as members-injection dependencies. injectMembers copies
 * an instance from each binding into the fragment's package-visible fields, and get builds a new
 * fragment and then injects it.
 */
package com.valvarel.genieplanner.ui.dialogs;

import com.valvarel.genieplanner.network.managers.CompaniesManager;
import com.valvarel.genieplanner.network.managers.CompanyMembersManager;
import com.valvarel.genieplanner.network.managers.UserManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CreateProjectDialogFragment$$InjectAdapter extends Binding<CreateProjectDialogFragment> {
    private Binding<CompaniesManager> companiesManager;
    private Binding<CompanyMembersManager> companyMembersManager;
    private Binding<UserManager> userManager;


    public CreateProjectDialogFragment$$InjectAdapter() {
        // The arguments are the provide key, the members-injection key, a false singleton flag,
        // and the class that requires the binding. Because the flag is false, each get call
        // returns a new fragment.
        super("com.valvarel.genieplanner.ui.dialogs.CreateProjectDialogFragment",
                "members/com.valvarel.genieplanner.ui.dialogs.CreateProjectDialogFragment", false,
                CreateProjectDialogFragment.class);
    }

    @Override
    public void attach(Linker linker) {
        // The keys are the managers' fully qualified class names, so they must match the bound
        // types exactly or linking fails.
        companiesManager = (Binding<CompaniesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.CompaniesManager", CreateProjectDialogFragment.class, getClass().getClassLoader());
        companyMembersManager = (Binding<CompanyMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.CompanyMembersManager", CreateProjectDialogFragment.class, getClass().getClassLoader());
        userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", CreateProjectDialogFragment.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // These are listed only as members-injection dependencies because the fragment is built
        // with its no-argument constructor.
        injectMembersBindings.add(companiesManager);
        injectMembersBindings.add(companyMembersManager);
        injectMembersBindings.add(userManager);
    }

    @Override
    public CreateProjectDialogFragment get() {
        CreateProjectDialogFragment result = new CreateProjectDialogFragment();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(CreateProjectDialogFragment object) {
        // These fields are package-private on the fragment so this adapter, which is in the same
        // package, can assign them.
        object.companiesManager = companiesManager.get();
        object.companyMembersManager = companyMembersManager.get();
        object.userManager = userManager.get();
    }
}
