/*
 * Wires the app's object graph for Dagger 1. Dagger, not app code, calls every @Provides method
 * here, and each @Singleton one runs at most once per ObjectGraph, which GeniePlannerApplication
 * creates in onCreate. Data flows in a chain: the default SharedPreferences feed
 * GeniePlannerPreferences, which both OkHttp clients take; the cached API client feeds the
 * RestAdapter, and the RestAdapter turns each API interface into a proxy. GeniePlannerPreferences
 * and the project members DAO feed UserRolesManager, which TaskRightsManager and AnalyticsManager
 * take in turn. The Application given to the constructor is the only state the module keeps.
 */
package com.valvarel.genieplanner;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.valvarel.genieplanner.data.dao.AttachmentsDao;
import com.valvarel.genieplanner.data.dao.AuditTrailDao;
import com.valvarel.genieplanner.data.dao.BeatStatusDao;
import com.valvarel.genieplanner.data.dao.CompaniesDao;
import com.valvarel.genieplanner.data.dao.CompanyMembersDao;
import com.valvarel.genieplanner.data.dao.DocumentReleasesDao;
import com.valvarel.genieplanner.data.dao.DocumentRevisionsDao;
import com.valvarel.genieplanner.data.dao.DocumentsDao;
import com.valvarel.genieplanner.data.dao.FoldersDao;
import com.valvarel.genieplanner.data.dao.GroupsDao;
import com.valvarel.genieplanner.data.dao.PackageDependenciesDao;
import com.valvarel.genieplanner.data.dao.PackagesDao;
import com.valvarel.genieplanner.data.dao.ProjectItemsDao;
import com.valvarel.genieplanner.data.dao.ProjectMembersDao;
import com.valvarel.genieplanner.data.dao.ProjectSubscriptionsDao;
import com.valvarel.genieplanner.data.dao.ProjectsDao;
import com.valvarel.genieplanner.data.dao.SubscriptionsDao;
import com.valvarel.genieplanner.data.dao.TagsDao;
import com.valvarel.genieplanner.data.dao.TeamsDao;
import com.valvarel.genieplanner.data.dao.UsersDao;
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
import com.valvarel.genieplanner.network.interceptors.DefaultOkHttpInterceptor;
import com.valvarel.genieplanner.network.interceptors.OfflineCacheInterceptor;
import com.valvarel.genieplanner.network.interceptors.OkHttpLoggingInterceptor;
import com.valvarel.genieplanner.network.interceptors.RetrofitOfflineCacheInterceptor;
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
import com.valvarel.genieplanner.network.parsers.AuditTrailContentTypeAdapterFactory;
import com.valvarel.genieplanner.network.parsers.DateJsonDeserializer;
import com.valvarel.genieplanner.network.parsers.DoubleJsonSerializer;
import com.valvarel.genieplanner.ui.busyindicator.BusyIndicatorManager;
import com.valvarel.genieplanner.utils.NetworkUtil;

import java.io.File;
import java.util.Arrays;
import java.util.Date;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * The application's object graph. Its entry points (the injects list) are kept in the checked-in
 * GeniePlannerModule$$ModuleAdapter; classes with @Inject members that no method here provides
 * are built by Dagger itself.
 */
@Module(complete = true, library = false)
public class GeniePlannerModule {
    /**
     * Upper bound, in bytes, of the API client's disk cache: 10 * 1024 * 1024 = 10,485,760, about
     * 10 MiB. The product is computed in int, which it fits, and is then widened to long. OkHttp's
     * cache evicts old entries once its files pass this size.
     */
    private static final long HTTP_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Used for the preferences file, the cache directory, the string resources, Picasso and
     * Mixpanel.
     */
    private final Application application;

    /**
     * Called from GeniePlannerApplication.onCreate, which passes itself and then builds the graph
     * from this module.
     */
    public GeniePlannerModule(Application application) {
        this.application = application;
    }

    /**
     * Provides a context to the application.
     */
    @Provides @Singleton
    Context provideContext() {
        // Returns the Application itself, which lives as long as the process, so an injected
        // Context never ties a singleton to one activity's lifetime.
        return application;
    }

