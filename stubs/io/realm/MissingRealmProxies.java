// Stand-in for the 33 Realm proxies (io.realm) that the checked-in DefaultRealmModuleMediator names
// but the first commit lacks (only the BeatContents proxy is kept). Compile-only: the in-memory
// Realm stores the model objects themselves and never reaches these methods. Static methods and
// the nested XColumnInfo types are inherited, so X.copyOrUpdate(...) and X.XColumnInfo resolve.
package io.realm;

import android.util.JsonReader;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

abstract class MissingRealmProxies {
    /**
     * Every static method of this class throws UnsupportedOperationException, whereas Realm's
     * generated proxies return schema and column info and copy, insert, update, parse and detach
     * objects; the subclasses below inherit these and add nothing.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() { throw unsupported(); }
    public static <C extends ColumnInfo> C createColumnInfo(OsSchemaInfo schemaInfo) { throw unsupported(); }
    public static <E extends RealmModel> E copyOrUpdate(Realm realm, ColumnInfo columnInfo, RealmModel object, boolean update,
                                                        Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        throw unsupported();
    }

    public static long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw unsupported(); }
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { throw unsupported(); }
    public static long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) { throw unsupported(); }
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) { throw unsupported(); }
    public static <E extends RealmModel> E createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) { throw unsupported(); }
    public static <E extends RealmModel> E createUsingJsonStream(Realm realm, JsonReader reader) { throw unsupported(); }
    public static <E extends RealmModel> E createDetachedCopy(RealmModel object, int currentDepth, int maxDepth,
                                                              Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        throw unsupported();
    }

    private static UnsupportedOperationException unsupported() { return new UnsupportedOperationException("in-memory Realm uses no proxies"); }

    /**
     * Column-info types here are built with a column count of zero, and both copy methods throw;
     * Realm's generated column-info classes record a column for each model field and copy them.
     */
    abstract static class Info extends ColumnInfo {
        Info() {
            super(0);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) { throw unsupported(); }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) { throw unsupported(); }
    }

    static final class DependencyChangesColumnInfo extends Info { }
    static final class PackageDependencyColumnInfo extends Info { }
    static final class TaskProgressInfoColumnInfo extends Info { }
    static final class TeamColumnInfo extends Info { }
    static final class GroupColumnInfo extends Info { }
    static final class DocumentRevisionColumnInfo extends Info { }
    static final class TagColumnInfo extends Info { }
    static final class ProjectSubscriptionColumnInfo extends Info { }
    static final class ProjectItemColumnInfo extends Info { }
    static final class BeatColumnInfo extends Info { }
    static final class ProgressReportColumnInfo extends Info { }
    static final class DocumentReleaseColumnInfo extends Info { }
    static final class PackageColumnInfo extends Info { }
    static final class UserColumnInfo extends Info { }
    static final class DocumentColumnInfo extends Info { }
    static final class BeatStatusColumnInfo extends Info { }
    static final class StringStringMapColumnInfo extends Info { }
    static final class IntegerRealmWrapperColumnInfo extends Info { }
    static final class StringRealmWrapperColumnInfo extends Info { }
    static final class LongRealmWrapperColumnInfo extends Info { }
    static final class AuditTrailColumnInfo extends Info { }
    static final class ProjectMemberColumnInfo extends Info { }
    static final class ActionRequestColumnInfo extends Info { }
    static final class AttachmentColumnInfo extends Info { }
    static final class CompanyColumnInfo extends Info { }
    static final class AmendValuesColumnInfo extends Info { }
    static final class ProjectColumnInfo extends Info { }
    static final class MentionColumnInfo extends Info { }
    static final class LiveBeatColumnInfo extends Info { }
    static final class SubscriptionColumnInfo extends Info { }
    static final class CompanyMemberColumnInfo extends Info { }
    static final class FolderColumnInfo extends Info { }
    static final class ProjectBeatColumnInfo extends Info { }
}

/**
 * Each proxy class below has an empty body, so X.copyOrUpdate and the other statics resolve to the
 * throwing methods above; Realm's generated proxy for a model implements them itself.
 */
class com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_PackageDependencyRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_TaskProgressInfoRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_TeamRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_GroupRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_TagRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProjectSubscriptionRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProjectItemRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_BeatRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProgressReportRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_PackageRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_UserRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_DocumentRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_BeatStatusRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_RealmWrappers_IntegerRealmWrapperRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_RealmWrappers_StringRealmWrapperRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_RealmWrappers_LongRealmWrapperRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_AuditTrailRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProjectMemberRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ActionRequestRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_AttachmentRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_CompanyRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_AmendValuesRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProjectRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_MentionRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_LiveBeatRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_SubscriptionRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_CompanyMemberRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_FolderRealmProxy extends MissingRealmProxies { }
class com_valvarel_genieplanner_data_entities_ProjectBeatRealmProxy extends MissingRealmProxies { }
