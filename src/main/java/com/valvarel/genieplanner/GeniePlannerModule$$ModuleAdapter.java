/*
 * Registers the provider methods of GeniePlannerModule with a Dagger 1 object graph. Each method
 * gets a small ProvidesBinding subclass keyed by the type string it supplies. getBindings creates
 * one adapter per method, all holding the same module instance, and contributes them to a
 * BindingsGroup. During linking, each adapter's attach asks the Linker for the bindings of its
 * parameters, and getDependencies reports those edges for validation. At injection time, get calls
 * the module method with the values those bindings return. The central chain runs from
 * SharedPreferences to GeniePlannerPreferences to OkHttpClient to RestAdapter, and every network
 * API binding then depends on that single RestAdapter.
 */
package com.valvarel.genieplanner;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvarel.genieplanner.data.dao.api.IAttachmentsDao;
import com.valvarel.genieplanner.data.dao.api.IAuditTrailDao;
import com.valvarel.genieplanner.data.dao.api.IBeatStatusDao;
import com.valvarel.genieplanner.data.dao.api.ICompaniesDao;
import com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao;
import com.valvarel.genieplanner.data.dao.api.IDocumentsDao;
import com.valvarel.genieplanner.data.dao.api.IFoldersDao;
import com.valvarel.genieplanner.data.dao.api.IGroupsDao;
import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dao.api.IProjectItemsDao;
import com.valvarel.genieplanner.data.dao.api.IProjectMembersDao;
import com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao;
import com.valvarel.genieplanner.data.dao.api.IProjectsDao;
import com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao;
import com.valvarel.genieplanner.data.dao.api.ITagsDao;
import com.valvarel.genieplanner.data.dao.api.ITeamsDao;
import com.valvarel.genieplanner.data.dao.api.IUsersDao;
import com.valvarel.genieplanner.managers.AnalyticsManager;
import com.valvarel.genieplanner.managers.ApplicationLifecycleTracker;
import com.valvarel.genieplanner.managers.ApplicationVersionLifecycleCallback;
import com.valvarel.genieplanner.managers.TaskRightsManager;
import com.valvarel.genieplanner.managers.UserRolesManager;
import com.valvarel.genieplanner.network.api.AttachmentsApi;
import com.valvarel.genieplanner.network.api.AuditTrailApi;
import com.valvarel.genieplanner.network.api.AuthenticationApi;
import com.valvarel.genieplanner.network.api.BeatStatusesApi;
import com.valvarel.genieplanner.network.api.CommentsApi;
import com.valvarel.genieplanner.network.api.CompaniesApi;
import com.valvarel.genieplanner.network.api.CompanyMembersApi;
import com.valvarel.genieplanner.network.api.DocumentReleasesApi;
import com.valvarel.genieplanner.network.api.DocumentRevisionsApi;
import com.valvarel.genieplanner.network.api.DocumentsApi;
import com.valvarel.genieplanner.network.api.FoldersApi;
import com.valvarel.genieplanner.network.api.GroupsApi;
import com.valvarel.genieplanner.network.api.LiveBeatsApi;
import com.valvarel.genieplanner.network.api.MinimalApplicationVersionApi;
import com.valvarel.genieplanner.network.api.NotificationsApi;
import com.valvarel.genieplanner.network.api.OverviewsApi;
import com.valvarel.genieplanner.network.api.PackageDependenciesApi;
import com.valvarel.genieplanner.network.api.PackagesApi;
import com.valvarel.genieplanner.network.api.ProgressReportsApi;
import com.valvarel.genieplanner.network.api.ProjectBeatsApi;
import com.valvarel.genieplanner.network.api.ProjectItemsApi;
import com.valvarel.genieplanner.network.api.ProjectMembersApi;
import com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi;
import com.valvarel.genieplanner.network.api.ProjectsApi;
import com.valvarel.genieplanner.network.api.ReportsAttachmentsApi;
import com.valvarel.genieplanner.network.api.SubscriptionsApi;
import com.valvarel.genieplanner.network.api.TagsApi;
import com.valvarel.genieplanner.network.api.TeamsApi;
import com.valvarel.genieplanner.network.api.UsersApi;
import com.valvarel.genieplanner.network.managers.AttachmentsManager;
import com.valvarel.genieplanner.network.managers.AuditTrailManager;
import com.valvarel.genieplanner.network.managers.AuthenticationManager;
import com.valvarel.genieplanner.network.managers.BeatsManager;
import com.valvarel.genieplanner.network.managers.CompaniesManager;
import com.valvarel.genieplanner.network.managers.CompanyMembersManager;
import com.valvarel.genieplanner.network.managers.DocumentReleasesManager;
import com.valvarel.genieplanner.network.managers.DocumentRevisionsManager;
import com.valvarel.genieplanner.network.managers.DocumentsManager;
import com.valvarel.genieplanner.network.managers.FoldersManager;
import com.valvarel.genieplanner.network.managers.GroupsManager;
import com.valvarel.genieplanner.network.managers.ManagersHolder;
import com.valvarel.genieplanner.network.managers.PackageDependenciesManager;
import com.valvarel.genieplanner.network.managers.PackageManager;
import com.valvarel.genieplanner.network.managers.ProjectItemsManager;
import com.valvarel.genieplanner.network.managers.ProjectManager;
import com.valvarel.genieplanner.network.managers.ProjectMembersManager;
import com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager;
import com.valvarel.genieplanner.network.managers.SubscriptionsManager;
import com.valvarel.genieplanner.network.managers.TagManager;
import com.valvarel.genieplanner.network.managers.TeamsManager;
import com.valvarel.genieplanner.network.managers.UserManager;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.Picasso;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import retrofit.RestAdapter;

/**
 * A manifest of {@code @Provides} methods for GeniePlannerModule.
 */
