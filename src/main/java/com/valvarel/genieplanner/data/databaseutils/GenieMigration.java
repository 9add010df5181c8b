/*
 * Upgrades a stored Realm database one schema version at a time, adding, removing and rewriting
 * classes and fields until it reaches the last version handled here. migrate reads the schema once
 * into the schema field, then runs a chain of if-blocks. Each block matches the current
 * oldVersion, applies its changes and increments oldVersion, so the next block fires in the same
 * call. Steps therefore always run in ascending order, and a database at version 1 passes through
 * every block. invalidateEntity reads the shared schema field, so it may only be called after
 * migrate has set it.
 */
package com.valvarel.genieplanner.data.databaseutils;

import com.valvarel.genieplanner.utils.Log;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

public class GenieMigration implements RealmMigration {
    /**
     * Assigned at the start of each migrate call and reused by invalidateEntity; it is null until
     * the first migration runs.
     */
    private RealmSchema schema;

    /**
     * oldVersion is the stored schema version and is counted up locally as each step completes;
     * newVersion is only written to the log.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // Any exception from a step is logged and rethrown, so the remaining steps are skipped and
        // the migration fails.
        try{
            Log.d("REALM", "Migrating the database from schema version " + oldVersion + " to " + newVersion + ".");
            // During a migration, a DynamicRealm is exposed. A DynamicRealm is an untyped variant of a normal Realm, but
            // with the same object creation and query capabilities.
            // A DynamicRealm uses Strings instead of Class references because the Classes might not even exist or have been
            // renamed.

            // Access the Realm schema in order to create, modify or delete classes and their fields.
            schema = realm.getSchema();

            // Version 1 to 2: BeatContents gains two nullable String columns, and every AuditTrail
            // row gets its hash overwritten so it is treated as stale.
            if (oldVersion == 1) {
                schema.get("BeatContents")
                        .addField("tagsAdded", String.class)
                        .addField("tagsRemoved", String.class);
                invalidateEntity("AuditTrail");
                // Incrementing here is what chains the blocks: a database at version 3 skips the
                // first two blocks, then runs 3, 4 and so on through 17 in one call.
                ++oldVersion;
            }

            if (oldVersion == 2) {
                // addRealmObjectField needs the target class definition, so Project must already
                // exist in the schema when this step runs.
                schema.get("Package")
                        .addField("approvedExtraCost", Double.class)
                        .addRealmObjectField("project", schema.get("Project"));
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 3) {
                schema.get("Package")
                        .addField("schedulingType", String.class);
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 4) {
                // PackageDependency links to Package twice, once as the dependent package and once
                // as the prerequisite, next to the plain id columns packageId and prerequisiteId.
                schema.create("PackageDependency")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("delayDays", int.class)
                        .addField("packageId", long.class)
                        .addField("projectId", long.class)
                        .addField("prerequisiteId", long.class)
                        .addRealmObjectField("aPackage", schema.get("Package"))
                        .addRealmObjectField("prerequisite", schema.get("Package"));
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 5) {
                // DependencyChanges has to be created first, because the BeatContents list field
                // added just below refers to its definition.
                schema.create("DependencyChanges")
                        .addField("packageId", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("packageName", String.class)
                        .addField("packageAssignedMemberId", long.class)
                        .addField("packageAssignedUserId", long.class);
                schema.get("BeatContents")
                        .addField("schedulingType", String.class)
                        .addRealmListField("changedDependencies", schema.get("DependencyChanges"));
                invalidateEntity("AuditTrail");
                invalidateEntity("Beat");
                ++oldVersion;
            }

            // No structural change at this version; only the Package hashes are reset.
            if (oldVersion == 6) {
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 7) {
                RealmObjectSchema dependencyChanges = schema.get("DependencyChanges");
                // The primary key is dropped from packageId only if it is currently set, so
                // packageId no longer has to be unique once id takes over as the key.
                if (dependencyChanges.isPrimaryKey("packageId")) {
                    dependencyChanges.removePrimaryKey();
                }
                // Existing rows each get a distinct id before id becomes the primary key.
                final long[] nextId = {1};
                // transform runs between addField and addPrimaryKey, so every row already holds a
                // distinct id by the time the key is added.
                dependencyChanges.addField("id", long.class)
                        .transform(obj -> obj.setLong("id", nextId[0]++))
                        .addPrimaryKey("id");
                invalidateEntity("Package");
                invalidateEntity("AuditTrail");
                invalidateEntity("Beat");
                ++oldVersion;
            }

            if (oldVersion == 8) {
                // Boxed Long makes the column nullable, so existing packages read null here rather
                // than 0.
                schema.get("Package")
                        .addField("linkedProjectId", Long.class);
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 9) {
                schema.get("Package")
                        .addField("supplementalProjectName", String.class);
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 10) {
                // StringRealmWrapper is created before ProjectSubscription, which holds a list of
                // it; the version 16 step reuses the same class for Subscription.modules.
                schema.create("StringRealmWrapper")
                        .addField("value", String.class);
                schema.create("ProjectSubscription")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("filesLimit", int.class)
                        .addRealmListField("modules", schema.get("StringRealmWrapper"))
                        .addField("planName", String.class)
                        .addField("status", String.class)
                        .addField("subscriptionId", Long.class)
                        .addField("subscriptionPlanId", Long.class)
                        .addField("subscriptionType", String.class);
                // Project gains both the raw subscription id and a link to the new class; the link
                // needs ProjectSubscription to have been created just above.
                schema.get("Project")
                        .addField("projectSubscriptionId", Long.class)
                        .addRealmObjectField("projectSubscription", schema.get("ProjectSubscription"));
                invalidateEntity("Project");
                ++oldVersion;
            }

            if (oldVersion == 11) {
                schema.get("BeatContents")
                        .addField("reportedIssue", boolean.class);
                // Removing a class from the schema drops its stored objects along with its
                // definition.
                schema.remove("RelevantBeat");
                schema.remove("TeamBeat");
                ++oldVersion;
            }

            if (oldVersion == 12) {
                schema.get("Attachment")
                        .addField("attachmentFileName", String.class);
                invalidateEntity("Attachment");
                ++oldVersion;
            }

            if (oldVersion == 13) {
                // customReportUnitMax and customReportUnitMin use primitive double, so they are
                // not nullable and existing rows read 0, unlike the nullable Double columns added
                // in this step.
                schema.get("Package")
                        .addField("progressReportingMode", String.class)
                        .addField("customReportUnitName", String.class)
                        .addField("customReportUnitMax", double.class)
                        .addField("customReportUnitMin", double.class);
                schema.get("ProgressReport")
                        .addField("customUnitNumberProgress", Double.class);
                invalidateEntity("Package");
                invalidateEntity("ProgressReport");
                ++oldVersion;
            }

            if (oldVersion == 14) {
                // BeatContents gains the same custom unit fields without any hash reset.
                schema.get("BeatContents")
                        .addField("customUnitNumberProgress", Double.class)
                        .addField("customReportUnitName", String.class);
                ++oldVersion;
            }

            if (oldVersion == 15) {
                invalidateEntity("Package");
                ++oldVersion;
            }

            if (oldVersion == 16) {
                // Depends on StringRealmWrapper from the version 10 step; Subscription, Company
                // and CompanyMember hold ids rather than object links.
                schema.create("Subscription")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addRealmListField("modules", schema.get("StringRealmWrapper"))
                        .addField("companyId", Long.class);
                schema.create("Company")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("name", String.class)
                        .addField("logoId", Long.class);
                schema.create("CompanyMember")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("companyId", Long.class)
                        .addField("userId", Long.class)
                        .addField("role", String.class)
                        .addField("invitationAcceptedAt", Date.class)
                        .addField("invitationCreatedAt", Date.class)
                        .addField("invitationCreatedById", Long.class);
                ++oldVersion;
            }

            if (oldVersion == 17) {
                // Group is created before ProjectItem because ProjectItem links to Group twice, as
                // group and as parentGroup.
                schema.create("Group")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("projectId", Long.class)
                        .addRealmObjectField("project", schema.get("Project"))
                        .addField("name", String.class)
                        .addField("structureDepth", Long.class);
                schema.create("ProjectItem")
                        .addField("id", long.class, FieldAttribute.PRIMARY_KEY)
                        .addField("updatedAt", Date.class)
                        .addField("createdAt", Date.class)
                        .addField("hash", String.class)
                        .addField("projectId", Long.class)
                        .addRealmObjectField("project", schema.get("Project"))
                        .addField("packageId", Long.class)
                        .addRealmObjectField("aPackage", schema.get("Package"))
                        .addField("groupId", Long.class)
                        .addRealmObjectField("group", schema.get("Group"))
                        .addField("parentGroupId", Long.class)
                        .addRealmObjectField("parentGroup", schema.get("Group"))
                        .addField("orderNo", Long.class)
                        .addField("globalOrderNo", Long.class);
                invalidateEntity("Package");
            }

        } catch (Exception e) {
            // The original exception becomes the cause of the RuntimeException, so its stack trace
            // is kept even though only the localized message is logged.
            Log.e(this, "Database migration failure due to the following exception:" + e.getLocalizedMessage());
            throw new RuntimeException(e);
        }
    }

    // Marks every stored object of the entity as stale so it is fetched again
    private void invalidateEntity(String entityName) {
        // The entity must have a String field named hash; transform visits each stored object and
        // overwrites that field with the same constant value.
        schema.get(entityName)
                .transform(obj -> obj.set("hash", "INVALIDATED_HASH"));
    }
}
