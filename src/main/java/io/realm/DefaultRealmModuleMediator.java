/*
 * Routes each per-class Realm operation for 34 model classes to the proxy class that belongs to
 * that model. A static, unmodifiable set lists the classes. Each overridden method walks an
 * if-else chain of Class.equals tests in one fixed order, calls the proxy's static method of the
 * same purpose, and casts the result back to the requested type. Operations that start from an
 * object first resolve its class, taking the superclass when the object is already a proxy. Any
 * class outside the chain ends in the exception built by getMissingProxyClassException, and only
 * newInstance touches shared per-thread state.
 */
package io.realm;

import android.util.JsonReader;

import com.valvarel.genieplanner.data.entities.ActionRequest;
import com.valvarel.genieplanner.data.entities.AmendValues;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.valvarel.genieplanner.data.entities.Beat;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.Company;
import com.valvarel.genieplanner.data.entities.CompanyMember;
import com.valvarel.genieplanner.data.entities.DependencyChanges;
import com.valvarel.genieplanner.data.entities.Document;
import com.valvarel.genieplanner.data.entities.DocumentRelease;
import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.valvarel.genieplanner.data.entities.Folder;
import com.valvarel.genieplanner.data.entities.Group;
import com.valvarel.genieplanner.data.entities.LiveBeat;
import com.valvarel.genieplanner.data.entities.Mention;
import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.valvarel.genieplanner.data.entities.ProgressReport;
import com.valvarel.genieplanner.data.entities.Project;
import com.valvarel.genieplanner.data.entities.ProjectBeat;
import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.valvarel.genieplanner.data.entities.ProjectSubscription;
import com.valvarel.genieplanner.data.entities.RealmWrappers.IntegerRealmWrapper;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringRealmWrapper;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;
import com.valvarel.genieplanner.data.entities.Subscription;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.data.entities.TaskProgressInfo;
import com.valvarel.genieplanner.data.entities.Team;
import com.valvarel.genieplanner.data.entities.User;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method of this class repeats the same 34-way dispatch. Adding, removing or renaming a
 * model class therefore means editing MODEL_CLASSES, the schema map and every chain together. A
 * class left out of one chain reaches the final else of that operation and throws there, while the
 * other operations keep working for it. The branches name the proxies in io.realm directly, so
 * each listed model needs its proxy class present in this package for the file to compile.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * Shared, immutable record of the model classes this mediator serves. getModelClasses hands
     * out this same instance on every call, so callers share it and cannot add to it. It is
     * assigned once, during class initialization, before any method of the class can run.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The set is filled through a local variable and assigned only after wrapping, so the
        // static field never holds a modifiable set. The number 34 is both the initial capacity
        // and the number of add calls below. HashSet drops duplicates silently, so a class added
        // twice would raise no error and the set would simply hold one entry fewer.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(34);
        // Membership in a HashSet does not depend on the order of the adds. This order is still
        // the same one used by every dispatch chain below, which makes it easy to compare the set
        // against each chain line by line.
        modelClasses.add(DependencyChanges.class);
        modelClasses.add(PackageDependency.class);
        modelClasses.add(TaskProgressInfo.class);
        modelClasses.add(Team.class);
        modelClasses.add(Group.class);
        modelClasses.add(BeatContents.class);
        modelClasses.add(DocumentRevision.class);
        modelClasses.add(Tag.class);
        modelClasses.add(ProjectSubscription.class);
        modelClasses.add(ProjectItem.class);
        modelClasses.add(Beat.class);
        modelClasses.add(ProgressReport.class);
        modelClasses.add(DocumentRelease.class);
        // The entity Package is written with its full name. A bare Package in this file would
        // resolve to java.lang.Package, which every Java source imports implicitly. The same full
        // name recurs in every chain below and has to stay there.
        modelClasses.add(com.valvarel.genieplanner.data.entities.Package.class);
        modelClasses.add(User.class);
        modelClasses.add(Document.class);
        modelClasses.add(BeatStatus.class);
        // StringStringMap and the three wrapper classes that follow are nested under RealmWrappers
        // but are registered exactly like the top-level entities. Each has its own proxy, whose
        // name carries the RealmWrappers segment.
        modelClasses.add(StringStringMap.class);
        modelClasses.add(IntegerRealmWrapper.class);
        modelClasses.add(StringRealmWrapper.class);
        modelClasses.add(LongRealmWrapper.class);
        modelClasses.add(AuditTrail.class);
        modelClasses.add(ProjectMember.class);
        modelClasses.add(ActionRequest.class);
        modelClasses.add(Attachment.class);
        modelClasses.add(Company.class);
        modelClasses.add(AmendValues.class);
        modelClasses.add(Project.class);
        modelClasses.add(Mention.class);
        modelClasses.add(LiveBeat.class);
        modelClasses.add(Subscription.class);
        modelClasses.add(CompanyMember.class);
        modelClasses.add(Folder.class);
        modelClasses.add(ProjectBeat.class);
        // Collections.unmodifiableSet makes add, remove and clear on the published set throw
        // UnsupportedOperationException. Once this block ends, the HashSet underneath is reachable
        // only through the wrapper, so its 34 entries cannot change for the life of the class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds the class-to-schema map by asking each proxy for the object schema it expects, with
     * one put per model class. The keys are the same 34 classes as in MODEL_CLASSES, so this map
     * and the set have to be edited together when a model is added or removed.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A new HashMap is created on each call, so every caller gets its own mutable map, and
        // changes to it never reach the proxies or later calls. The iteration order of the result
        // is the HashMap's own order, not the order of the put calls.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(34);
        // Each value comes from a static call on the proxy, made again on every call of this
        // method. Nothing is stored in this class between calls.
        map.put(DependencyChanges.class, io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PackageDependency.class, io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(TaskProgressInfo.class, io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Team.class, io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Group.class, io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BeatContents.class, io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DocumentRevision.class, io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Tag.class, io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProjectSubscription.class, io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProjectItem.class, io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Beat.class, io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProgressReport.class, io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DocumentRelease.class, io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.getExpectedObjectSchemaInfo());
        // The key is the entity Package, written in full to keep it apart from java.lang.Package.
        // The proxy name needs no such care because it is a distinct class in io.realm.
        map.put(com.valvarel.genieplanner.data.entities.Package.class, io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Document.class, io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BeatStatus.class, io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.getExpectedObjectSchemaInfo());
        // For the nested wrapper classes the map key is the nested class itself, while the proxy
        // that supplies the schema has RealmWrappers as part of its name.
        map.put(StringStringMap.class, io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.getExpectedObjectSchemaInfo());
        map.put(IntegerRealmWrapper.class, io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(StringRealmWrapper.class, io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LongRealmWrapper.class, io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AuditTrail.class, io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ProjectMember.class, io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ActionRequest.class, io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Attachment.class, io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Company.class, io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AmendValues.class, io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Project.class, io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Mention.class, io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LiveBeat.class, io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Subscription.class, io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(CompanyMember.class, io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Folder.class, io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.getExpectedObjectSchemaInfo());
        // This is the last of the 34 puts. With distinct keys the map ends with 34 entries, one
        // for each element of MODEL_CLASSES. A repeated key would overwrite the earlier entry
        // instead of adding a new one.
        map.put(ProjectBeat.class, io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.getExpectedObjectSchemaInfo());
        // The caller receives the map it asked for and owns it from here on. This method keeps no
        // reference to it.
        return map;
    }

    /**
     * Creates column information for one model class by handing the given OsSchemaInfo to the
     * matching proxy's static createColumnInfo. copyOrUpdate below reads column info back through
     * realm.getSchema() and casts it to each proxy's own ColumnInfo subtype. The object produced
     * for a class here and the type named in that cast therefore have to come from the same proxy,
     * or that cast throws ClassCastException.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass from RealmProxyMediator runs before the chain. The chain itself begins with
        // clazz.equals, which needs a non-null clazz to proceed.
        checkClass(clazz);

        // Branches are tested from top to bottom, so lookup cost grows with position.
        // DependencyChanges matches on the first comparison, Tag on the eighth and ProjectBeat
        // only on the thirty-fourth. Each class appears once, so the order affects speed only, not
        // which proxy is chosen.
        if (clazz.equals(DependencyChanges.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PackageDependency.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Team.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Group.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeatContents.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentRevision.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Tag.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectSubscription.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectItem.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Beat.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProgressReport.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DocumentRelease.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Document.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BeatStatus.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringStringMap.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AuditTrail.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectMember.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ActionRequest.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Attachment.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Company.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AmendValues.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Project.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Mention.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveBeat.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Subscription.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(CompanyMember.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Folder.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ProjectBeat.class)) {
            return io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Any class that got past checkClass but matches none of the 34 branches reaches this
            // point. getMissingProxyClassException builds the exception from clazz, and it is
            // thrown here, so this path produces no return value.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps each model class to a fixed string through the same chain. Each string equals its
     * class's simple name, and the four RealmWrappers classes are returned without their enclosing
     * name. All 34 strings differ, so no two listed classes share a name here. A new model whose
     * simple name matched an existing one could not be told apart by this method.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // The precondition is the same as in createColumnInfo: checkClass runs first, then equals
        // comparisons that need clazz to be non-null.
        checkClass(clazz);

        if (clazz.equals(DependencyChanges.class)) {
            return "DependencyChanges";
        } else if (clazz.equals(PackageDependency.class)) {
            return "PackageDependency";
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return "TaskProgressInfo";
        } else if (clazz.equals(Team.class)) {
            return "Team";
        } else if (clazz.equals(Group.class)) {
            return "Group";
        } else if (clazz.equals(BeatContents.class)) {
            return "BeatContents";
        } else if (clazz.equals(DocumentRevision.class)) {
            return "DocumentRevision";
        } else if (clazz.equals(Tag.class)) {
            return "Tag";
        } else if (clazz.equals(ProjectSubscription.class)) {
            return "ProjectSubscription";
        } else if (clazz.equals(ProjectItem.class)) {
            return "ProjectItem";
        } else if (clazz.equals(Beat.class)) {
            return "Beat";
        } else if (clazz.equals(ProgressReport.class)) {
            return "ProgressReport";
        } else if (clazz.equals(DocumentRelease.class)) {
            return "DocumentRelease";
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            // Returns just "Package" for the entity class, even though the Java code has to spell
            // out its full name to reach it. The string carries no package part.
            return "Package";
        } else if (clazz.equals(User.class)) {
            return "User";
        } else if (clazz.equals(Document.class)) {
            return "Document";
        } else if (clazz.equals(BeatStatus.class)) {
            return "BeatStatus";
        } else if (clazz.equals(StringStringMap.class)) {
            // For example, StringStringMap.class, declared inside RealmWrappers, gives
            // "StringStringMap". That is the same result Class.getSimpleName gives for the nested
            // class, with no "RealmWrappers" prefix.
            return "StringStringMap";
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return "IntegerRealmWrapper";
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return "StringRealmWrapper";
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return "LongRealmWrapper";
        } else if (clazz.equals(AuditTrail.class)) {
            return "AuditTrail";
        } else if (clazz.equals(ProjectMember.class)) {
            return "ProjectMember";
        } else if (clazz.equals(ActionRequest.class)) {
            return "ActionRequest";
        } else if (clazz.equals(Attachment.class)) {
            return "Attachment";
        } else if (clazz.equals(Company.class)) {
            return "Company";
        } else if (clazz.equals(AmendValues.class)) {
            return "AmendValues";
        } else if (clazz.equals(Project.class)) {
            return "Project";
        } else if (clazz.equals(Mention.class)) {
            return "Mention";
        } else if (clazz.equals(LiveBeat.class)) {
            return "LiveBeat";
        } else if (clazz.equals(Subscription.class)) {
            return "Subscription";
        } else if (clazz.equals(CompanyMember.class)) {
            return "CompanyMember";
        } else if (clazz.equals(Folder.class)) {
            return "Folder";
        } else if (clazz.equals(ProjectBeat.class)) {
            return "ProjectBeat";
        } else {
            // An unlisted class gets no name. The exception from getMissingProxyClassException is
            // thrown instead of returning null or an empty string.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a row of class clazz. The realm, row, column info,
     * default-value flag and excluded field list are not passed to the constructor. They are
     * stored in the calling thread's object context, and then the proxy's no-argument constructor
     * is called. That stored context is therefore the only input this method gives the new object.
     * clazz.cast returns it as E without an unchecked conversion.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // objectContext is read once per call. Its get() returns the context belonging to the
        // current thread, so concurrent calls on different threads each set and clear their own
        // context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before construction. baseRealm arrives
            // as Object and is cast to BaseRealm in the argument list, so a wrong type fails with
            // ClassCastException before set runs, and the finally block still clears the context.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // If checkClass throws, the finally block still clears the context. A rejected class
            // therefore leaves no realm or row behind for the next object built on this thread.
            checkClass(clazz);

            if (clazz.equals(DependencyChanges.class)) {
                // For example, with DependencyChanges.class this constructs the DependencyChanges
                // proxy while the context above is in place. clazz.cast then checks that the proxy
                // is a DependencyChanges before returning it as E.
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy());
            } else if (clazz.equals(PackageDependency.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy());
            } else if (clazz.equals(TaskProgressInfo.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy());
            } else if (clazz.equals(Team.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy());
            } else if (clazz.equals(Group.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy());
            } else if (clazz.equals(BeatContents.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy());
            } else if (clazz.equals(DocumentRevision.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy());
            } else if (clazz.equals(Tag.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy());
            } else if (clazz.equals(ProjectSubscription.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy());
            } else if (clazz.equals(ProjectItem.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy());
            } else if (clazz.equals(Beat.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy());
            } else if (clazz.equals(ProgressReport.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy());
            } else if (clazz.equals(DocumentRelease.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy());
            } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy());
            } else if (clazz.equals(User.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy());
            } else if (clazz.equals(Document.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy());
            } else if (clazz.equals(BeatStatus.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy());
            } else if (clazz.equals(StringStringMap.class)) {
                // For StringStringMap the proxy built is the one with RealmWrappers in its name.
                // The returned object is still cast to the nested StringStringMap class that the
                // caller passed in.
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy());
            } else if (clazz.equals(IntegerRealmWrapper.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy());
            } else if (clazz.equals(StringRealmWrapper.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy());
            } else if (clazz.equals(LongRealmWrapper.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy());
            } else if (clazz.equals(AuditTrail.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy());
            } else if (clazz.equals(ProjectMember.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy());
            } else if (clazz.equals(ActionRequest.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy());
            } else if (clazz.equals(Attachment.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy());
            } else if (clazz.equals(Company.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy());
            } else if (clazz.equals(AmendValues.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy());
            } else if (clazz.equals(Project.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy());
            } else if (clazz.equals(Mention.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy());
            } else if (clazz.equals(LiveBeat.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy());
            } else if (clazz.equals(Subscription.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy());
            } else if (clazz.equals(CompanyMember.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy());
            } else if (clazz.equals(Folder.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy());
            } else if (clazz.equals(ProjectBeat.class)) {
                return clazz.cast(new io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy());
            } else {
                // An unknown class throws inside the try, so the finally block below still runs
                // before the exception leaves the method.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally covers the normal return and every exception path. Without it, a
            // later construction on this thread could pick up this call's row, column info or
            // excluded fields.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set built in the static block, not a copy. Its contents are
     * exactly the 34 classes that every dispatch chain tests.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm through the matching proxy's static copyOrUpdate, or updates
     * an existing one when update is true. There is no checkClass call here because the class
     * comes from obj itself, so a null obj fails at obj.getClass() with NullPointerException.
     * cache and flags are passed through as given; this method neither reads nor writes them.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Class resolution works like this. A managed Beat is an instance of the Beat proxy, which
        // implements RealmObjectProxy, so getSuperclass() yields Beat.class. An unmanaged new
        // Beat() is not a proxy, so getClass() already yields Beat.class. Both cases end in the
        // same branch and reach the same proxy method.
        if (clazz.equals(DependencyChanges.class)) {
            // Each branch looks up the column info for its class in the realm's schema and casts
            // it to the proxy's own ColumnInfo subtype. If the schema held column info of another
            // type for that class, this cast would throw ClassCastException before any copying
            // starts. obj is cast down to the model type, and the proxy's result is cast back to E
            // with clazz.cast.
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.DependencyChangesColumnInfo) realm.getSchema().getColumnInfo(DependencyChanges.class), (DependencyChanges) obj, update, cache, flags));
        } else if (clazz.equals(PackageDependency.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.PackageDependencyColumnInfo) realm.getSchema().getColumnInfo(PackageDependency.class), (PackageDependency) obj, update, cache, flags));
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.TaskProgressInfoColumnInfo) realm.getSchema().getColumnInfo(TaskProgressInfo.class), (TaskProgressInfo) obj, update, cache, flags));
        } else if (clazz.equals(Team.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.TeamColumnInfo) realm.getSchema().getColumnInfo(Team.class), (Team) obj, update, cache, flags));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.GroupColumnInfo) realm.getSchema().getColumnInfo(Group.class), (Group) obj, update, cache, flags));
        } else if (clazz.equals(BeatContents.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.BeatContentsColumnInfo) realm.getSchema().getColumnInfo(BeatContents.class), (BeatContents) obj, update, cache, flags));
        } else if (clazz.equals(DocumentRevision.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.DocumentRevisionColumnInfo) realm.getSchema().getColumnInfo(DocumentRevision.class), (DocumentRevision) obj, update, cache, flags));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.TagColumnInfo) realm.getSchema().getColumnInfo(Tag.class), (Tag) obj, update, cache, flags));
        } else if (clazz.equals(ProjectSubscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.ProjectSubscriptionColumnInfo) realm.getSchema().getColumnInfo(ProjectSubscription.class), (ProjectSubscription) obj, update, cache, flags));
        } else if (clazz.equals(ProjectItem.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.ProjectItemColumnInfo) realm.getSchema().getColumnInfo(ProjectItem.class), (ProjectItem) obj, update, cache, flags));
        } else if (clazz.equals(Beat.class)) {
            // For example, copyOrUpdate(realm, someBeat, true, cache, flags) resolves Beat.class
            // and matches on the eleventh comparison. It fetches BeatColumnInfo from
            // realm.getSchema(), lets the Beat proxy copy or update, and returns that result typed
            // as Beat.
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.BeatColumnInfo) realm.getSchema().getColumnInfo(Beat.class), (Beat) obj, update, cache, flags));
        } else if (clazz.equals(ProgressReport.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.ProgressReportColumnInfo) realm.getSchema().getColumnInfo(ProgressReport.class), (ProgressReport) obj, update, cache, flags));
        } else if (clazz.equals(DocumentRelease.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.DocumentReleaseColumnInfo) realm.getSchema().getColumnInfo(DocumentRelease.class), (DocumentRelease) obj, update, cache, flags));
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            // The Package branch spells the entity in full three times: for the comparison, for
            // the column-info lookup and for the cast of obj. A bare Package in any of the three
            // would refer to java.lang.Package.
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.PackageColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.Package.class), (com.valvarel.genieplanner.data.entities.Package) obj, update, cache, flags));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        } else if (clazz.equals(Document.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.DocumentColumnInfo) realm.getSchema().getColumnInfo(Document.class), (Document) obj, update, cache, flags));
        } else if (clazz.equals(BeatStatus.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.BeatStatusColumnInfo) realm.getSchema().getColumnInfo(BeatStatus.class), (BeatStatus) obj, update, cache, flags));
        } else if (clazz.equals(StringStringMap.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.StringStringMapColumnInfo) realm.getSchema().getColumnInfo(StringStringMap.class), (StringStringMap) obj, update, cache, flags));
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.IntegerRealmWrapperColumnInfo) realm.getSchema().getColumnInfo(IntegerRealmWrapper.class), (IntegerRealmWrapper) obj, update, cache, flags));
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.StringRealmWrapperColumnInfo) realm.getSchema().getColumnInfo(StringRealmWrapper.class), (StringRealmWrapper) obj, update, cache, flags));
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.LongRealmWrapperColumnInfo) realm.getSchema().getColumnInfo(LongRealmWrapper.class), (LongRealmWrapper) obj, update, cache, flags));
        } else if (clazz.equals(AuditTrail.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.AuditTrailColumnInfo) realm.getSchema().getColumnInfo(AuditTrail.class), (AuditTrail) obj, update, cache, flags));
        } else if (clazz.equals(ProjectMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.ProjectMemberColumnInfo) realm.getSchema().getColumnInfo(ProjectMember.class), (ProjectMember) obj, update, cache, flags));
        } else if (clazz.equals(ActionRequest.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.ActionRequestColumnInfo) realm.getSchema().getColumnInfo(ActionRequest.class), (ActionRequest) obj, update, cache, flags));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), (Attachment) obj, update, cache, flags));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.CompanyColumnInfo) realm.getSchema().getColumnInfo(Company.class), (Company) obj, update, cache, flags));
        } else if (clazz.equals(AmendValues.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.AmendValuesColumnInfo) realm.getSchema().getColumnInfo(AmendValues.class), (AmendValues) obj, update, cache, flags));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.ProjectColumnInfo) realm.getSchema().getColumnInfo(Project.class), (Project) obj, update, cache, flags));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.MentionColumnInfo) realm.getSchema().getColumnInfo(Mention.class), (Mention) obj, update, cache, flags));
        } else if (clazz.equals(LiveBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.LiveBeatColumnInfo) realm.getSchema().getColumnInfo(LiveBeat.class), (LiveBeat) obj, update, cache, flags));
        } else if (clazz.equals(Subscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class), (Subscription) obj, update, cache, flags));
        } else if (clazz.equals(CompanyMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.CompanyMemberColumnInfo) realm.getSchema().getColumnInfo(CompanyMember.class), (CompanyMember) obj, update, cache, flags));
        } else if (clazz.equals(Folder.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.FolderColumnInfo) realm.getSchema().getColumnInfo(Folder.class), (Folder) obj, update, cache, flags));
        } else if (clazz.equals(ProjectBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.copyOrUpdate(realm, (io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.ProjectBeatColumnInfo) realm.getSchema().getColumnInfo(ProjectBeat.class), (ProjectBeat) obj, update, cache, flags));
        } else {
            // Only a resolved class outside the 34 reaches this point. One example is a non-proxy
            // subclass of a model class: its getClass() is the subclass itself, which no branch
            // names.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes a single object to the realm through the matching proxy's static insert and returns
     * nothing. cache is the caller's map from model objects to long values and is handed to the
     * proxy as it is, so one map can be carried across several calls. The class is resolved from
     * the object as in copyOrUpdate, and a null object throws at getClass().
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // Each branch casts object down to its model type for the proxy call. The cast succeeds
        // because clazz was resolved from that same object, either as its own class or as the
        // direct superclass of its proxy.
        if (clazz.equals(DependencyChanges.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insert(realm, (DependencyChanges) object, cache);
        } else if (clazz.equals(PackageDependency.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insert(realm, (PackageDependency) object, cache);
        } else if (clazz.equals(TaskProgressInfo.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insert(realm, (TaskProgressInfo) object, cache);
        } else if (clazz.equals(Team.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insert(realm, (Team) object, cache);
        } else if (clazz.equals(Group.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insert(realm, (Group) object, cache);
        } else if (clazz.equals(BeatContents.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insert(realm, (BeatContents) object, cache);
        } else if (clazz.equals(DocumentRevision.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insert(realm, (DocumentRevision) object, cache);
        } else if (clazz.equals(Tag.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insert(realm, (Tag) object, cache);
        } else if (clazz.equals(ProjectSubscription.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insert(realm, (ProjectSubscription) object, cache);
        } else if (clazz.equals(ProjectItem.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insert(realm, (ProjectItem) object, cache);
        } else if (clazz.equals(Beat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insert(realm, (Beat) object, cache);
        } else if (clazz.equals(ProgressReport.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insert(realm, (ProgressReport) object, cache);
        } else if (clazz.equals(DocumentRelease.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insert(realm, (DocumentRelease) object, cache);
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insert(realm, (com.valvarel.genieplanner.data.entities.Package) object, cache);
        } else if (clazz.equals(User.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(Document.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insert(realm, (Document) object, cache);
        } else if (clazz.equals(BeatStatus.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insert(realm, (BeatStatus) object, cache);
        } else if (clazz.equals(StringStringMap.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, (StringStringMap) object, cache);
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insert(realm, (IntegerRealmWrapper) object, cache);
        } else if (clazz.equals(StringRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insert(realm, (StringRealmWrapper) object, cache);
        } else if (clazz.equals(LongRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insert(realm, (LongRealmWrapper) object, cache);
        } else if (clazz.equals(AuditTrail.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insert(realm, (AuditTrail) object, cache);
        } else if (clazz.equals(ProjectMember.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insert(realm, (ProjectMember) object, cache);
        } else if (clazz.equals(ActionRequest.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insert(realm, (ActionRequest) object, cache);
        } else if (clazz.equals(Attachment.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
        } else if (clazz.equals(Company.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insert(realm, (Company) object, cache);
        } else if (clazz.equals(AmendValues.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insert(realm, (AmendValues) object, cache);
        } else if (clazz.equals(Project.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insert(realm, (Project) object, cache);
        } else if (clazz.equals(Mention.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insert(realm, (Mention) object, cache);
        } else if (clazz.equals(LiveBeat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insert(realm, (LiveBeat) object, cache);
        } else if (clazz.equals(Subscription.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insert(realm, (Subscription) object, cache);
        } else if (clazz.equals(CompanyMember.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insert(realm, (CompanyMember) object, cache);
        } else if (clazz.equals(Folder.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insert(realm, (Folder) object, cache);
        } else if (clazz.equals(ProjectBeat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insert(realm, (ProjectBeat) object, cache);
        } else {
            // A resolved class that matches no branch ends here, before anything has been written
            // for this object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection using the class of its first element for all of them. The first
     * element goes through the matching proxy's single-object insert. The rest, if any, go to that
     * same proxy's iterator-based insert, which continues from where iterator.next() left off. One
     * cache is created here and shared by both calls, and an empty collection writes nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // The iterator is taken once and used by both stages. After next() below it stands on the
        // second element, and that position is what the bulk proxy call receives. A null
        // collection fails right here at objects.iterator().
        Iterator<? extends RealmModel> iterator = objects.iterator();

        // The cache capacity is sized from objects.size(); for three Tag objects the map starts
        // with capacity 3. The map lives only for this call and is never returned, so its entries
        // cannot carry over into another insert.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything. The freshly created cache goes unused, and the
        // method returns with no writes and no class resolution.
        if (iterator.hasNext()) {
            // Only this first element is inspected for its class. Later elements are not checked
            // here, so a collection mixing model types is still handed whole to the proxy chosen
            // for the first one.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For example, with [tagA, tagB, tagC] the Tag branch inserts tagA alone here. The
            // block below then passes the iterator, now positioned at tagB, to the Tag proxy's
            // iterator insert, which receives tagB and tagC with the same cache.
            if (clazz.equals(DependencyChanges.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insert(realm, (DependencyChanges) object, cache);
            } else if (clazz.equals(PackageDependency.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insert(realm, (PackageDependency) object, cache);
            } else if (clazz.equals(TaskProgressInfo.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insert(realm, (TaskProgressInfo) object, cache);
            } else if (clazz.equals(Team.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insert(realm, (Team) object, cache);
            } else if (clazz.equals(Group.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insert(realm, (Group) object, cache);
            } else if (clazz.equals(BeatContents.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insert(realm, (BeatContents) object, cache);
            } else if (clazz.equals(DocumentRevision.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insert(realm, (DocumentRevision) object, cache);
            } else if (clazz.equals(Tag.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insert(realm, (Tag) object, cache);
            } else if (clazz.equals(ProjectSubscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insert(realm, (ProjectSubscription) object, cache);
            } else if (clazz.equals(ProjectItem.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insert(realm, (ProjectItem) object, cache);
            } else if (clazz.equals(Beat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insert(realm, (Beat) object, cache);
            } else if (clazz.equals(ProgressReport.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insert(realm, (ProgressReport) object, cache);
            } else if (clazz.equals(DocumentRelease.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insert(realm, (DocumentRelease) object, cache);
            } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insert(realm, (com.valvarel.genieplanner.data.entities.Package) object, cache);
            } else if (clazz.equals(User.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(Document.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insert(realm, (Document) object, cache);
            } else if (clazz.equals(BeatStatus.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insert(realm, (BeatStatus) object, cache);
            } else if (clazz.equals(StringStringMap.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, (StringStringMap) object, cache);
            } else if (clazz.equals(IntegerRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insert(realm, (IntegerRealmWrapper) object, cache);
            } else if (clazz.equals(StringRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insert(realm, (StringRealmWrapper) object, cache);
            } else if (clazz.equals(LongRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insert(realm, (LongRealmWrapper) object, cache);
            } else if (clazz.equals(AuditTrail.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insert(realm, (AuditTrail) object, cache);
            } else if (clazz.equals(ProjectMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insert(realm, (ProjectMember) object, cache);
            } else if (clazz.equals(ActionRequest.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insert(realm, (ActionRequest) object, cache);
            } else if (clazz.equals(Attachment.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insert(realm, (Attachment) object, cache);
            } else if (clazz.equals(Company.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insert(realm, (Company) object, cache);
            } else if (clazz.equals(AmendValues.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insert(realm, (AmendValues) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insert(realm, (Project) object, cache);
            } else if (clazz.equals(Mention.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insert(realm, (Mention) object, cache);
            } else if (clazz.equals(LiveBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insert(realm, (LiveBeat) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insert(realm, (Subscription) object, cache);
            } else if (clazz.equals(CompanyMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insert(realm, (CompanyMember) object, cache);
            } else if (clazz.equals(Folder.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insert(realm, (Folder) object, cache);
            } else if (clazz.equals(ProjectBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insert(realm, (ProjectBeat) object, cache);
            } else {
                // When the first element's class is unknown, the exception is thrown before the
                // iterator moves on, so nothing from the collection is written.
                throw getMissingProxyClassException(clazz);
            }
            // A one-element collection stops after the single insert above. The second chain runs
            // only when at least one more element remains.
            if (iterator.hasNext()) {
                // The second chain mirrors the first, with the iterator in place of a single
                // object. The cache filled while inserting the first element is therefore visible
                // to the proxy while it inserts the rest.
                if (clazz.equals(DependencyChanges.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PackageDependency.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(TaskProgressInfo.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Team.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Group.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeatContents.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DocumentRevision.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Tag.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProjectSubscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProjectItem.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Beat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProgressReport.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DocumentRelease.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Document.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BeatStatus.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringStringMap.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(IntegerRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(StringRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LongRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuditTrail.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProjectMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ActionRequest.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AmendValues.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Mention.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Subscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompanyMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Folder.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ProjectBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same dispatch as the single-object insert, but through each proxy's insertOrUpdate, Realm's
     * insert-or-update operation. The cache argument comes from the caller and is passed on
     * untouched, and a null obj throws at getClass() during class resolution.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // For example, a managed Project proxy resolves to Project.class through getSuperclass()
        // and is dispatched on the twenty-eighth comparison to the Project proxy's insertOrUpdate,
        // with the caller's cache.
        if (clazz.equals(DependencyChanges.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, (DependencyChanges) obj, cache);
        } else if (clazz.equals(PackageDependency.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insertOrUpdate(realm, (PackageDependency) obj, cache);
        } else if (clazz.equals(TaskProgressInfo.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insertOrUpdate(realm, (TaskProgressInfo) obj, cache);
        } else if (clazz.equals(Team.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insertOrUpdate(realm, (Team) obj, cache);
        } else if (clazz.equals(Group.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insertOrUpdate(realm, (Group) obj, cache);
        } else if (clazz.equals(BeatContents.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insertOrUpdate(realm, (BeatContents) obj, cache);
        } else if (clazz.equals(DocumentRevision.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insertOrUpdate(realm, (DocumentRevision) obj, cache);
        } else if (clazz.equals(Tag.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insertOrUpdate(realm, (Tag) obj, cache);
        } else if (clazz.equals(ProjectSubscription.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insertOrUpdate(realm, (ProjectSubscription) obj, cache);
        } else if (clazz.equals(ProjectItem.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insertOrUpdate(realm, (ProjectItem) obj, cache);
        } else if (clazz.equals(Beat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insertOrUpdate(realm, (Beat) obj, cache);
        } else if (clazz.equals(ProgressReport.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insertOrUpdate(realm, (ProgressReport) obj, cache);
        } else if (clazz.equals(DocumentRelease.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insertOrUpdate(realm, (DocumentRelease) obj, cache);
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insertOrUpdate(realm, (com.valvarel.genieplanner.data.entities.Package) obj, cache);
        } else if (clazz.equals(User.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(Document.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insertOrUpdate(realm, (Document) obj, cache);
        } else if (clazz.equals(BeatStatus.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insertOrUpdate(realm, (BeatStatus) obj, cache);
        } else if (clazz.equals(StringStringMap.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, (StringStringMap) obj, cache);
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insertOrUpdate(realm, (IntegerRealmWrapper) obj, cache);
        } else if (clazz.equals(StringRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insertOrUpdate(realm, (StringRealmWrapper) obj, cache);
        } else if (clazz.equals(LongRealmWrapper.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insertOrUpdate(realm, (LongRealmWrapper) obj, cache);
        } else if (clazz.equals(AuditTrail.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insertOrUpdate(realm, (AuditTrail) obj, cache);
        } else if (clazz.equals(ProjectMember.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insertOrUpdate(realm, (ProjectMember) obj, cache);
        } else if (clazz.equals(ActionRequest.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insertOrUpdate(realm, (ActionRequest) obj, cache);
        } else if (clazz.equals(Attachment.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) obj, cache);
        } else if (clazz.equals(Company.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insertOrUpdate(realm, (Company) obj, cache);
        } else if (clazz.equals(AmendValues.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insertOrUpdate(realm, (AmendValues) obj, cache);
        } else if (clazz.equals(Project.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insertOrUpdate(realm, (Project) obj, cache);
        } else if (clazz.equals(Mention.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, (Mention) obj, cache);
        } else if (clazz.equals(LiveBeat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insertOrUpdate(realm, (LiveBeat) obj, cache);
        } else if (clazz.equals(Subscription.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insertOrUpdate(realm, (Subscription) obj, cache);
        } else if (clazz.equals(CompanyMember.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insertOrUpdate(realm, (CompanyMember) obj, cache);
        } else if (clazz.equals(Folder.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insertOrUpdate(realm, (Folder) obj, cache);
        } else if (clazz.equals(ProjectBeat.class)) {
            io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insertOrUpdate(realm, (ProjectBeat) obj, cache);
        } else {
            // An unlisted resolved class throws here, and no proxy is called for that object.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Collection form of insertOrUpdate, built like the collection insert: the first element's
     * class decides, a single call handles that element, an iterator call handles the rest, and
     * one cache serves both. An empty collection returns with nothing written, and a null
     * collection fails at objects.iterator().
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();

        // This cache is sized from objects.size() and discarded when the method returns. Unlike
        // the single-object overload, which receives its map from the caller, this method creates
        // and owns it.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        if (iterator.hasNext()) {
            // next() is called exactly once here. Everything after the first element is left on
            // the iterator for the proxy to consume.
            RealmModel object = iterator.next();
            // This cast is correct because obj is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // For example, with [userA, userB] of User, userA is written here by the User proxy
            // after fifteen comparisons, and userB is written by the iterator call below.
            if (clazz.equals(DependencyChanges.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, (DependencyChanges) object, cache);
            } else if (clazz.equals(PackageDependency.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insertOrUpdate(realm, (PackageDependency) object, cache);
            } else if (clazz.equals(TaskProgressInfo.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insertOrUpdate(realm, (TaskProgressInfo) object, cache);
            } else if (clazz.equals(Team.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insertOrUpdate(realm, (Team) object, cache);
            } else if (clazz.equals(Group.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insertOrUpdate(realm, (Group) object, cache);
            } else if (clazz.equals(BeatContents.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insertOrUpdate(realm, (BeatContents) object, cache);
            } else if (clazz.equals(DocumentRevision.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insertOrUpdate(realm, (DocumentRevision) object, cache);
            } else if (clazz.equals(Tag.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insertOrUpdate(realm, (Tag) object, cache);
            } else if (clazz.equals(ProjectSubscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insertOrUpdate(realm, (ProjectSubscription) object, cache);
            } else if (clazz.equals(ProjectItem.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insertOrUpdate(realm, (ProjectItem) object, cache);
            } else if (clazz.equals(Beat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insertOrUpdate(realm, (Beat) object, cache);
            } else if (clazz.equals(ProgressReport.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insertOrUpdate(realm, (ProgressReport) object, cache);
            } else if (clazz.equals(DocumentRelease.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insertOrUpdate(realm, (DocumentRelease) object, cache);
            } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insertOrUpdate(realm, (com.valvarel.genieplanner.data.entities.Package) object, cache);
            } else if (clazz.equals(User.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(Document.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insertOrUpdate(realm, (Document) object, cache);
            } else if (clazz.equals(BeatStatus.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insertOrUpdate(realm, (BeatStatus) object, cache);
            } else if (clazz.equals(StringStringMap.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, (StringStringMap) object, cache);
            } else if (clazz.equals(IntegerRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insertOrUpdate(realm, (IntegerRealmWrapper) object, cache);
            } else if (clazz.equals(StringRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insertOrUpdate(realm, (StringRealmWrapper) object, cache);
            } else if (clazz.equals(LongRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insertOrUpdate(realm, (LongRealmWrapper) object, cache);
            } else if (clazz.equals(AuditTrail.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insertOrUpdate(realm, (AuditTrail) object, cache);
            } else if (clazz.equals(ProjectMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insertOrUpdate(realm, (ProjectMember) object, cache);
            } else if (clazz.equals(ActionRequest.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insertOrUpdate(realm, (ActionRequest) object, cache);
            } else if (clazz.equals(Attachment.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, (Attachment) object, cache);
            } else if (clazz.equals(Company.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insertOrUpdate(realm, (Company) object, cache);
            } else if (clazz.equals(AmendValues.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insertOrUpdate(realm, (AmendValues) object, cache);
            } else if (clazz.equals(Project.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insertOrUpdate(realm, (Project) object, cache);
            } else if (clazz.equals(Mention.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, (Mention) object, cache);
            } else if (clazz.equals(LiveBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insertOrUpdate(realm, (LiveBeat) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insertOrUpdate(realm, (Subscription) object, cache);
            } else if (clazz.equals(CompanyMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insertOrUpdate(realm, (CompanyMember) object, cache);
            } else if (clazz.equals(Folder.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insertOrUpdate(realm, (Folder) object, cache);
            } else if (clazz.equals(ProjectBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insertOrUpdate(realm, (ProjectBeat) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // This block is skipped for a single-element collection. Otherwise the remaining
            // elements go to the same proxy class chosen above, whatever their own classes are.
            if (iterator.hasNext()) {
                // The iterator keeps its position, so the proxy's iterator overload starts at the
                // second element and does not see the first one again.
                if (clazz.equals(DependencyChanges.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PackageDependency.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(TaskProgressInfo.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Team.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Group.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeatContents.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DocumentRevision.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Tag.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProjectSubscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProjectItem.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Beat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProgressReport.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DocumentRelease.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Document.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BeatStatus.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StringStringMap.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(IntegerRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(StringRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LongRealmWrapper.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuditTrail.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProjectMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ActionRequest.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Attachment.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Company.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AmendValues.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Project.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Mention.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Subscription.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompanyMember.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Folder.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ProjectBeat.class)) {
                io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Creates or updates one object of class clazz from an org.json JSONObject, and the matching
     * proxy reads the fields. update is passed through unchanged, and a JSONException from the
     * proxy propagates to the caller. The class is given explicitly rather than resolved from an
     * object, so a proxy class passed as clazz matches no branch and throws.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // checkClass runs before the equals comparisons, which need a non-null clazz.
        checkClass(clazz);

        // For example, clazz = Tag.class with a JSONObject matches on the eighth comparison. The
        // Tag proxy's result is cast to Tag through clazz.cast and returned as E.
        if (clazz.equals(DependencyChanges.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PackageDependency.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Team.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeatContents.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DocumentRevision.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectSubscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectItem.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Beat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProgressReport.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DocumentRelease.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Document.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BeatStatus.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringStringMap.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AuditTrail.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ActionRequest.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AmendValues.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Subscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(CompanyMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Folder.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ProjectBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Thrown when clazz is not among the 34; in that case the JSONObject is never read.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates one object of class clazz from an android.util.JsonReader stream through the proxy's
     * createUsingJsonStream. This path takes no update flag and offers creation only. An
     * IOException raised while reading the stream is passed up to the caller.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // As in the other class-based methods, checkClass runs before any comparison, and the
        // chain needs clazz to be non-null.
        checkClass(clazz);

        // The reader is handed over at its current position, and the proxy reads from there. For
        // example, Folder.class matches on the thirty-third comparison and receives the reader in
        // whatever state the caller left it.
        if (clazz.equals(DependencyChanges.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PackageDependency.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Team.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeatContents.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DocumentRevision.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectSubscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectItem.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Beat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProgressReport.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DocumentRelease.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Document.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BeatStatus.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringStringMap.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AuditTrail.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ActionRequest.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AmendValues.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Subscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(CompanyMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Folder.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ProjectBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // An unknown class throws before any proxy touches the reader, so the stream position
            // is left as the caller left it.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces a copy of realmObject through the proxy's createDetachedCopy. The copy starts at
     * depth 0, with the caller's maxDepth as the limit. cache is passed to the proxy unchanged,
     * and the proxy's result is cast back to E.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The class is always taken as the superclass, with no instanceof test as in copyOrUpdate,
        // so realmObject is expected to be a proxy instance; for a Folder proxy, getSuperclass()
        // gives Folder.class. A plain Folder made with new yields Folder's own superclass instead
        // and ends in the exception below unless that superclass is a listed class. A null
        // realmObject throws at getClass().
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // The literal 0 is passed in every branch as the starting depth. The caller's only say
        // over depth is therefore maxDepth, which reaches each proxy as given.
        if (clazz.equals(DependencyChanges.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createDetachedCopy((DependencyChanges) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PackageDependency.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy.createDetachedCopy((PackageDependency) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(TaskProgressInfo.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy.createDetachedCopy((TaskProgressInfo) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Team.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TeamRealmProxy.createDetachedCopy((Team) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Group.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_GroupRealmProxy.createDetachedCopy((Group) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeatContents.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy.createDetachedCopy((BeatContents) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DocumentRevision.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy.createDetachedCopy((DocumentRevision) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Tag.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_TagRealmProxy.createDetachedCopy((Tag) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectSubscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy.createDetachedCopy((ProjectSubscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectItem.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy.createDetachedCopy((ProjectItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Beat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatRealmProxy.createDetachedCopy((Beat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProgressReport.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy.createDetachedCopy((ProgressReport) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DocumentRelease.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy.createDetachedCopy((DocumentRelease) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(com.valvarel.genieplanner.data.entities.Package.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_PackageRealmProxy.createDetachedCopy((com.valvarel.genieplanner.data.entities.Package) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Document.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_DocumentRealmProxy.createDetachedCopy((Document) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BeatStatus.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy.createDetachedCopy((BeatStatus) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringStringMap.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createDetachedCopy((StringStringMap) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(IntegerRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy.createDetachedCopy((IntegerRealmWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(StringRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy.createDetachedCopy((StringRealmWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LongRealmWrapper.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy.createDetachedCopy((LongRealmWrapper) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AuditTrail.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy.createDetachedCopy((AuditTrail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy.createDetachedCopy((ProjectMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ActionRequest.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy.createDetachedCopy((ActionRequest) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Attachment.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createDetachedCopy((Attachment) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Company.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyRealmProxy.createDetachedCopy((Company) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AmendValues.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy.createDetachedCopy((AmendValues) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Project.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectRealmProxy.createDetachedCopy((Project) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Mention.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_MentionRealmProxy.createDetachedCopy((Mention) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy.createDetachedCopy((LiveBeat) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Subscription.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy.createDetachedCopy((Subscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(CompanyMember.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy.createDetachedCopy((CompanyMember) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Folder.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_FolderRealmProxy.createDetachedCopy((Folder) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ProjectBeat.class)) {
            return clazz.cast(io.realm.com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy.createDetachedCopy((ProjectBeat) realmObject, 0, maxDepth, cache));
        } else {
            // Reached when the superclass of realmObject is not one of the 34 listed model
            // classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Overrides the base mediator's query and answers with a constant. No argument, field or state
     * of this class affects the result.
     */
    @Override
    public boolean transformerApplied() {
        // The same value, true, is returned on every call.
        return true;
    }
}