public final class GeniePlannerModule$$ModuleAdapter extends ModuleAdapter<GeniePlannerModule> {
  /**
   * Members-injection keys, each a fully qualified class name prefixed with members/, naming the
   * classes whose fields this graph may inject. ObjectGraph.inject looks up the key for the
   * instance's own runtime class. Each concrete activity, fragment, service or helper that calls
   * inject therefore needs its own entry, and a class missing from this list is rejected when
   * injected. BaseActivity and BaseFragment appear alongside their subclasses for the same reason.
   */
  private static final String[] INJECTS = { "members/com.valvarel.genieplanner.GeniePlannerApplication", "members/com.valvarel.genieplanner.ui.activities.DashboardActivity", "members/com.valvarel.genieplanner.ui.activities.PackageDetailsActivity", "members/com.valvarel.genieplanner.ui.activities.PlannerActivity", "members/com.valvarel.genieplanner.ui.activities.ProgressReportActivity", "members/com.valvarel.genieplanner.ui.activities.RejectReportActivity", "members/com.valvarel.genieplanner.ui.fragments.TasksFragment", "members/com.valvarel.genieplanner.ui.fragments.PeopleFragment", "members/com.valvarel.genieplanner.ui.activities.LoginActivity", "members/com.valvarel.genieplanner.ui.activities.PackageAttachmentsActivity", "members/com.valvarel.genieplanner.ui.activities.PeopleDetailsActivity", "members/com.valvarel.genieplanner.ui.activities.BaseActivity", "members/com.valvarel.genieplanner.ui.fragments.BaseFragment", "members/com.valvarel.genieplanner.fcm.GenieFcmRegistrationAsyncTask", "members/com.valvarel.genieplanner.fcm.NotificationCancelledIntentService", "members/com.valvarel.genieplanner.ui.fragments.FilesFragment", "members/com.valvarel.genieplanner.ui.activities.FolderContentsActivity", "members/com.valvarel.genieplanner.ui.activities.FileDetailsActivity", "members/com.valvarel.genieplanner.ui.fragments.BeatsFragment", "members/com.valvarel.genieplanner.ui.fragments.DrawingsFragment", "members/com.valvarel.genieplanner.ui.activities.DrawingsListActivity", "members/com.valvarel.genieplanner.ui.activities.EditPackageActivity", "members/com.valvarel.genieplanner.ui.activities.SelectUserActivity", "members/com.valvarel.genieplanner.ui.activities.SignUpActivity", "members/com.valvarel.genieplanner.utils.NetworkUtil", "members/com.valvarel.genieplanner.ui.activities.CreateCompanyActivity", "members/com.valvarel.genieplanner.ui.activities.InviteUserActivity", "members/com.valvarel.genieplanner.ui.activities.BrowseDependenciesActivity", "members/com.valvarel.genieplanner.ui.activities.EditDependencyActivity", "members/com.valvarel.genieplanner.ui.activities.ReopenPackageActivity", "members/com.valvarel.genieplanner.ui.fragments.ProjectsFragment", "members/com.valvarel.genieplanner.ui.fragments.DrilldownFragment", "members/com.valvarel.genieplanner.ui.adapters.DrilldownRecyclerAdapter", "members/com.valvarel.genieplanner.ui.activities.OnboardingSlideshowActivity", "members/com.valvarel.genieplanner.fcm.GenieFcmListenerService", "members/com.valvarel.genieplanner.ui.dialogs.CreateProjectDialogFragment", "members/com.valvarel.genieplanner.ui.activities.VideoRecorderActivity", };
  /**
   * Empty, so this module asks the graph to inject no static fields, and the static-injection pass
   * has nothing to do for it.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * No other modules are included, so the bindings contributed in getBindings are this module's
   * whole contribution. Any other key that an adapter requests has to be resolved by the Linker
   * from outside this module.
   */
  private static final Class<?>[] INCLUDES = {  };

