/*
 * Moves package data between the remote PackagesApi and OverviewsApi and the local Realm store
 * behind IPackagesDao. The remote loaders return RxJava Observables that pass the response through
 * the DAO to unwrap, relate and save entities. Several of them skip the request and emit null when
 * NetworkUtil reports no connection. Local queries return Realm collections straight from the DAO.
 * Saving chains a create-or-update request, a local save, tag diffing through TagManager and
 * optional attachment uploads into one Observable. ProjectManager supplies the project names that
 * preparePackagesSupplementalData copies onto packages.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.GeniePlannerPreferences;
import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IPackageDependenciesDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dto.PackageDto;
import com.valvarel.genieplanner.data.dto.RejectRequestDto;
import com.valvarel.genieplanner.data.dto.ReopenPackageRequestDto;
import com.valvarel.genieplanner.data.dto.SavePackageRequestDto;
import com.valvarel.genieplanner.data.dto.SignOffRequestDto;
import com.valvarel.genieplanner.data.dto.compare.request.PackagesCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetPackagesCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.PackageReject;
import com.valvarel.genieplanner.data.entities.PackageReopen;
import com.valvarel.genieplanner.data.entities.PackageSignOff;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.valueobjects.PackageUpdateData;
import com.valvarel.genieplanner.network.api.OverviewsApi;
import com.valvarel.genieplanner.network.api.PackagesApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.mime.TypedFile;

import rx.Observable;

@Singleton
public class PackageManager extends AbstractBaseEntityManager<Package> implements IApiManager {

    @Inject
    OverviewsApi overviewsApi;

    @Inject
    PackagesApi packagesApi;

    @Inject
    IPackagesDao packagesDao;

    @Inject
    ProjectManager projectManager;

    @Inject
    IPackageDependenciesDao packageDependenciesDao;

    @Inject
    NetworkUtil networkUtil;

    @Inject
    TagManager tagManager;

    @Inject
    GeniePlannerPreferences preferences;

    /**
     * Gives the base class the package DAO as its store for Package entities.
     */
    @Override
    protected IDao<Package> getEntityDao() {
        return packagesDao;
    }

    public Package getPackageForId(long id) {
        return packagesDao.findById(id);
    }

    /**
     * Fetches every package, unwraps the entities from the response DTO and saves them. Unlike
     * most loaders here, it does not check connectivity first.
     */
    public Observable<Void> loadAllPackages() {
        return packagesApi.getPackagesAsync()
                .map(packagesDao::unwrapEntitiesFromDto)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> loadPackagesChangesFromApi() {
        // When offline, the request is skipped and a single null is emitted, so subscribers still
        // complete normally.
        if (networkUtil.isConnected()) {
            // Passes no field filter, unlike the per-user and per-project variants, which filter
            // on assignedUserId or projectId. The server's compare result is then applied locally
            // by synchronizeComparedEntities.
            return packagesApi.getPackagesByCompareAllAsync(
                    new PackagesCompareAllRequestDto(
                            packagesDao.getExistingEntitiesComparisonDataImplicitly(null, 0l)
                    )
            ).map(packagesDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    /**
     * Request synchronization of packages with the remote data.
     * Synchronization will be performed only for current user's packages.
     */
    public Observable<Void> loadCurrentUsersPackagesChangesFromApi() {
        if (networkUtil.isConnected()) {
            // Comparison data is limited to local packages whose assignedUserId equals the user id
            // stored in preferences.
            return packagesApi.getCurrentUsersPackagesByCompareAllAsync(
                    new PackagesCompareAllRequestDto(
                            packagesDao.getExistingEntitiesComparisonDataImplicitly(
                                    "assignedUserId", preferences.getUserId()
                            )
                    )
            ).map(packagesDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    public Observable<Void> loadPackagesOrChangesForProjectFromApi(long projectId) {
        // The choice depends only on the local count. For example, a project with 0 stored
        // packages goes to the full download, while one with 5 goes to the compare-all sync.
        if (getPackagesForProject(projectId).size() == 0) {
            // If project is empty, load all the packages for it
            return loadPackagesForProjectFromApi(projectId);
        } else {
            // Otherwise, perform synchronization to get only changed and new packages
            return loadPackagesChangesForProjectFromApi(projectId);
        }
    }

    public Observable<Void> loadPackagesForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // The full list is wrapped in a compare-all response, so it goes through the same
            // synchronize path as the incremental sync rather than a plain save.
            return packagesApi.getPackagesForProjectAsync(projectId)
                    .map(packagesDao::unwrapEntitiesFromDto)
                    .map(packages -> packagesDao.synchronizeComparedEntities(new GetPackagesCompareAllResponseDto(packages)));
        }
        return Observable.just(null);
    }

    public Observable<Void> loadPackagesChangesForProjectFromApi(long projectId) {
        if (networkUtil.isConnected()) {
            // The projectId is used twice: in the request path, and as the filter for which local
            // packages contribute comparison data.
            return packagesApi.getPackagesForProjectByCompareAllAsync(
                    projectId,
                    new PackagesCompareAllRequestDto(
                            packagesDao.getExistingEntitiesComparisonDataImplicitly("projectId", projectId)
                    )
            ).map(packagesDao::synchronizeComparedEntities);
        }
        return Observable.just(null);
    }

    public OrderedRealmCollection<Package> getPackagesForProject(long projectId) {
        return packagesDao.findByProject(projectId);
    }

    public OrderedRealmCollection<Package> getPackagesForProjectOmittingCurrent(long projectId, long currentPackageId) {
        // Dependency records for the current package are fetched first and passed to the DAO
        // query, which uses them together with the current id to narrow the project's packages.
        OrderedRealmCollection<PackageDependency> dependencies = packageDependenciesDao.findByDependenciesAndPrerequisites(currentPackageId);
        return packagesDao.findByProjectOmittingCurrentAndDependant(projectId, currentPackageId, dependencies);
    }

    public OrderedRealmCollection<Package> getPackagesForAssigneeIdWithProblemsForToday(long projectId, String userId) {
        Calendar today = Calendar.getInstance();
        // The zone is switched to UTC before the fields are zeroed, so the day comes from the UTC
        // date. At 02:30 local time in UTC+5 (21:30 UTC the day before), the result is midnight
        // UTC of the previous day.
        today.setTimeZone(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);

        // Start and end are the same instant. How that becomes a one-day window is decided by the
        // DAO query.
        return getPackagesForAssigneeIdWithProblemsOrWithinPeriod(projectId, today.getTime(), today.getTime(), userId);
    }

    public OrderedRealmCollection<Package> getPackagesForAssigneeIdWithProblemsForThisWeek(long projectId, String userId) {
        Calendar today = Calendar.getInstance();
        // Monday is set as the first day of the week, so that setting DAY_OF_WEEK to SUNDAY later
        // moves forward to the end of the week rather than back to the preceding Sunday.
        today.setFirstDayOfWeek(Calendar.MONDAY);
        today.setTimeZone(TimeZone.getTimeZone("UTC"));
        today.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);

        Date startOfTheWeek = today.getTime();

        // Moving to Sunday keeps the zeroed time, so the end is Sunday at 00:00 UTC, the start of
        // that day. For example, on Wednesday the 10th the range runs from Monday the 8th 00:00 to
        // Sunday the 14th 00:00 UTC.
        today.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        today.set(Calendar.MILLISECOND, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.HOUR_OF_DAY, 0);

        return getPackagesForAssigneeIdWithProblemsOrWithinPeriod(projectId, startOfTheWeek, today.getTime(), userId);
    }

    public OrderedRealmCollection<Package> getPackagesForAssigneeId(long projectId, String userId) {
        return packagesDao.findByAssigneeId(projectId, userId);
    }

    private OrderedRealmCollection<Package> getPackagesForAssigneeIdWithProblemsOrWithinPeriod(
            long projectId, Date start, Date end, String userId
    ) {
        return packagesDao.findByAssigneeIdWithProblemsOrWithinPeriod(projectId, start, end, userId);
    }

    public Observable<Void> loadPackagesForOverview(long userId) {
        // The overview API takes a list of assignees, so the single user id is wrapped in a
        // one-element list.
        ArrayList<Long> users = new ArrayList<Long>(Collections.singletonList(userId));
        // Unlike the project loaders, relations are populated on every unwrapped entity before
        // saving, and connectivity is not checked.
        return overviewsApi.getDrilldownPackagesForAssignees(users)
                .map(packagesDao::unwrapEntitiesFromDto)
                .map(packagesDao::populateRelationsForAllEntities)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> loadPackagesForOverview() {
        // Same pipeline as the per-user overview load, but the request names no user.
        return overviewsApi.getDrilldownPackagesForCurrentUser()
                .map(packagesDao::unwrapEntitiesFromDto)
                .map(packagesDao::populateRelationsForAllEntities)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> loadPackageFromApi(long id) {
        // The single package in the response gets its relations populated before it is saved.
        // There is no connectivity check.
        return packagesApi.getPackageAsync(id)
                .map(packagesDao::populateRelationsForEntity)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> requestProgressReport(long projectId, long packageId) {
        // The comment argument is always sent as an empty string, and whatever the API emits is
        // passed to saveSync.
        return packagesApi.requestReportAsync(projectId, packageId, "")
                .map(packagesDao::saveSync);
    }

    public Observable<Void> signOffPackage(Package pkg) {
        SignOffRequestDto requestDto = new SignOffRequestDto();
        PackageSignOff signOff = new PackageSignOff();
        // The sign-off carries the package's current hash. The server's response is saved locally
        // through the DAO.
        signOff.setHash(pkg.getHash());
        signOff.setSignOff(true);
        requestDto.setPackageSignOff(signOff);

        return packagesApi.signOffAsync(pkg.getProjectId(), pkg.getId(), requestDto)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> reopenPackage(Package pkg, String reason, double revisedProgress) {
        // Same request shape as sign-off, carrying the revised progress and using the reason as
        // the comment.
        ReopenPackageRequestDto requestDto = new ReopenPackageRequestDto();
        PackageReopen reopen = new PackageReopen();
        reopen.setHash(pkg.getHash());
        reopen.setProgress(revisedProgress);
        reopen.setComment(reason);
        requestDto.setPackageReopen(reopen);

        return packagesApi.reopenAsync(pkg.getProjectId(), pkg.getId(), requestDto)
                .map(packagesDao::saveSync);
    }

    public Observable<Void> rejectProgress(Package pkg, String comment, double actualProgress) {
        // Same request shape again, with the actual progress and the comment, sent to the reject
        // endpoint.
        RejectRequestDto requestDto = new RejectRequestDto();
        PackageReject packageReject = new PackageReject();
        packageReject.setHash(pkg.getHash());
        packageReject.setActualProgress(actualProgress);
        packageReject.setComment(comment);
        requestDto.setPackageReject(packageReject);

        return packagesApi.rejectAsync(pkg.getProjectId(), pkg.getId(), requestDto)
                .map(packagesDao::saveSync);
    }

    /**
     * Saves a package to the remote server and to the local DB.
     * Also links tags to a package both remotely and locally and saves all newly added attachments.
     */
    public Observable<Package> savePackage(PackageUpdateData data, long projectId) {

        Observable<Package> workflow;

        // An id of 0 or below marks a package that does not yet exist remotely, so it is created
        // first to obtain an id and hash. Existing packages enter the chain as they are.
        if (data.packageData.getId() <= 0) {
            workflow = createNewPackage(data, projectId);
        } else {
            workflow = Observable.just(data.packageData);
        }

        // Every path then sends an update, saves locally and syncs tags, in that order, so a new
        // package is sent twice: create, then update. Tag calls use data.packageData's id, which
        // createNewPackage has already filled in for new packages.
        workflow = workflow.flatMap(pkg -> updatePackage(pkg, projectId))
                        .flatMap(pkg -> performSaving(pkg))
                        .flatMap(pkg -> saveTags(pkg, data, projectId));

        // The attachment step is appended only when there are new attachments, so otherwise the
        // chain ends at saveTags.
        if (data.newAttachments != null && !data.newAttachments.isEmpty()) {
            workflow = workflow.flatMap(pkg -> saveAttachments(pkg, data));
        }

        return workflow;
    }

    /**
     * Saves the package emitted by the update call, not the caller's object, and re-emits it
     * unchanged. The save runs synchronously on whatever thread the chain runs on.
     */
    private Observable<Package> performSaving(Package pkg) {
        packagesDao.saveSync(pkg);
        return Observable.just(pkg);
    }

    /**
     * Creates the package remotely and stores the returned id and hash
     * on the local package data.
     */
    private Observable<Package> createNewPackage(PackageUpdateData data, long projectId) {
        SavePackageRequestDto packageDto = new SavePackageRequestDto();
        // The DTO is built from the local data before the call. On success, the server's id and
        // hash are written back onto data.packageData, mutating the caller's object, and that same
        // object is emitted.
        packageDto.packageData = new PackageDto(data.packageData);

        return packagesApi.createPackageAsync(projectId, packageDto)
                .map(resp -> {
                    data.packageData.setId(resp.getId());
                    data.packageData.setHash(resp.getHash());
                    return data.packageData;
                });
    }

    /**
     * Updates package information on the remote server.
     */
    private Observable<Package> updatePackage(Package pkg, long projectId) {
        SavePackageRequestDto packageDto = new SavePackageRequestDto();
        packageDto.packageData = new PackageDto(pkg);

        // Emits the server's version of the package, which becomes the input to the local save.
        return packagesApi.updatePackageAsync(projectId, pkg.getId(), packageDto);
    }

    private Observable<Package> saveTags(Package pkg, PackageUpdateData data, long projectId) {

        // Tags are matched by id only. For example, initial ids {1,2,3} and current ids {2,4} give
        // deleted {1,3} and new {4}.
        List<Tag> deletedTags = getDeletedTags(data);
        List<Tag> newTags = getNewTags(data);

        List<Observable<?>> resultsList = new ArrayList<>();

        if (newTags.size() > 0) {
            // All new tags go in one create call, while each deleted tag needs its own delete
            // call.
            resultsList.add(tagManager.createForPackage(projectId, data.packageData.getId(), newTags));
        }

        if (deletedTags.size() > 0) {
            for (Tag tag : deletedTags) {
                resultsList.add(tagManager.deleteForPackage(projectId, data.packageData.getId(), tag.getId()));
            }
        }

        if (resultsList.size() > 0) {
            // zip waits for every create and delete call and then emits the package. An error from
            // any of them fails the whole save.
            return Observable.zip(resultsList, (results) -> pkg);
        } else {
            return Observable.just(pkg);
        }
    }

    /**
     * Get previously saved tags, that are removed from the current list of tags.
     */
    private List<Tag> getDeletedTags(PackageUpdateData data) {
        List<Tag> deletedTags = tagManager.getGivenDetachedTags(data.initialTags);
        List<Tag> tagsWithFoundIds = new ArrayList<>();

        // Every initial tag whose id still appears among the current tags is collected, leaving
        // only the tags that were dropped.
        for (Tag current : data.currentTags) {
            for (Tag deleted : deletedTags) {
                if (deleted.getId() == current.getId()) {
                    tagsWithFoundIds.add(deleted);
                }
            }
        }
        // Removal happens after the loops, because removing from deletedTags while iterating it
        // would throw ConcurrentModificationException.
        deletedTags.removeAll(tagsWithFoundIds);
        return deletedTags;
    }

    /**
     * Get tags from the current list of tags that are not in the initial list.
     */
    private List<Tag> getNewTags(PackageUpdateData data) {
        // Mirror of getDeletedTags with the lists swapped: current tags whose ids are absent from
        // the initial tags are new.
        List<Tag> newTags = tagManager.getGivenDetachedTags(data.currentTags);
        List<Tag> tagsWithFoundIds = new ArrayList<>();

        for (Tag initial : data.initialTags) {
            for (Tag newTag : newTags) {
                if (newTag.getId() == initial.getId()) {
                    tagsWithFoundIds.add(newTag);
                }
            }
        }
        newTags.removeAll(tagsWithFoundIds);
        return newTags;
    }

    /**
     * Send all the available newly added attachments.
     */
    private Observable<Package> saveAttachments(Package pkg, PackageUpdateData data) {
        List<Observable<?>> resultsList = new ArrayList<>();
        for (Attachment attachment : data.newAttachments) {
            // Each attachment is read from its local file path with its stored content type. zip
            // subscribes to every upload and emits the package once all of them have emitted.
            TypedFile typedFile = new TypedFile(attachment.getFileContentType(), new File(attachment.getLocalFileUrl()));
            resultsList.add(packagesApi.sendAttachmentFile(pkg.getId(), typedFile));
        }
        return Observable.zip(resultsList, (results) -> pkg);
    }

    public Package detachPackage(Package pkg) {
        // Copies the managed instance out of Realm into an unmanaged one
        Realm realm = Realm.getDefaultInstance();
        Package detachedObject = realm.copyFromRealm(pkg);
        // The instance can be closed right away, since the unmanaged copy no longer depends on it.
        realm.close();
        return detachedObject;
    }

    public void invalidateCache(Context context) {
        // Deletes every stored package first, then closes the DAO's read Realm instances for the
        // given context.
        packagesDao.deleteAllSync();
        packagesDao.closeReadRealmInstances(context);
    }

    /**
     * Package is mostly data that is used outside of its project if we have a List of [mixed packages]. Therefore
     * we need to make sure some of its fields are filled up for visual representation independent of project.
     */
    public Observable<Void> preparePackagesSupplementalData() {
        // Opens its own Realm instance, so the packages it reads and the transaction that changes
        // them share the same instance.
        Realm realm = Realm.getDefaultInstance();
        OrderedRealmCollection<Package> packages = packagesDao.findAllOnRealmInstance(realm);
        if (packages.size() > 0) {
            realm.executeTransaction((r) -> {
                for (Package pkg : packages) {
                    // Only packages with a null or empty supplemental name and a nonzero projectId
                    // are considered. If the project is not found locally or has no name, the
                    // package is left unchanged.
                    if (pkg.getSupplementalProjectName() == null || pkg.getSupplementalProjectName().length() == 0) {
                        if (pkg.getProjectId() != 0) {
                            // lookup the project for a name
                            Project project = projectManager.getProjectForIdUsingRealmInstance(pkg.getProjectId(), realm);
                            if (project != null && project.getName() != null && project.getName().length() > 0) {
                                pkg.setSupplementalProjectName(project.getName());
                            }
                        }
                    }
                }
            });

        }
        realm.close();

        // All the work happens synchronously during the call, and the returned Observable only
        // signals completion with null.
        return Observable.just(null);
    }
}