    /**
     * Every key that GeniePlannerPreferences reads and writes lives in PreferenceManager's default
     * file for this package, so any other code that uses that default file shares the same key
     * space.
     */
    @Provides @Singleton
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(application);
    }

    /**
     * One wrapper per graph, handed to the first interceptor of both OkHttp clients and to the
     * roles, rights and analytics managers.
     */
    @Provides @Singleton
    GeniePlannerPreferences provideGeniePlannerPreferences(SharedPreferences sharedPreferences) {
        return new GeniePlannerPreferences(sharedPreferences);
    }

    /**
     * The UserRolesManager constructor takes the DAO first and the preferences second, the reverse
     * of this method's parameters. Keep that order if either signature changes.
     */
    @Provides @Singleton
    UserRolesManager provideUserRolesManager(GeniePlannerPreferences preferences, IProjectMembersDao projectMembersDao) {
        return new UserRolesManager(projectMembersDao, preferences);
    }

    /**
     * Takes no dependencies. As a singleton, every class that injects BusyIndicatorManager gets
     * this same instance.
     */
    @Provides @Singleton
    BusyIndicatorManager provideBusyIndicatorManager() {
        return new BusyIndicatorManager();
    }

    /**
     * Provides a reference to the client instance. Every API talks JSON with snake_case keys to the
     * endpoint set in the api_endpoint string resource.
     */
    @Provides @Singleton
    RestAdapter provideRestAdapter(OkHttpClient okHttpClient) {
        // Gson maps camelCase fields to snake_case keys, so UserDto.phoneNumberPrefix is sent as
        // "phone_number_prefix" and a "full_name" key fills fullName. The Double adapter is
        // registered for both Double.class and double.class because Gson looks up adapters by
        // exact type. A registration for the boxed type alone would not reach primitive double
        // fields.
        Gson gson = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .registerTypeAdapter(Date.class, new DateJsonDeserializer())
                .registerTypeAdapter(Double.class, new DoubleJsonSerializer())
                .registerTypeAdapter(double.class, new DoubleJsonSerializer())
                .registerTypeAdapterFactory(new AuditTrailContentTypeAdapterFactory())
                .create();
        // The converter sends every API's bodies and responses through this Gson. The OkClient
        // routes all calls through the cached client from provideOkHttpClient. Retrofit runs the
        // request interceptor on each request before it hands the request to that client.
        return new RestAdapter.Builder()
                .setEndpoint(application.getString(R.string.api_endpoint))
                .setClient(new OkClient(okHttpClient))
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(new RetrofitOfflineCacheInterceptor(new NetworkUtil(application)))
                .build();
    }

    /**
     * Provides a reference to the Picasso instance.
     */
    @Provides @Singleton
    Picasso providePicasso(@Named("image-okhttpclient") OkHttpClient okHttpClient) {
        // Built around the image client rather than the API one, so image fetches never touch the
        // API client's disk cache or its network interceptor. GeniePlannerApplication then
        // installs this instance as Picasso's singleton.
        return new Picasso.Builder(application)
                .downloader(new OkHttpDownloader(okHttpClient))
                .build();
    }

    /**
     * The API client: session headers, logging, and a disk cache that serves stale responses while
     * offline.
     */
    @Provides @Singleton
    OkHttpClient provideOkHttpClient(GeniePlannerPreferences preferences) {
        // OkHttp 2 clients are configured by mutating them after construction, so every setting
        // here is in place before the client is returned and shared. The cache files go under
        // cacheDir/http, which Android may clear when storage runs low.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.setCache(new Cache(new File(application.getCacheDir(), "http"), HTTP_CACHE_SIZE));
        // Application interceptors run in list order, once per call and before the cache is
        // consulted. The default interceptor goes first, so the logging interceptor sees the
        // request as that interceptor left it. Swapping the two would log the request before those
        // changes.
        okHttpClient.interceptors().add(new DefaultOkHttpInterceptor(preferences));
        okHttpClient.interceptors().add(new OkHttpLoggingInterceptor());
        // A network interceptor runs only when a request actually goes to the network, never for a
        // cache hit. It sees the response before the response is written to the cache, so any
        // response headers it changes are what the cache stores and later obeys.
        okHttpClient.networkInterceptors().add(new OfflineCacheInterceptor(new NetworkUtil(application)));
        return okHttpClient;
    }

    /**
     * The image client: the same session headers, so that images behind the API load too.
     */
    @Provides @Singleton @Named("image-okhttpclient")
    OkHttpClient provideImageOkHttpClient(GeniePlannerPreferences preferences) {
        // This client has no Cache and no offline interceptor, so every image request goes to the
        // network unless Picasso's memory cache already holds the image. The @Named qualifier
        // keeps this client apart from the API client, and injecting a plain OkHttpClient always
        // yields the API one.
        OkHttpClient okHttpClient = new OkHttpClient();
        okHttpClient.interceptors().add(new DefaultOkHttpInterceptor(preferences));
        okHttpClient.interceptors().add(new OkHttpLoggingInterceptor());
        return okHttpClient;
    }

    /**
     * Every provider from here through ProjectItemsApi has Retrofit generate a proxy for the
     * interface from its annotations. All the proxies share this adapter's endpoint, converter,
     * client and interceptor. An API interface without a provider here cannot be injected, since
     * Dagger cannot construct an interface.
     */
    @Provides @Singleton
    AuditTrailApi provideAuditTrailApi(RestAdapter restAdapter) {
        return restAdapter.create(AuditTrailApi.class);
    }

    @Provides @Singleton
    ProjectsApi provideProjectsApi(RestAdapter restAdapter) {
        return restAdapter.create(ProjectsApi.class);
    }

    @Provides @Singleton
    PackagesApi providePackagesApi(RestAdapter restAdapter) {
        return restAdapter.create(PackagesApi.class);
    }

    @Provides @Singleton
    OverviewsApi provideOverviewsApi(RestAdapter restAdapter) {
        return restAdapter.create(OverviewsApi.class);
    }

    @Provides @Singleton
    TagsApi provideTagsApi(RestAdapter restAdapter) {
        return restAdapter.create(TagsApi.class);
    }

    @Provides @Singleton
    UsersApi provideUsersApi(RestAdapter restAdapter) {
        return restAdapter.create(UsersApi.class);
    }

    @Provides @Singleton
    AuthenticationApi providesAuthenticationApi(RestAdapter restAdapter) {
        return restAdapter.create(AuthenticationApi.class);
    }

    @Provides @Singleton
    ProgressReportsApi providesProgressReportsApi(RestAdapter restAdapter) {
        return restAdapter.create(ProgressReportsApi.class);
    }

    @Provides @Singleton
    CommentsApi providesCommentsApi(RestAdapter restAdapter) {
        return restAdapter.create(CommentsApi.class);
    }

    @Provides @Singleton
    AttachmentsApi providesAttachmentsApi(RestAdapter restAdapter) {
        return restAdapter.create(AttachmentsApi.class);
    }

    @Provides @Singleton
    TeamsApi providesTeamsApi(RestAdapter restAdapter) {
        return restAdapter.create(TeamsApi.class);
    }

    @Provides @Singleton
    NotificationsApi providesNotificationsApi(RestAdapter restAdapter) {
        return restAdapter.create(NotificationsApi.class);
    }

    @Provides @Singleton
    ProjectMembersApi provideProjectMembersApi(RestAdapter restAdapter) {
        return restAdapter.create(ProjectMembersApi.class);
    }

    @Provides @Singleton
    FoldersApi provideFoldersApi(RestAdapter restAdapter) {
        return restAdapter.create(FoldersApi.class);
    }

    @Provides @Singleton
    DocumentsApi provideDocumentsApi(RestAdapter restAdapter) {
        return restAdapter.create(DocumentsApi.class);
    }

    @Provides @Singleton
    DocumentRevisionsApi provideDocumentRevisionsApi(RestAdapter restAdapter) {
        return restAdapter.create(DocumentRevisionsApi.class);
    }

    @Provides @Singleton
    DocumentReleasesApi provideDocumentReleasesApi(RestAdapter restAdapter) {
        return restAdapter.create(DocumentReleasesApi.class);
    }

    @Provides @Singleton
    MinimalApplicationVersionApi provideMinimalApplicationVersionApi(RestAdapter restAdapter) {
        return restAdapter.create(MinimalApplicationVersionApi.class);
    }

    @Provides @Singleton
    LiveBeatsApi provideLiveBeatsApi(RestAdapter restAdapter) {
        return restAdapter.create(LiveBeatsApi.class);
    }

    @Provides @Singleton
    ProjectBeatsApi provideProjectBeatsApi(RestAdapter restAdapter) {
        return restAdapter.create(ProjectBeatsApi.class);
    }

    @Provides @Singleton
    BeatStatusesApi provideBeatStatusesApi(RestAdapter restAdapter) {
        return restAdapter.create(BeatStatusesApi.class);
    }

    @Provides @Singleton
    ReportsAttachmentsApi provideReportsAttachmentsApi(RestAdapter restAdapter) {
        return restAdapter.create(ReportsAttachmentsApi.class);
    }

    @Provides @Singleton
    PackageDependenciesApi providePackageDependenciesApi(RestAdapter restAdapter) {
        return restAdapter.create(PackageDependenciesApi.class);
    }

    @Provides @Singleton
    ProjectSubscriptionsApi provideProjectSubscriptionsApi(RestAdapter restAdapter) {
        return restAdapter.create(ProjectSubscriptionsApi.class);
    }

    @Provides @Singleton
    SubscriptionsApi provideSubscriptionsApi(RestAdapter restAdapter) {
        return restAdapter.create(SubscriptionsApi.class);
    }

    @Provides @Singleton
    CompaniesApi provideCompaniesApi(RestAdapter restAdapter) {
        return restAdapter.create(CompaniesApi.class);
    }

    @Provides @Singleton
    CompanyMembersApi provideCompanyMembersApi(RestAdapter restAdapter) {
        return restAdapter.create(CompanyMembersApi.class);
    }

    @Provides @Singleton
    GroupsApi provideGroupsApi(RestAdapter restAdapter) {
        return restAdapter.create(GroupsApi.class);
    }

    @Provides @Singleton
    ProjectItemsApi provideProjectItemsApi(RestAdapter restAdapter) {
        return restAdapter.create(ProjectItemsApi.class);
    }

    /**
     * The DAO providers from here through ProjectItemsDao take no arguments, except PackagesDao.
     * Each is a singleton, so all injection points share one DAO instance per interface.
     */
    @Provides @Singleton
    IUsersDao provideUserDao() {
        return new UsersDao();
    }

    @Provides @Singleton
    IProjectsDao provideProjectDao() {
        return new ProjectsDao();
    }

    @Provides @Singleton
    IFoldersDao provideFoldersDao() {
        return new FoldersDao();
    }

    /**
     * The packages DAO reads string resources when it stores packages, so it gets the context.
     */
    @Provides @Singleton
    IPackagesDao providePackagesDao() {
        return new PackagesDao(application);
    }

    @Provides @Singleton
    IProjectMembersDao provideProjectMembersDao() {
        return new ProjectMembersDao();
    }

    @Provides @Singleton
    ITagsDao provideTagsDao() {
        return new TagsDao();
    }

    @Provides @Singleton
    ITeamsDao provideTeamsDao() {
        return new TeamsDao();
    }

    @Provides @Singleton
    IDocumentsDao provideDocumentsDao() {
        return new DocumentsDao();
    }

    @Provides @Singleton
    IAuditTrailDao provideAuditTrailDao() {
        return new AuditTrailDao();
    }

    @Provides @Singleton
    IDocumentRevisionsDao provideDocumentRevisionsDao() {
        return new DocumentRevisionsDao();
    }

    @Provides @Singleton
    IDocumentReleasesDao provideDocumentReleasesDao() {
        return new DocumentReleasesDao();
    }

    @Provides @Singleton
    IAttachmentsDao provideAttachmentsDao() {
        return new AttachmentsDao();
    }

    @Provides @Singleton
    IBeatStatusDao provideBeatStatusDao() {
        return new BeatStatusDao();
    }

    @Provides @Singleton
    IPackageDependenciesDao providePackageDependenciesDao() {
        return new PackageDependenciesDao();
    }

    @Provides @Singleton
    IProjectSubscriptionsDao provideProjectSubscriptionsDao() {
        return new ProjectSubscriptionsDao();
    }

    @Provides @Singleton
    ISubscriptionsDao provideSubscriptionsDao() {
        return new SubscriptionsDao();
    }

    @Provides @Singleton
    ICompaniesDao provideCompaniesDao() {
        return new CompaniesDao();
    }

    @Provides @Singleton
    ICompanyMembersDao provideCompanyMembersDao() {
        return new CompanyMembersDao();
    }

    @Provides @Singleton
    IGroupsDao provideGroupsDao() {
        return new GroupsDao();
    }

    @Provides @Singleton
    IProjectItemsDao provideProjectItemsDao() {
        return new ProjectItemsDao();
    }

    /**
     * As with UserRolesManager, the constructor takes the roles manager first and the preferences
     * second, the reverse of this method's parameters. TaskRightsManager gets the same
     * UserRolesManager singleton as AnalyticsManager.
     */
    @Provides @Singleton
    TaskRightsManager provideTaskRightsManager(GeniePlannerPreferences preferences, UserRolesManager userRolesManager) {
        return new TaskRightsManager(userRolesManager, preferences);
    }

    /**
     * Not a singleton: MixpanelAPI keeps one instance per token itself.
     */
    @Provides
    MixpanelAPI provideMixPanelApi() {
        // Because there is no @Singleton, Dagger calls this for every injection. The token comes
        // from the mixpanel_token string resource.
        return MixpanelAPI.getInstance(application, application.getString(R.string.mixpanel_token));
    }

    @Provides @Singleton
    AnalyticsManager provideAnalyticsManager(Context context, UserRolesManager userRolesManager, GeniePlannerPreferences preferences) {
        // The Context parameter resolves to provideContext, so the manager holds the Application.
        return new AnalyticsManager(context, userRolesManager, preferences);
    }

    @Provides @Singleton
    ApplicationLifecycleTracker provideApplicationLifecycleTracker(ApplicationVersionLifecycleCallback applicationVersionLifecycleCallback) {
        // ApplicationVersionLifecycleCallback has no provider in this module, so Dagger builds it
        // through the class's own injectable constructor. The tracker, being a singleton, keeps
        // that one instance.
        return new ApplicationLifecycleTracker(applicationVersionLifecycleCallback);
    }

    /**
     * None of the 21 managers has a provider here, so Dagger builds each through its own
     * injectable constructor. PackageManager is the app's network manager imported from
     * network.managers, not Android's android.content.pm.PackageManager.
     */
    @Provides @Singleton
    ManagersHolder provideManagersHolder(PackageManager packageManager, ProjectManager projectManager,
                                         AuthenticationManager authenticationManager, TagManager tagManager,
                                         UserManager userManager, AuditTrailManager auditTrailManager,
                                         AttachmentsManager attachmentsManager, TeamsManager teamsManager,
                                         FoldersManager foldersManager, BeatsManager beatsManager,
                                         ProjectMembersManager projectMembersManager, DocumentsManager documentsManager,
                                         DocumentRevisionsManager documentRevisionsManager,
                                         DocumentReleasesManager documentReleasesManager,
                                         PackageDependenciesManager packageDependenciesManager,
                                         ProjectSubscriptionsManager projectSubscriptionsManager,
                                         SubscriptionsManager subscriptionsManager, CompaniesManager companiesManager,
                                         CompanyMembersManager companyMembersManager, GroupsManager groupsManager,
                                         ProjectItemsManager projectItemsManager) {
        // The list holds the managers in parameter order. Arrays.asList returns a fixed-size list,
        // so add or remove on it throws UnsupportedOperationException. A new manager needs both a
        // parameter and an entry here.
        return new ManagersHolder(Arrays.asList(packageManager, projectManager, authenticationManager, tagManager,
                userManager, auditTrailManager, attachmentsManager, teamsManager, foldersManager, beatsManager,
                projectMembersManager, documentsManager, documentRevisionsManager, documentReleasesManager,
                packageDependenciesManager, projectSubscriptionsManager, subscriptionsManager, companiesManager,
                companyMembersManager, groupsManager, projectItemsManager));
    }
}
