/*
 * Fills a DrawingsListActivity's injected fields for Dagger. The Linker calls attach, which
 * requests one binding per field, using the fully qualified class name of each manager as its key,
 * plus a members-only binding for BaseActivity; the fields here stay null until this has run.
 * getDependencies reports all seven bindings as members dependencies. get constructs the activity
 * with its no-argument constructor and routes it through injectMembers. injectMembers assigns each
 * resolved manager to the activity's package-visible field and finally lets the BaseActivity
 * binding fill the inherited fields.
 */
package com.valvarel.genieplanner.ui.activities;

import com.valvarel.genieplanner.managers.DownloadManagerWrapper;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.DocumentReleasesManager;
import com.valvarel.genieplanner.network.managers.DocumentRevisionsManager;
import com.valvarel.genieplanner.network.managers.DocumentsManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A class for Dagger to be able to inject drawings list activity.
 * Dagger internally generated class.
 */
public final class DrawingsListActivity$$InjectAdapter extends Binding<DrawingsListActivity> {
    private Binding<DocumentsManager> documentsManager;
    private Binding<DocumentRevisionsManager> documentRevisionsManager;
    private Binding<DocumentReleasesManager> documentReleasesManager;
    private Binding<AttachmentsManager> attachmentsManager;
    private Binding<BusyIndicatorManager> busyIndicatorManager;
    private Binding<DownloadManagerWrapper> downloadManagerWrapper;
    /**
     * Binding used only to inject BaseActivity's fields into this activity, not to create a
     * BaseActivity.
     */
    private Binding<BaseActivity> supertype;

    public DrawingsListActivity$$InjectAdapter() {
        // The provide key is the class name and the members key carries the "members/" prefix;
        // false makes the binding non-singleton, so every get() returns a new instance.
        super("com.valvarel.genieplanner.ui.activities.DrawingsListActivity", "members/com.valvarel.genieplanner.ui.activities.DrawingsListActivity", false, DrawingsListActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        // Each request names the activity as the requester and uses this adapter's class loader to
        // resolve the key's class.
        documentsManager = (Binding<DocumentsManager>) linker
                .requestBinding("com.valvarel.genieplanner.network.managers.DocumentsManager", DrawingsListActivity.class, getClass().getClassLoader());
        documentRevisionsManager = (Binding<DocumentRevisionsManager>) linker
                .requestBinding("com.valvarel.genieplanner.network.managers.DocumentRevisionsManager", DrawingsListActivity.class, getClass().getClassLoader());
        documentReleasesManager = (Binding<DocumentReleasesManager>) linker
                .requestBinding("com.valvarel.genieplanner.network.managers.DocumentReleasesManager", DrawingsListActivity.class, getClass().getClassLoader());
        attachmentsManager = (Binding<AttachmentsManager>) linker
                .requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", DrawingsListActivity.class, getClass().getClassLoader());
        busyIndicatorManager = (Binding<BusyIndicatorManager>) linker
                .requestBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", DrawingsListActivity.class, getClass().getClassLoader());
        downloadManagerWrapper = (Binding<DownloadManagerWrapper>) linker
                .requestBinding("com.valvarel.genieplanner.managers.DownloadManagerWrapper", DrawingsListActivity.class, getClass().getClassLoader());
        // Requests BaseActivity by its "members/" key because only field injection of the
        // superclass is needed.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valvarel.genieplanner.ui.activities.BaseActivity", DrawingsListActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All bindings are members dependencies, and getBindings is left empty because nothing is
        // passed to the constructor.
        injectMembersBindings.add(documentsManager);
        injectMembersBindings.add(documentRevisionsManager);
        injectMembersBindings.add(documentReleasesManager);
        injectMembersBindings.add(attachmentsManager);
        injectMembersBindings.add(busyIndicatorManager);
        injectMembersBindings.add(downloadManagerWrapper);
        injectMembersBindings.add(supertype);
    }

    @Override
    public DrawingsListActivity get() {
        // Construction plus field injection; the activity's constructor itself receives nothing
        // from the graph.
        DrawingsListActivity result = new DrawingsListActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(DrawingsListActivity object) {
        object.documentsManager = documentsManager.get();
        object.documentRevisionsManager = documentRevisionsManager.get();
        object.documentReleasesManager = documentReleasesManager.get();
        object.attachmentsManager = attachmentsManager.get();
        object.busyIndicatorManager = busyIndicatorManager.get();
        object.downloadManagerWrapper = downloadManagerWrapper.get();
        // Superclass injection runs last, after this class's six fields are assigned.
        supertype.injectMembers(object);
    }
}
