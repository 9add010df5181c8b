/*
 * Wires Dagger's runtime injection for PackageAttachmentsActivity. attach asks the Linker for
 * bindings for the three injected managers and for the BaseActivity members binding, and
 * getDependencies reports those four bindings. injectMembers fills the activity's own fields from
 * them, then passes the same object to the BaseActivity binding. get builds a new activity and
 * injects it the same way. attach must run before get or injectMembers, because until then every
 * binding field is null.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.PackageManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the members of {@link PackageAttachmentsActivity}.
 */
public final class PackageAttachmentsActivity$$InjectAdapter extends Binding<PackageAttachmentsActivity> {

    /**
     * Resolved bindings that attach assigns; each is read in injectMembers through get().
     */
    private Binding<AttachmentsManager> attachmentsManager;
    private Binding<DownloadManagerWrapper> downloadManagerWrapper;
    private Binding<PackageManager> packageManager;
    /**
     * Members-injection binding for the parent class, used to fill fields declared in BaseActivity
     * on the same object.
     */
    private Binding<BaseActivity> supertype;

    public PackageAttachmentsActivity$$InjectAdapter() {
        // The first key provides instances and the second, prefixed with "members/", injects
        // fields; false marks the binding as not a singleton, so each get builds a new activity.
        super("com.valvarel.genieplanner.ui.activities.PackageAttachmentsActivity", "members/com.valvarel.genieplanner.ui.activities.PackageAttachmentsActivity", false, PackageAttachmentsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        attachmentsManager = (Binding<AttachmentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", PackageAttachmentsActivity.class, getClass().getClassLoader());
        downloadManagerWrapper = (Binding<DownloadManagerWrapper>) linker.requestBinding("com.valvarel.genieplanner.managers.DownloadManagerWrapper", PackageAttachmentsActivity.class, getClass().getClassLoader());
        packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", PackageAttachmentsActivity.class, getClass().getClassLoader());
        // Only this request passes the extra false and true arguments; the "members/" key asks for
        // field injection of an existing object rather than construction of a BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", PackageAttachmentsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> getDependencies) {
        // Only the second set is filled; the first parameter, named getBindings, is left
        // unchanged, so all four bindings count as injection-time dependencies.
        getDependencies.add(attachmentsManager);
        getDependencies.add(downloadManagerWrapper);
        getDependencies.add(packageManager);
        getDependencies.add(supertype);
    }

    @Override
    public PackageAttachmentsActivity get() {
        PackageAttachmentsActivity result = new PackageAttachmentsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(PackageAttachmentsActivity object) {
        object.attachmentsManager = attachmentsManager.get();
        object.downloadManagerWrapper = downloadManagerWrapper.get();
        object.packageManager = packageManager.get();
        // Parent-class fields are injected after this class's three fields.
        supertype.injectMembers(object);
    }
}