  /**
   * Hands the module class and the three arrays to ModuleAdapter. The same module class is also
   * named as the requester in every requestBinding call below, so error messages point back to
   * GeniePlannerModule.
   */
  public GeniePlannerModule$$ModuleAdapter() {
    // Flags in order: overrides false, so these bindings may not replace same-keyed bindings from
    // another module; complete true, so graph validation expects every requested key to resolve;
    // library false, so full-graph analysis may report bindings that nothing uses.
    super(com.valvarel.genieplanner.GeniePlannerModule.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  /**
   * Called while the object graph is assembled. It creates one adapter per provider method, 63 in
   * all, passes each the same module reference, and registers it under its key string. A key is a
   * fully qualified type name, optionally prefixed by a qualifier annotation, so two contributions
   * under one key would collide, and this module does not override. Contribution order does not
   * matter, because each adapter finds its dependencies by key later, in attach, not by position
   * here.
   */
  @Override public void getBindings(BindingsGroup map, com.valvarel.genieplanner.GeniePlannerModule module) {
    // Context is consumed by the AnalyticsManager adapter below. Like every key here, this string
    // must match, character for character, what dependent adapters pass to requestBinding.
    map.contributeProvidesBinding("android.content.Context",
        new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences",
        new ProvideSharedPreferencesProvidesAdapter(module));
    // GeniePlannerPreferences is built from the SharedPreferences binding above. It feeds both
    // HTTP clients, UserRolesManager, TaskRightsManager and AnalyticsManager.
    map.contributeProvidesBinding("com.valvarel.genieplanner.GeniePlannerPreferences",
        new ProvideGeniePlannerPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.managers.UserRolesManager",
        new ProvideUserRolesManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager",
        new ProvideBusyIndicatorManagerProvidesAdapter(module));
    // The RestAdapter depends on the unqualified OkHttpClient key, not the image one. Every API
    // binding from AuditTrailApi through ProjectItemsApi requests this key.
    map.contributeProvidesBinding("retrofit.RestAdapter",
        new ProvideRestAdapterProvidesAdapter(module));
    map.contributeProvidesBinding("com.squareup.picasso.Picasso",
        new ProvidePicassoProvidesAdapter(module));
    // Two OkHttpClient bindings can coexist because the next key carries a @Named qualifier. A
    // lookup without a qualifier reaches only this one, which the RestAdapter uses.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient",
        new ProvideOkHttpClientProvidesAdapter(module));
    // The qualifier text is part of the key, so the string requested by the Picasso adapter must
    // match it exactly. Picasso is the only adapter in this module that requests it.
    map.contributeProvidesBinding("@javax.inject.Named(value=image-okhttpclient)/com.squareup.okhttp.OkHttpClient",
        new ProvideImageOkHttpClientProvidesAdapter(module));
    // From here to ProjectItemsApi, each API binding takes the single RestAdapter as its one
    // dependency. Anything configured on that RestAdapter or its client therefore applies to all
    // of them.
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.AuditTrailApi",
        new ProvideAuditTrailApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProjectsApi",
        new ProvideProjectsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.PackagesApi",
        new ProvidePackagesApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.OverviewsApi",
        new ProvideOverviewsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.TagsApi",
        new ProvideTagsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.UsersApi",
        new ProvideUsersApiProvidesAdapter(module));
    // Several adapters here start with Provides rather than Provide because they follow their
    // module method names. Dependents match on the key string, not on the adapter or method name.
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.AuthenticationApi",
        new ProvidesAuthenticationApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProgressReportsApi",
        new ProvidesProgressReportsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.CommentsApi",
        new ProvidesCommentsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.AttachmentsApi",
        new ProvidesAttachmentsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.TeamsApi",
        new ProvidesTeamsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.NotificationsApi",
        new ProvidesNotificationsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProjectMembersApi",
        new ProvideProjectMembersApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.FoldersApi",
        new ProvideFoldersApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.DocumentsApi",
        new ProvideDocumentsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.DocumentRevisionsApi",
        new ProvideDocumentRevisionsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.DocumentReleasesApi",
        new ProvideDocumentReleasesApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.MinimalApplicationVersionApi",
        new ProvideMinimalApplicationVersionApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.LiveBeatsApi",
        new ProvideLiveBeatsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProjectBeatsApi",
        new ProvideProjectBeatsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.BeatStatusesApi",
        new ProvideBeatStatusesApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ReportsAttachmentsApi",
        new ProvideReportsAttachmentsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.PackageDependenciesApi",
        new ProvidePackageDependenciesApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi",
        new ProvideProjectSubscriptionsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.SubscriptionsApi",
        new ProvideSubscriptionsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.CompaniesApi",
        new ProvideCompaniesApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.CompanyMembersApi",
        new ProvideCompanyMembersApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.GroupsApi",
        new ProvideGroupsApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.api.ProjectItemsApi",
        new ProvideProjectItemsApiProvidesAdapter(module));
    // The DAO bindings from here to IProjectItemsDao take no dependencies. Each get just calls its
    // module method, and the Linker keeps the first result because the singleton flag is set.
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IUsersDao",
        new ProvideUserDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IProjectsDao",
        new ProvideProjectDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IFoldersDao",
        new ProvideFoldersDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IPackagesDao",
        new ProvidePackagesDaoProvidesAdapter(module));
    // IProjectMembersDao is the one DAO that another binding in this module consumes, through the
    // UserRolesManager adapter.
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IProjectMembersDao",
        new ProvideProjectMembersDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.ITagsDao",
        new ProvideTagsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.ITeamsDao",
        new ProvideTeamsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IDocumentsDao",
        new ProvideDocumentsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IAuditTrailDao",
        new ProvideAuditTrailDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao",
        new ProvideDocumentRevisionsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao",
        new ProvideDocumentReleasesDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IAttachmentsDao",
        new ProvideAttachmentsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IBeatStatusDao",
        new ProvideBeatStatusDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao",
        new ProvidePackageDependenciesDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao",
        new ProvideProjectSubscriptionsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao",
        new ProvideSubscriptionsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.ICompaniesDao",
        new ProvideCompaniesDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao",
        new ProvideCompanyMembersDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IGroupsDao",
        new ProvideGroupsDaoProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.data.dao.api.IProjectItemsDao",
        new ProvideProjectItemsDaoProvidesAdapter(module));
    // TaskRightsManager depends on UserRolesManager, so resolving it also resolves
    // IProjectMembersDao and GeniePlannerPreferences.
    map.contributeProvidesBinding("com.valvarel.genieplanner.managers.TaskRightsManager",
        new ProvideTaskRightsManagerProvidesAdapter(module));
    // MixpanelAPI is the only binding in this module registered as non-singleton, so its provider
    // method runs on every request instead of once per graph.
    map.contributeProvidesBinding("com.mixpanel.android.mpmetrics.MixpanelAPI",
        new ProvideMixPanelApiProvidesAdapter(module));
    map.contributeProvidesBinding("com.valvarel.genieplanner.managers.AnalyticsManager",
        new ProvideAnalyticsManagerProvidesAdapter(module));
    // ApplicationLifecycleTracker needs ApplicationVersionLifecycleCallback, a key that this
    // module contributes no binding for.
    map.contributeProvidesBinding("com.valvarel.genieplanner.managers.ApplicationLifecycleTracker",
        new ProvideApplicationLifecycleTrackerProvidesAdapter(module));
    // ManagersHolder gathers twenty-one network manager bindings. None of them is contributed in
    // this method, so the Linker resolves each one from outside this module.
    map.contributeProvidesBinding("com.valvarel.genieplanner.network.managers.ManagersHolder",
        new ProvideManagersHolderProvidesAdapter(module));
  }

  /**
   * Provides a context to the application.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> {
    /**
     * The module instance passed to getBindings. Every adapter created in one getBindings call
     * holds this same reference, so any state kept inside the module is shared by all of its
     * provider methods.
     */
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideContextProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      // The super arguments are the key this adapter answers to, the singleton flag, and the
      // module class and method names the binding uses to describe itself in messages. The flag is
      // true, so the Linker caches the first Context returned.
      super("android.content.Context", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideContext");
      this.module = module;
      // Marks the binding as non-library, matching the false library flag given to the module
      // adapter constructor, so full-graph analysis treats it like the rest of the module.
      setLibrary(false);
    }

    @Override
    public Context get() {
      // No attach or getDependencies override is needed because provideContext takes no
      // parameters. This get can run as soon as the graph exists.
      return module.provideContext();
    }
  }

  /**
   * Binding for SharedPreferences with no dependencies. It is the root of the chain that
   * GeniePlannerPreferences, both OkHttpClient bindings, the RestAdapter and every API binding
   * build on.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideSharedPreferencesProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("android.content.SharedPreferences", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SharedPreferences get() {
      // Because the singleton flag is set, this runs at most once per graph. Every consumer,
      // starting with the preferences adapter, receives that same cached result.
      return module.provideSharedPreferences();
    }
  }

  /**
   * Adapter for GeniePlannerPreferences with one dependency, SharedPreferences. Its overrides
   * follow the lifecycle used by every dependent adapter in this module: attach during linking,
   * getDependencies during validation, and get at injection time.
   */
  public static final class ProvideGeniePlannerPreferencesProvidesAdapter extends ProvidesBinding<GeniePlannerPreferences> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Stays null until attach runs. get dereferences it, so calling get on an unlinked adapter
     * throws NullPointerException.
     */
    private Binding<SharedPreferences> sharedPreferences;

    public ProvideGeniePlannerPreferencesProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.GeniePlannerPreferences", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideGeniePlannerPreferences");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests the binding by key string, naming the module class as the requester and passing
      // this class's loader for loading any class the key needs. The returned binding may still be
      // unlinked, and the Linker finishes linking it before get is called.
      sharedPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the dependency lets graph validation see the edge from this binding to
      // SharedPreferences. Leaving it out would hide that edge from those checks, although get
      // would behave the same.
      getBindings.add(sharedPreferences);
    }

    @Override
    public GeniePlannerPreferences get() {
      // Calls sharedPreferences.get() at injection time, so it receives the cached
      // SharedPreferences singleton rather than triggering a second provider call.
      return module.provideGeniePlannerPreferences(sharedPreferences.get());
    }
  }

  /**
   * Builds UserRolesManager from two bindings, GeniePlannerPreferences and IProjectMembersDao. The
   * TaskRightsManager and AnalyticsManager adapters both depend on it in turn.
   */
  public static final class ProvideUserRolesManagerProvidesAdapter extends ProvidesBinding<UserRolesManager> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Linked in attach. The order of these two fields mirrors the parameter order of
     * provideUserRolesManager used in get.
     */
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<IProjectMembersDao> projectMembersDao;

    public ProvideUserRolesManagerProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.managers.UserRolesManager", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideUserRolesManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Both keys requested here are contributed by this module's own getBindings, so linking this
      // adapter needs no binding from outside the module.
      preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      projectMembersDao = (Binding<IProjectMembersDao>) linker.requestBinding("com.valvarel.genieplanner.data.dao.api.IProjectMembersDao", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both dependencies are listed so that validation sees every edge. Their order in the set
      // carries no meaning.
      getBindings.add(preferences);
      getBindings.add(projectMembersDao);
    }

    @Override
    public UserRolesManager get() {
      // The arguments must stay in the order the module method declares. Preferences is resolved
      // before the DAO, but both are cached singletons, so the evaluation order does not change
      // which instances arrive.
      return module.provideUserRolesManager(preferences.get(), projectMembersDao.get());
    }
  }

  /**
   * Dependency-free singleton binding for BusyIndicatorManager. With no attach or getDependencies
   * override, it reports no edges, and get just calls the module method.
   */
  public static final class ProvideBusyIndicatorManagerProvidesAdapter extends ProvidesBinding<BusyIndicatorManager> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideBusyIndicatorManagerProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideBusyIndicatorManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public BusyIndicatorManager get() {
      // Runs at most once per graph because of the singleton flag, so every class that injects a
      // BusyIndicatorManager receives the one cached return value.
      return module.provideBusyIndicatorManager();
    }
  }

  /**
   * Provides a reference to the client instance.
   *
   */
  public static final class ProvideRestAdapterProvidesAdapter extends ProvidesBinding<RestAdapter> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Bound to the unqualified OkHttpClient key, not to the image client. The field name does not
     * show which client it is; the key string in attach decides.
     */
    private Binding<OkHttpClient> okHttpClient;

    public ProvideRestAdapterProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("retrofit.RestAdapter", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideRestAdapter");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Requests plain com.squareup.okhttp.OkHttpClient. Adding the image-okhttpclient qualifier
      // here would route every API binding through the client that Picasso uses.
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("com.squareup.okhttp.OkHttpClient", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the client edge lets validation trace every API binding back through this
      // RestAdapter to SharedPreferences.
      getBindings.add(okHttpClient);
    }

    @Override
    public RestAdapter get() {
      // Example: the first ProjectsApi injection calls restAdapter.get(), which reaches this get.
      // This get calls okHttpClient.get(), which in turn builds GeniePlannerPreferences from
      // SharedPreferences. Later API requests reuse the cached RestAdapter, and none of that chain
      // runs again.
      return module.provideRestAdapter(okHttpClient.get());
    }
  }

  /**
   * Provides a reference to the Picasso instance.
   *
   */
  public static final class ProvidePicassoProvidesAdapter extends ProvidesBinding<Picasso> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Holds the named image client binding. The field type alone does not show that this client
     * differs from the one the RestAdapter receives.
     */
    private Binding<OkHttpClient> okHttpClient;

    public ProvidePicassoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.squareup.picasso.Picasso", true, "com.valvarel.genieplanner.GeniePlannerModule", "providePicasso");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The qualifier is written into the key string. It must stay identical to the key
      // contributed for provideImageOkHttpClient, or the Linker finds no binding under that key.
      okHttpClient = (Binding<OkHttpClient>) linker.requestBinding("@javax.inject.Named(value=image-okhttpclient)/com.squareup.okhttp.OkHttpClient", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The edge reported here points at the qualified client, so validation keeps Picasso's
      // dependency separate from the RestAdapter's.
      getBindings.add(okHttpClient);
    }

    @Override
    public Picasso get() {
      // The image client is resolved before providePicasso runs, and both are cached singletons,
      // so repeated Picasso requests return the first Picasso built.
      return module.providePicasso(okHttpClient.get());
    }
  }

  /**
   * Builds the main HTTP client from GeniePlannerPreferences. This client feeds the RestAdapter
   * and, through it, every API binding.
   */
  public static final class ProvideOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<GeniePlannerPreferences> preferences;

    public ProvideOkHttpClientProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.squareup.okhttp.OkHttpClient", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideOkHttpClient");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The same GeniePlannerPreferences singleton is also requested by the image client adapter,
      // so both clients read one preferences object.
      preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public OkHttpClient get() {
      // Runs at most once per graph, on the first request that reaches the RestAdapter or asks for
      // the unqualified client directly.
      return module.provideOkHttpClient(preferences.get());
    }
  }

  /**
   * Second OkHttpClient binding, registered under the image-okhttpclient qualifier so that it can
   * coexist with the unqualified client. In this module, only the Picasso adapter requests it.
   */
  public static final class ProvideImageOkHttpClientProvidesAdapter extends ProvidesBinding<OkHttpClient> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<GeniePlannerPreferences> preferences;

    public ProvideImageOkHttpClientProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      // The key includes the @Named qualifier. The method name provideImageOkHttpClient is what
      // messages show, which tells this binding apart even though its type matches the plain
      // client.
      super("@javax.inject.Named(value=image-okhttpclient)/com.squareup.okhttp.OkHttpClient", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideImageOkHttpClient");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
    }

    @Override
    public OkHttpClient get() {
      // This is a separate provider call from provideOkHttpClient, so the two cached clients are
      // whatever objects those two methods return, not one shared client.
      return module.provideImageOkHttpClient(preferences.get());
    }
  }

  /**
   * AuditTrailApi adapter with one dependency, the RestAdapter singleton. It passes that
   * RestAdapter to provideAuditTrailApi on the first request and keeps the result, because the
   * singleton flag is set.
   */
  public static final class ProvideAuditTrailApiProvidesAdapter extends ProvidesBinding<AuditTrailApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideAuditTrailApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.AuditTrailApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideAuditTrailApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The retrofit.RestAdapter key must match the one contributed in getBindings exactly. The
      // same request appears in every API adapter of this module.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AuditTrailApi get() {
      // If no earlier binding has built the RestAdapter yet, this call triggers the whole
      // SharedPreferences-to-RestAdapter chain first.
      return module.provideAuditTrailApi(restAdapter.get());
    }
  }

  /**
   * ProjectsApi adapter, wired like the audit trail one: attach links the RestAdapter,
   * getDependencies reports it, and get passes its cached value to provideProjectsApi.
   */
  public static final class ProvideProjectsApiProvidesAdapter extends ProvidesBinding<ProjectsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideProjectsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProjectsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProjectsApi get() {
      // Whichever API is injected first pays for building SharedPreferences, preferences, client
      // and RestAdapter. A second API, such as this one, then costs only its own provider call.
      return module.provideProjectsApi(restAdapter.get());
    }
  }

  /**
   * Supplies PackagesApi from the shared RestAdapter. Like the other API adapters, it reaches
   * GeniePlannerPreferences only indirectly, through the RestAdapter's client.
   */
  public static final class ProvidePackagesApiProvidesAdapter extends ProvidesBinding<PackagesApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePackagesApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.PackagesApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providePackagesApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Listing the RestAdapter here lets validation trace PackagesApi back to SharedPreferences.
      getBindings.add(restAdapter);
    }

    @Override
    public PackagesApi get() {
      return module.providePackagesApi(restAdapter.get());
    }
  }

  /**
   * Supplies OverviewsApi. The module method receives the RestAdapter and nothing else, so
   * anything specific to this API has to come from provideOverviewsApi itself.
   */
  public static final class ProvideOverviewsApiProvidesAdapter extends ProvidesBinding<OverviewsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideOverviewsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.OverviewsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideOverviewsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Linking happens once per graph. After attach, restAdapter points at the Linker's cached
      // singleton binding.
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public OverviewsApi get() {
      return module.provideOverviewsApi(restAdapter.get());
    }
  }

  /**
   * TagsApi binding with the usual single RestAdapter dependency, registered as a singleton.
   */
  public static final class ProvideTagsApiProvidesAdapter extends ProvidesBinding<TagsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideTagsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.TagsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideTagsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public TagsApi get() {
      // The module method runs only when get is called. An exception inside provideTagsApi
      // therefore appears at the first TagsApi request, not while getBindings registers adapters.
      return module.provideTagsApi(restAdapter.get());
    }
  }

  /**
   * UsersApi binding. getBindings constructs it, attach links it, and get resolves it lazily, like
   * its neighbours.
   */
  public static final class ProvideUsersApiProvidesAdapter extends ProvidesBinding<UsersApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideUsersApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.UsersApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideUsersApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public UsersApi get() {
      // Receives the same RestAdapter instance as every other API adapter, because that binding is
      // a cached singleton.
      return module.provideUsersApi(restAdapter.get());
    }
  }

  /**
   * AuthenticationApi adapter over the shared RestAdapter. Both the adapter and its module method
   * use the Provides spelling.
   */
  public static final class ProvidesAuthenticationApiProvidesAdapter extends ProvidesBinding<AuthenticationApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesAuthenticationApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      // The method name string in this call only labels the binding in messages. The call in get
      // is what the compiler checks against the module.
      super("com.valvarel.genieplanner.network.api.AuthenticationApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesAuthenticationApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AuthenticationApi get() {
      // Resolved on the first AuthenticationApi request and cached afterwards, so every injecting
      // class shares that first result.
      return module.providesAuthenticationApi(restAdapter.get());
    }
  }

  /**
   * ProgressReportsApi binding over the shared RestAdapter. The Provides spelling follows its
   * module method, providesProgressReportsApi.
   */
  public static final class ProvidesProgressReportsApiProvidesAdapter extends ProvidesBinding<ProgressReportsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesProgressReportsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProgressReportsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesProgressReportsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProgressReportsApi get() {
      // The RestAdapter is fetched from its binding on each call, but only the first call reaches
      // this get, because this binding is also cached.
      return module.providesProgressReportsApi(restAdapter.get());
    }
  }

  /**
   * CommentsApi adapter, another RestAdapter-only binding. It is named after providesCommentsApi.
   */
  public static final class ProvidesCommentsApiProvidesAdapter extends ProvidesBinding<CommentsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesCommentsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.CommentsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesCommentsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public CommentsApi get() {
      // Delegates directly to the module; this adapter adds no logic of its own.
      return module.providesCommentsApi(restAdapter.get());
    }
  }

  /**
   * Network attachments API. It is separate from the IAttachmentsDao binding further down, which
   * has no RestAdapter dependency.
   */
  public static final class ProvidesAttachmentsApiProvidesAdapter extends ProvidesBinding<AttachmentsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesAttachmentsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.AttachmentsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesAttachmentsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public AttachmentsApi get() {
      // Built lazily on first request from the cached RestAdapter.
      return module.providesAttachmentsApi(restAdapter.get());
    }
  }

  /**
   * TeamsApi adapter. Its only edge is to the RestAdapter key, requested in attach.
   */
  public static final class ProvidesTeamsApiProvidesAdapter extends ProvidesBinding<TeamsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesTeamsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.TeamsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesTeamsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public TeamsApi get() {
      // Once cached, later TeamsApi requests skip providesTeamsApi entirely.
      return module.providesTeamsApi(restAdapter.get());
    }
  }

  /**
   * NotificationsApi adapter over the shared RestAdapter, registered as a singleton like the other
   * API bindings.
   */
  public static final class ProvidesNotificationsApiProvidesAdapter extends ProvidesBinding<NotificationsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidesNotificationsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.NotificationsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providesNotificationsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public NotificationsApi get() {
      // The first request that reaches this get supplies the instance that all NotificationsApi
      // injections receive.
      return module.providesNotificationsApi(restAdapter.get());
    }
  }

  /**
   * ProjectMembersApi adapter. UserRolesManager depends on the IProjectMembersDao binding, not on
   * this API.
   */
  public static final class ProvideProjectMembersApiProvidesAdapter extends ProvidesBinding<ProjectMembersApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideProjectMembersApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProjectMembersApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectMembersApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProjectMembersApi get() {
      // Receives the cached RestAdapter; nothing here touches the DAO binding of the same subject.
      return module.provideProjectMembersApi(restAdapter.get());
    }
  }

  /**
   * FoldersApi adapter: one RestAdapter dependency, linked in attach and reported in
   * getDependencies.
   */
  public static final class ProvideFoldersApiProvidesAdapter extends ProvidesBinding<FoldersApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideFoldersApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.FoldersApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideFoldersApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public FoldersApi get() {
      // Delegates to provideFoldersApi with the resolved RestAdapter.
      return module.provideFoldersApi(restAdapter.get());
    }
  }

  /**
   * DocumentsApi adapter. It is the first of three document-related API bindings that share the
   * same RestAdapter.
   */
  public static final class ProvideDocumentsApiProvidesAdapter extends ProvidesBinding<DocumentsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideDocumentsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.DocumentsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public DocumentsApi get() {
      // The first DocumentsApi request triggers this call, and the Linker caches its result.
      return module.provideDocumentsApi(restAdapter.get());
    }
  }

  /**
   * DocumentRevisionsApi adapter, wired identically to the documents API.
   */
  public static final class ProvideDocumentRevisionsApiProvidesAdapter extends ProvidesBinding<DocumentRevisionsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideDocumentRevisionsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.DocumentRevisionsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentRevisionsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public DocumentRevisionsApi get() {
      // Shares the RestAdapter instance passed to the documents and releases APIs.
      return module.provideDocumentRevisionsApi(restAdapter.get());
    }
  }

  /**
   * DocumentReleasesApi adapter, the third document binding over the single RestAdapter.
   */
  public static final class ProvideDocumentReleasesApiProvidesAdapter extends ProvidesBinding<DocumentReleasesApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideDocumentReleasesApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.DocumentReleasesApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentReleasesApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public DocumentReleasesApi get() {
      // Resolved lazily and cached, like the other API bindings.
      return module.provideDocumentReleasesApi(restAdapter.get());
    }
  }

  /**
   * MinimalApplicationVersionApi adapter. It sits on the same RestAdapter as every other API, so
   * it uses the same client configuration.
   */
  public static final class ProvideMinimalApplicationVersionApiProvidesAdapter extends ProvidesBinding<MinimalApplicationVersionApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideMinimalApplicationVersionApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.MinimalApplicationVersionApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideMinimalApplicationVersionApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public MinimalApplicationVersionApi get() {
      // Building this API also builds the RestAdapter and its client, if nothing earlier has done
      // so.
      return module.provideMinimalApplicationVersionApi(restAdapter.get());
    }
  }

  /**
   * LiveBeatsApi adapter, the first of three beat-related API bindings, each taking only the
   * RestAdapter.
   */
  public static final class ProvideLiveBeatsApiProvidesAdapter extends ProvidesBinding<LiveBeatsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideLiveBeatsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.LiveBeatsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideLiveBeatsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public LiveBeatsApi get() {
      // Cached after the first request because of the singleton flag in the super call.
      return module.provideLiveBeatsApi(restAdapter.get());
    }
  }

  /**
   * ProjectBeatsApi adapter, wired the same way as the live beats API.
   */
  public static final class ProvideProjectBeatsApiProvidesAdapter extends ProvidesBinding<ProjectBeatsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideProjectBeatsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProjectBeatsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectBeatsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProjectBeatsApi get() {
      // Delegates to provideProjectBeatsApi with the shared RestAdapter.
      return module.provideProjectBeatsApi(restAdapter.get());
    }
  }

  /**
   * BeatStatusesApi adapter. It is independent of the IBeatStatusDao binding below, which takes no
   * dependencies.
   */
  public static final class ProvideBeatStatusesApiProvidesAdapter extends ProvidesBinding<BeatStatusesApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideBeatStatusesApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.BeatStatusesApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideBeatStatusesApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public BeatStatusesApi get() {
      // The RestAdapter argument is the same cached instance the other beat APIs receive.
      return module.provideBeatStatusesApi(restAdapter.get());
    }
  }

  /**
   * ReportsAttachmentsApi adapter, distinct from AttachmentsApi because each is registered under
   * its own key.
   */
  public static final class ProvideReportsAttachmentsApiProvidesAdapter extends ProvidesBinding<ReportsAttachmentsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideReportsAttachmentsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ReportsAttachmentsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideReportsAttachmentsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ReportsAttachmentsApi get() {
      // Runs at most once per graph, on the first ReportsAttachmentsApi request.
      return module.provideReportsAttachmentsApi(restAdapter.get());
    }
  }

  /**
   * PackageDependenciesApi adapter over the shared RestAdapter, with no direct dependency on
   * preferences.
   */
  public static final class ProvidePackageDependenciesApiProvidesAdapter extends ProvidesBinding<PackageDependenciesApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvidePackageDependenciesApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.PackageDependenciesApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "providePackageDependenciesApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public PackageDependenciesApi get() {
      // Delegates with the linked RestAdapter; calling get before attach would throw
      // NullPointerException on restAdapter.
      return module.providePackageDependenciesApi(restAdapter.get());
    }
  }

  /**
   * ProjectSubscriptionsApi adapter. The plain SubscriptionsApi binding follows under a separate
   * key.
   */
  public static final class ProvideProjectSubscriptionsApiProvidesAdapter extends ProvidesBinding<ProjectSubscriptionsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideProjectSubscriptionsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProjectSubscriptionsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectSubscriptionsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProjectSubscriptionsApi get() {
      // Cached singleton result, shared by every class that injects ProjectSubscriptionsApi.
      return module.provideProjectSubscriptionsApi(restAdapter.get());
    }
  }

  /**
   * SubscriptionsApi adapter. It is kept apart from the project subscriptions binding only by its
   * key string.
   */
  public static final class ProvideSubscriptionsApiProvidesAdapter extends ProvidesBinding<SubscriptionsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideSubscriptionsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.SubscriptionsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideSubscriptionsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public SubscriptionsApi get() {
      // Built from the same RestAdapter instance as every other API binding.
      return module.provideSubscriptionsApi(restAdapter.get());
    }
  }

  /**
   * CompaniesApi adapter, a single RestAdapter dependency reported for validation in
   * getDependencies.
   */
  public static final class ProvideCompaniesApiProvidesAdapter extends ProvidesBinding<CompaniesApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideCompaniesApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.CompaniesApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideCompaniesApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public CompaniesApi get() {
      // Lazily built on the first CompaniesApi request and then reused.
      return module.provideCompaniesApi(restAdapter.get());
    }
  }

  /**
   * CompanyMembersApi adapter, wired the same way as the companies API.
   */
  public static final class ProvideCompanyMembersApiProvidesAdapter extends ProvidesBinding<CompanyMembersApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideCompanyMembersApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.CompanyMembersApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideCompanyMembersApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public CompanyMembersApi get() {
      // Delegates to provideCompanyMembersApi with the cached RestAdapter.
      return module.provideCompanyMembersApi(restAdapter.get());
    }
  }

  /**
   * GroupsApi adapter over the shared RestAdapter, registered as a singleton.
   */
  public static final class ProvideGroupsApiProvidesAdapter extends ProvidesBinding<GroupsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideGroupsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.GroupsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideGroupsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public GroupsApi get() {
      // The first request calls provideGroupsApi, and later requests receive the cached result.
      return module.provideGroupsApi(restAdapter.get());
    }
  }

  /**
   * ProjectItemsApi adapter, the last API binding in the module. It also depends solely on the
   * RestAdapter.
   */
  public static final class ProvideProjectItemsApiProvidesAdapter extends ProvidesBinding<ProjectItemsApi> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<RestAdapter> restAdapter;

    public ProvideProjectItemsApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.api.ProjectItemsApi", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectItemsApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      restAdapter = (Binding<RestAdapter>) linker.requestBinding("retrofit.RestAdapter", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restAdapter);
    }

    @Override
    public ProjectItemsApi get() {
      // By the time most screens ask for this, the RestAdapter is usually cached, so this call
      // costs only provideProjectItemsApi itself.
      return module.provideProjectItemsApi(restAdapter.get());
    }
  }

  /**
   * Singleton binding for IUsersDao with no dependencies; get calls the module method directly.
   */
  public static final class ProvideUserDaoProvidesAdapter extends ProvidesBinding<IUsersDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideUserDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      // The key is the interface name IUsersDao, while the method name is provideUserDao.
      // Dependents match on the key, not on the singular method name.
      super("com.valvarel.genieplanner.data.dao.api.IUsersDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideUserDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IUsersDao get() {
      // Runs at most once per graph; later IUsersDao requests receive the cached result.
      return module.provideUserDao();
    }
  }

  /**
   * IProjectsDao binding, registered under the interface key with no dependencies.
   */
  public static final class ProvideProjectDaoProvidesAdapter extends ProvidesBinding<IProjectsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideProjectDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IProjectsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IProjectsDao get() {
      // Called on the first IProjectsDao request and then cached by the Linker.
      return module.provideProjectDao();
    }
  }

  /**
   * IFoldersDao binding, dependency-free and registered as a singleton.
   */
  public static final class ProvideFoldersDaoProvidesAdapter extends ProvidesBinding<IFoldersDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideFoldersDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IFoldersDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideFoldersDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IFoldersDao get() {
      return module.provideFoldersDao();
    }
  }

  /**
   * IPackagesDao binding. There is no attach override, because providePackagesDao takes no
   * parameters.
   */
  public static final class ProvidePackagesDaoProvidesAdapter extends ProvidesBinding<IPackagesDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvidePackagesDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IPackagesDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "providePackagesDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IPackagesDao get() {
      return module.providePackagesDao();
    }
  }

  /**
   * IProjectMembersDao binding. UserRolesManager requests this key, so building the roles manager
   * also builds this DAO.
   */
  public static final class ProvideProjectMembersDaoProvidesAdapter extends ProvidesBinding<IProjectMembersDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideProjectMembersDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IProjectMembersDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectMembersDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IProjectMembersDao get() {
      // The instance cached here is the one passed into provideUserRolesManager.
      return module.provideProjectMembersDao();
    }
  }

  /**
   * ITagsDao binding with no dependencies and the singleton flag set.
   */
  public static final class ProvideTagsDaoProvidesAdapter extends ProvidesBinding<ITagsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideTagsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.ITagsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideTagsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ITagsDao get() {
      return module.provideTagsDao();
    }
  }

  /**
   * ITeamsDao binding. It reports no edges, because the base getDependencies is not overridden.
   */
  public static final class ProvideTeamsDaoProvidesAdapter extends ProvidesBinding<ITeamsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideTeamsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.ITeamsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideTeamsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ITeamsDao get() {
      return module.provideTeamsDao();
    }
  }

  /**
   * IDocumentsDao binding, the first of three document DAOs, each without dependencies.
   */
  public static final class ProvideDocumentsDaoProvidesAdapter extends ProvidesBinding<IDocumentsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideDocumentsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IDocumentsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IDocumentsDao get() {
      return module.provideDocumentsDao();
    }
  }

  /**
   * IAuditTrailDao binding; it has no link to the AuditTrailApi binding, which needs the
   * RestAdapter.
   */
  public static final class ProvideAuditTrailDaoProvidesAdapter extends ProvidesBinding<IAuditTrailDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideAuditTrailDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IAuditTrailDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideAuditTrailDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IAuditTrailDao get() {
      return module.provideAuditTrailDao();
    }
  }

  /**
   * IDocumentRevisionsDao binding, dependency-free and cached after its first request.
   */
  public static final class ProvideDocumentRevisionsDaoProvidesAdapter extends ProvidesBinding<IDocumentRevisionsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideDocumentRevisionsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IDocumentRevisionsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentRevisionsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IDocumentRevisionsDao get() {
      return module.provideDocumentRevisionsDao();
    }
  }

  /**
   * IDocumentReleasesDao binding, wired the same way as the other document DAOs.
   */
  public static final class ProvideDocumentReleasesDaoProvidesAdapter extends ProvidesBinding<IDocumentReleasesDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideDocumentReleasesDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IDocumentReleasesDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideDocumentReleasesDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IDocumentReleasesDao get() {
      return module.provideDocumentReleasesDao();
    }
  }

  /**
   * IAttachmentsDao binding, separate from the AttachmentsApi network binding.
   */
  public static final class ProvideAttachmentsDaoProvidesAdapter extends ProvidesBinding<IAttachmentsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideAttachmentsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IAttachmentsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideAttachmentsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IAttachmentsDao get() {
      return module.provideAttachmentsDao();
    }
  }

  /**
   * IBeatStatusDao binding with no dependencies, registered as a singleton.
   */
  public static final class ProvideBeatStatusDaoProvidesAdapter extends ProvidesBinding<IBeatStatusDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideBeatStatusDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IBeatStatusDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideBeatStatusDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IBeatStatusDao get() {
      return module.provideBeatStatusDao();
    }
  }

  /**
   * IPackageDependenciesDao binding; get calls providePackageDependenciesDao with no arguments.
   */
  public static final class ProvidePackageDependenciesDaoProvidesAdapter extends ProvidesBinding<IPackageDependenciesDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvidePackageDependenciesDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "providePackageDependenciesDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IPackageDependenciesDao get() {
      return module.providePackageDependenciesDao();
    }
  }

  /**
   * IProjectSubscriptionsDao binding, keyed apart from the plain subscriptions DAO.
   */
  public static final class ProvideProjectSubscriptionsDaoProvidesAdapter extends ProvidesBinding<IProjectSubscriptionsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideProjectSubscriptionsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IProjectSubscriptionsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectSubscriptionsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IProjectSubscriptionsDao get() {
      return module.provideProjectSubscriptionsDao();
    }
  }

  /**
   * ISubscriptionsDao binding, dependency-free and cached after its first request.
   */
  public static final class ProvideSubscriptionsDaoProvidesAdapter extends ProvidesBinding<ISubscriptionsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideSubscriptionsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.ISubscriptionsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideSubscriptionsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ISubscriptionsDao get() {
      return module.provideSubscriptionsDao();
    }
  }

  /**
   * ICompaniesDao binding with no dependencies.
   */
  public static final class ProvideCompaniesDaoProvidesAdapter extends ProvidesBinding<ICompaniesDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideCompaniesDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.ICompaniesDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideCompaniesDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ICompaniesDao get() {
      return module.provideCompaniesDao();
    }
  }

  /**
   * ICompanyMembersDao binding, wired the same way as the companies DAO.
   */
  public static final class ProvideCompanyMembersDaoProvidesAdapter extends ProvidesBinding<ICompanyMembersDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideCompanyMembersDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.ICompanyMembersDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideCompanyMembersDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ICompanyMembersDao get() {
      return module.provideCompanyMembersDao();
    }
  }

  /**
   * IGroupsDao binding, a dependency-free singleton.
   */
  public static final class ProvideGroupsDaoProvidesAdapter extends ProvidesBinding<IGroupsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideGroupsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IGroupsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideGroupsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IGroupsDao get() {
      return module.provideGroupsDao();
    }
  }

  /**
   * IProjectItemsDao binding, the last of the DAO adapters in this module.
   */
  public static final class ProvideProjectItemsDaoProvidesAdapter extends ProvidesBinding<IProjectItemsDao> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideProjectItemsDaoProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.data.dao.api.IProjectItemsDao", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideProjectItemsDao");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public IProjectItemsDao get() {
      // As with every DAO adapter here, the module method takes no arguments, so the DAO is built
      // without preferences, client or Context from this graph.
      return module.provideProjectItemsDao();
    }
  }

  /**
   * Builds TaskRightsManager from GeniePlannerPreferences and UserRolesManager. Both keys are
   * contributed in this module, so linking needs nothing from outside.
   */
  public static final class ProvideTaskRightsManagerProvidesAdapter extends ProvidesBinding<TaskRightsManager> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Set in attach; get dereferences both fields, so the adapter must be linked before use.
     */
    private Binding<GeniePlannerPreferences> preferences;
    private Binding<UserRolesManager> userRolesManager;

    public ProvideTaskRightsManagerProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.managers.TaskRightsManager", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideTaskRightsManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      // Requesting UserRolesManager pulls in its own dependencies when that binding links, so
      // linking this adapter also links IProjectMembersDao.
      userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(preferences);
      // Both edges are reported, so validation sees TaskRightsManager reaching IProjectMembersDao
      // only through UserRolesManager.
      getBindings.add(userRolesManager);
    }

    @Override
    public TaskRightsManager get() {
      // Example: if AnalyticsManager has already been built, the UserRolesManager and preferences
      // here are the cached ones it received, so provideTaskRightsManager gets the same two
      // objects.
      return module.provideTaskRightsManager(preferences.get(), userRolesManager.get());
    }
  }

  /**
   * Binding for MixpanelAPI with no dependencies. Unlike every other adapter in this module, it is
   * not a singleton.
   */
  public static final class ProvideMixPanelApiProvidesAdapter extends ProvidesBinding<MixpanelAPI> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;

    public ProvideMixPanelApiProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      // The false second argument is the singleton flag. With it cleared, the Linker does not
      // cache this binding's result.
      super("com.mixpanel.android.mpmetrics.MixpanelAPI", false, "com.valvarel.genieplanner.GeniePlannerModule", "provideMixPanelApi");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public MixpanelAPI get() {
      // Runs on every request for MixpanelAPI. Two classes that inject it each trigger their own
      // call to provideMixPanelApi, and each receives whatever that call returns.
      return module.provideMixPanelApi();
    }
  }

  /**
   * Builds AnalyticsManager from Context, UserRolesManager and GeniePlannerPreferences, all of
   * which are contributed as singletons by this module.
   */
  public static final class ProvideAnalyticsManagerProvidesAdapter extends ProvidesBinding<AnalyticsManager> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * The three fields are declared in the same order as the arguments of provideAnalyticsManager
     * in get.
     */
    private Binding<Context> context;
    private Binding<UserRolesManager> userRolesManager;
    private Binding<GeniePlannerPreferences> preferences;

    public ProvideAnalyticsManagerProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.managers.AnalyticsManager", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideAnalyticsManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Context is requested only by this adapter in the module.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      // Linking UserRolesManager here shares that singleton with TaskRightsManager, so both
      // managers see one roles object.
      userRolesManager = (Binding<UserRolesManager>) linker.requestBinding("com.valvarel.genieplanner.managers.UserRolesManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      preferences = (Binding<GeniePlannerPreferences>) linker.requestBinding("com.valvarel.genieplanner.GeniePlannerPreferences", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three edges are listed so that validation can trace AnalyticsManager to
      // SharedPreferences, through preferences, and to IProjectMembersDao, through the roles
      // manager.
      getBindings.add(context);
      getBindings.add(userRolesManager);
      getBindings.add(preferences);
    }

    @Override
    public AnalyticsManager get() {
      // The argument order must match the module method: context, then roles manager, then
      // preferences. The first call builds any of these that are not yet cached.
      return module.provideAnalyticsManager(context.get(), userRolesManager.get(), preferences.get());
    }
  }

  /**
   * Builds ApplicationLifecycleTracker from one dependency, an ApplicationVersionLifecycleCallback
   * resolved outside this module.
   */
  public static final class ProvideApplicationLifecycleTrackerProvidesAdapter extends ProvidesBinding<ApplicationLifecycleTracker> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    private Binding<ApplicationVersionLifecycleCallback> applicationVersionLifecycleCallback;

    public ProvideApplicationLifecycleTrackerProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.managers.ApplicationLifecycleTracker", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideApplicationLifecycleTracker");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // No binding in getBindings carries this key, so the Linker must find one elsewhere in the
      // graph. Because the module is declared complete, validation reports the key if none is
      // found.
      applicationVersionLifecycleCallback = (Binding<ApplicationVersionLifecycleCallback>) linker.requestBinding("com.valvarel.genieplanner.managers.ApplicationVersionLifecycleCallback", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting this edge lets validation check the externally supplied callback binding along
      // with this module's own bindings.
      getBindings.add(applicationVersionLifecycleCallback);
    }

    @Override
    public ApplicationLifecycleTracker get() {
      // Cached after the first request, so every class injecting the tracker receives the tracker
      // built with the first callback instance.
      return module.provideApplicationLifecycleTracker(applicationVersionLifecycleCallback.get());
    }
  }

  /**
   * Builds ManagersHolder from twenty-one manager bindings, none of which getBindings contributes.
   * Every manager key therefore resolves outside this module.
   */
  public static final class ProvideManagersHolderProvidesAdapter extends ProvidesBinding<ManagersHolder> {
    private final com.valvarel.genieplanner.GeniePlannerModule module;
    /**
     * Each of the following fields is set in attach and read in get. The holder cannot be built
     * until all twenty-one are linked.
     */
    private Binding<PackageManager> packageManager;
    private Binding<ProjectManager> projectManager;
    private Binding<AuthenticationManager> authenticationManager;
    private Binding<TagManager> tagManager;
    private Binding<UserManager> userManager;
    private Binding<AuditTrailManager> auditTrailManager;
    private Binding<AttachmentsManager> attachmentsManager;
    private Binding<TeamsManager> teamsManager;
    private Binding<FoldersManager> foldersManager;
    private Binding<BeatsManager> beatsManager;
    private Binding<ProjectMembersManager> projectMembersManager;
    private Binding<DocumentsManager> documentsManager;
    private Binding<DocumentRevisionsManager> documentRevisionsManager;
    private Binding<DocumentReleasesManager> documentReleasesManager;
    private Binding<PackageDependenciesManager> packageDependenciesManager;
    private Binding<ProjectSubscriptionsManager> projectSubscriptionsManager;
    private Binding<SubscriptionsManager> subscriptionsManager;
    private Binding<CompaniesManager> companiesManager;
    private Binding<CompanyMembersManager> companyMembersManager;
    private Binding<GroupsManager> groupsManager;
    private Binding<ProjectItemsManager> projectItemsManager;

    public ProvideManagersHolderProvidesAdapter(com.valvarel.genieplanner.GeniePlannerModule module) {
      super("com.valvarel.genieplanner.network.managers.ManagersHolder", true, "com.valvarel.genieplanner.GeniePlannerModule", "provideManagersHolder");
      this.module = module;
      setLibrary(false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The PackageManager requested here is
      // com.valvarel.genieplanner.network.managers.PackageManager, not
      // android.content.pm.PackageManager. The key string decides which one is used, so it must
      // keep the full package.
      packageManager = (Binding<PackageManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      // The remaining requests use fully qualified keys under
      // com.valvarel.genieplanner.network.managers, so each matches the type of its field.
      projectManager = (Binding<ProjectManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      authenticationManager = (Binding<AuthenticationManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AuthenticationManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      tagManager = (Binding<TagManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TagManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      userManager = (Binding<UserManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.UserManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      auditTrailManager = (Binding<AuditTrailManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AuditTrailManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      attachmentsManager = (Binding<AttachmentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.AttachmentsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      teamsManager = (Binding<TeamsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.TeamsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      foldersManager = (Binding<FoldersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.FoldersManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      beatsManager = (Binding<BeatsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.BeatsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      projectMembersManager = (Binding<ProjectMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectMembersManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      documentsManager = (Binding<DocumentsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.DocumentsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      documentRevisionsManager = (Binding<DocumentRevisionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.DocumentRevisionsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      documentReleasesManager = (Binding<DocumentReleasesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.DocumentReleasesManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      packageDependenciesManager = (Binding<PackageDependenciesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.PackageDependenciesManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      projectSubscriptionsManager = (Binding<ProjectSubscriptionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectSubscriptionsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      subscriptionsManager = (Binding<SubscriptionsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.SubscriptionsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      companiesManager = (Binding<CompaniesManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.CompaniesManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      companyMembersManager = (Binding<CompanyMembersManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.CompanyMembersManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      groupsManager = (Binding<GroupsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.GroupsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
      projectItemsManager = (Binding<ProjectItemsManager>) linker.requestBinding("com.valvarel.genieplanner.network.managers.ProjectItemsManager", com.valvarel.genieplanner.GeniePlannerModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All twenty-one edges are reported, so validation fails for this binding if any manager key
      // cannot be resolved.
      getBindings.add(packageManager);
      getBindings.add(projectManager);
      getBindings.add(authenticationManager);
      getBindings.add(tagManager);
      getBindings.add(userManager);
      getBindings.add(auditTrailManager);
      getBindings.add(attachmentsManager);
      getBindings.add(teamsManager);
      getBindings.add(foldersManager);
      getBindings.add(beatsManager);
      getBindings.add(projectMembersManager);
      getBindings.add(documentsManager);
      getBindings.add(documentRevisionsManager);
      getBindings.add(documentReleasesManager);
      getBindings.add(packageDependenciesManager);
      getBindings.add(projectSubscriptionsManager);
      getBindings.add(subscriptionsManager);
      getBindings.add(companiesManager);
      getBindings.add(companyMembersManager);
      getBindings.add(groupsManager);
      getBindings.add(projectItemsManager);
    }

    @Override
    public ManagersHolder get() {
      // Passes the twenty-one managers in the exact parameter order of provideManagersHolder. Each
      // .get() resolves its manager through the Linker's binding for that key before the holder is
      // built, and the resulting holder is cached as a singleton.
      return module.provideManagersHolder(packageManager.get(), projectManager.get(), authenticationManager.get(), tagManager.get(), userManager.get(), auditTrailManager.get(), attachmentsManager.get(), teamsManager.get(), foldersManager.get(), beatsManager.get(), projectMembersManager.get(), documentsManager.get(), documentRevisionsManager.get(), documentReleasesManager.get(), packageDependenciesManager.get(), projectSubscriptionsManager.get(), subscriptionsManager.get(), companiesManager.get(), companyMembersManager.get(), groupsManager.get(), projectItemsManager.get());
    }
  }
}
