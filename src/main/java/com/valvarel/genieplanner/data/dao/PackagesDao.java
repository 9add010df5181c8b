/*
 * Stores work packages in Realm and runs the package queries used per project, per assignee and
 * for choosing dependency candidates. Every save overload first computes each package's progress
 * info from the Android resources of the Context, then delegates to the base class save. Report
 * attachments are merged into a stored package in one transaction. Drill-down DTOs are flattened
 * into packages stamped with their project's id and name, which are the first sort keys of the
 * assignee queries.
 */
package com.valvarel.genieplanner.data.dao;

import android.content.Context;
import android.text.TextUtils;

import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dto.DrilldownPackagesDto;
import com.valvarel.genieplanner.data.dto.DrilldownProjectsDto;
import com.valvarel.genieplanner.data.dto.GetReportsAttachmentsResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.PackageWorkState;
import com.valvarel.genieplanner.utils.DateTimeUtils;
import com.valvarel.genieplanner.utils.Log;
import com.valvarel.genieplanner.utils.TaskStateUtil;

import io.realm.Case;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.inject.Singleton;

/**
 * This is an implementation of Package data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class PackagesDao extends AbstractRealmDatabaseDao<Package> implements
        IPackagesDao {

    /**
     * Source of resources for progress info. Only the one-argument constructor sets it, and every
     * save overload dereferences it.
     */
    Context context;

    public PackagesDao() {
    }

    public PackagesDao(Context context) {
        this.context = context;
    }

    @Override
    protected Class<Package> getEntityType() {
        return Package.class;
    }

    @Override
    public Void saveSync(Package entity) {
        // Progress info is recomputed from the package as passed in, so the stored value matches
        // the state being written.
        entity.setProgressInfo(TaskStateUtil.
                getTaskProgressInfo(entity, context.getResources()));

        return super.saveSync(entity);
    }

    @Override
    public void saveAsync(Package entity) {
        entity.setProgressInfo(TaskStateUtil.
                getTaskProgressInfo(entity, context.getResources()));

        super.saveAsync(entity);
    }

    @Override
    public Void saveSync(List<Package> entityList) {
        for (Package pack : entityList)
            pack.setProgressInfo(TaskStateUtil.
                    getTaskProgressInfo(pack, context.getResources()));

        return super.saveSync(entityList);
    }

    @Override
    public void saveAsync(List<Package> entityList) {
        for (Package pack : entityList)
            pack.setProgressInfo(TaskStateUtil.
                    getTaskProgressInfo(pack, context.getResources()));

        super.saveAsync(entityList);
    }

    @Override
    public Void saveSyncReportAttachments(GetReportsAttachmentsResponseDto dto,
                                          long id) {

        Realm realm = Realm.getDefaultInstance();

        realm.executeTransaction(r -> {

            // The package with this id must already exist, since first() is taken on the results
            // directly; realm and r are the same instance here.
            Package entity = realm.where(getEntityType())
                    .equalTo("id", id).findAll().first();

            RealmList<Attachment> managedAttachmentList = new RealmList<>();
            // copyToRealmOrUpdate inserts new attachments and overwrites stored ones with the same
            // primary key, returning managed copies. Those copies, not the DTO objects, go into
            // the list set on the package.
            List<Attachment> results = r.copyToRealmOrUpdate(dto.attachments);
            Iterator<Attachment> iterator = results.iterator();
            while (iterator.hasNext()) {
                Attachment attach = iterator.next();
                managedAttachmentList.add(attach);
            }

            entity.setReportAttachments(managedAttachmentList);

            Log.d("REALM", "set repattachs.");

            r.copyToRealmOrUpdate(entity);

            Log.d("REALM", "All done updating. - blah");

        });

        realm.close();

        return null;
    }

    @Override
    public OrderedRealmCollection<Package> findByProject(long id) {
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("projectId", id).findAll().sort("orderNo");
    }

    @Override
    public OrderedRealmCollection<Package> findByAssigneeId(long assigneeId, String query) {

        readRealm = getReadRealmInstance();
        RealmQuery<Package> dbQuery = readRealm.where(getEntityType())
                .equalTo("assignedUserId", assigneeId);

        // An empty or null query adds no name filter; otherwise names must contain it, ignoring
        // case.
        if (!TextUtils.isEmpty(query))
            dbQuery.contains("name", query, Case.INSENSITIVE);

        // Sorting by project name, then projectId, start date and order number groups an
        // assignee's packages by project. projectId separates projects that share a name.
        String[] fields = {"supplementalProjectName", "projectId", "startDate", "orderNo"};
        Sort[] sorts = {Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};

        OrderedRealmCollection<Package> res = dbQuery.findAll().sort(fields, sorts);

        return res;
    }

    @Override
    public OrderedRealmCollection<Package> findByAssigneeIdWithProblemsOrWithinPeriod(long assigneeId, Date start, Date end,
                                                                            String query) {

        // today comes from DateTimeUtils.getTodayMidnight and is compared with lessThan, so a
        // package whose endDate equals that instant does not meet the overdue branch.
        Date today = DateTimeUtils.getTodayMidnight().getTime();

        readRealm = getReadRealmInstance();

        // The filter is: assigned to the user AND (overlaps the period OR foreseeIssues is set OR
        // (ends before today AND work state is not COMPLETED in any case AND progress is not
        // 1.0)). A package from day 5 to day 12 overlaps a period from day 10 to day 20, because 5
        // ≤ 20 and 12 ≥ 10.
        RealmQuery<Package> dbQuery = readRealm.where(getEntityType())
                .equalTo("assignedUserId", assigneeId)
                .beginGroup()
                .beginGroup()
                .lessThanOrEqualTo("startDate", end)
                .greaterThanOrEqualTo("endDate", start).endGroup()
                .or()
                .beginGroup()
                .equalTo("foreseeIssues", true)
                .or()
                .beginGroup()
                .lessThan("endDate", today)
                .notEqualTo("packageWorkState", PackageWorkState.COMPLETED.toString(), Case.INSENSITIVE)
                .notEqualTo("progress", (double)1)
                .endGroup()
                .endGroup()
                .endGroup();

        if (!TextUtils.isEmpty(query))
            dbQuery.contains("name", query, Case.INSENSITIVE);

        String[] fields = {"supplementalProjectName", "projectId", "startDate", "orderNo"};
        Sort[] sorts = {Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING, Sort.ASCENDING};

        OrderedRealmCollection<Package> result = dbQuery.findAll().sort(fields, sorts);

        return result;
    }

    @Override
    public OrderedRealmCollection<Package> findByProjectOmittingCurrentAndDependant(
            long projectId, long packageId, List<PackageDependency> outgoingDependencies
    ) {

        readRealm = getReadRealmInstance();
        // Chained notEqualTo calls are joined with AND, so every id excluded below is left out of
        // the project's packages.
        RealmQuery<Package> dbQuery = readRealm.where(getEntityType())
                .equalTo("projectId", projectId);

        dbQuery.notEqualTo("id", packageId);

        // For each dependency, the end that is not the current package is excluded. For package 7
        // with rows (packageId 7, prerequisiteId 3) and (packageId 5, prerequisiteId 7), packages
        // 7, 3 and 5 are all left out.
        for (PackageDependency dep : outgoingDependencies) {

            if (dep.getPrerequisiteId() != packageId)
                dbQuery.notEqualTo("id", dep.getPrerequisiteId());

            if (dep.getPackageId() != packageId)
                dbQuery.notEqualTo("id", dep.getPackageId());
        }

        return dbQuery.findAll().sort("orderNo");
    }

    @Override
    public void deleteByProject(long projectId) {

        Realm realm = Realm.getDefaultInstance();
        // The transaction is synchronous, so the rows are removed before the log and the close.
        realm.executeTransaction(r -> {
            r.where(getEntityType())
                    .equalTo("projectId", projectId)
                    .findAll()
                    .deleteAllFromRealm();
        });

        Log.d("REALM", "All done deleting on thread " +
                Thread.currentThread().toString() + ".");

        realm.close();
    }

    @Override
    public List<Package> unwrapEntitiesFromDto(DrilldownProjectsDto drillDownProjects) {

        List<Package> packageList = new ArrayList<>();

        // Each package gets the id and name of the project entry it was nested in; these are the
        // fields the assignee queries sort on first.
        for (DrilldownPackagesDto item : drillDownProjects.projects) {
            for (Package pack : item.packages) {

                pack.setProjectId(item.id);
                pack.setSupplementalProjectName(item.name);
                packageList.add(pack);
            }
        }

        return packageList;
    }
}
