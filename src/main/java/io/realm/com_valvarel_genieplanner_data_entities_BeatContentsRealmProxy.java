/*
 * Keeps each managed BeatContents object in a row of the BeatContents table. Every persisted
 * property is read and written through realmGet$/realmSet$ methods, which use column keys held in
 * BeatContentsColumnInfo. A proxy takes its Realm, row and construction flags from the
 * thread-local BaseRealm.objectContext, which newProxyInstance fills just before construction and
 * clears after. The static methods move data in and out of the table: JSON parsing, copying, and
 * bulk insert with identity caches so shared or cyclic children map to one row. Detached copying
 * turns rows back into unmanaged objects down to a depth limit.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy
        extends com.valvarel.genieplanner.data.entities.BeatContents
        implements RealmObjectProxy,
                   com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface {

    /**
     * Holds the native column key of each of the 33 persisted properties, so accessors never
     * resolve columns by name at run time. The keys come from one OsSchemaInfo and are only
     * meaningful against the table that schema describes. A long field added here must also be
     * registered in the schema constructor and copied in copy(src, dst), or copies will carry 0
     * for it.
     */
    static final class BeatContentsColumnInfo extends ColumnInfo {
        long nameIndex;
        long tagsIndex;
        long tagsAddedIndex;
        long tagsRemovedIndex;
        long actionIndex;
        long changedMapIndex;
        long changesMapIndex;
        long changedDependenciesIndex;
        long actorEmailIndex;
        long actorFullNameIndex;
        long assignedMemberIdIndex;
        long assignedUserIdIndex;
        long dateChangeIndex;
        long nameChangeIndex;
        long senderIndex;
        long senderTypeIndex;
        long reportCommentIndex;
        long requestToUserNameIndex;
        long commentTextIndex;
        long assignedUserNameIndex;
        long attachmentFileNameIndex;
        long progressIndex;
        long customUnitNumberProgressIndex;
        long customReportUnitNameIndex;
        long reportedProgressIndex;
        long oldNameIndex;
        long invitedUserNameIndex;
        long invitedUserIdIndex;
        long invitedUserEmailIndex;
        long schedulingTypeIndex;
        long reportedIssueIndex;
        long mentionsIndex;
        long attachmentsIndex;
        /**
         * Highest column key in the object schema. It is read once, after all columns are
         * registered, and is passed to OsObjectBuilder when copy builds a new row.
         */
        long maxColumnIndexValue;

        /**
         * Reads every column key from the live schema. The 33 given to the base class equals the
         * number of addColumnDetails calls below and the property count declared in
         * createExpectedObjectSchemaInfo; the three must change together. Each call passes the
         * Java field name and the internal column name, which are identical for every property
         * here, and returns the key the schema assigned to that column.
         */
        BeatContentsColumnInfo(OsSchemaInfo schemaInfo) {
            super(33);
            // The lookup name must equal the table name in createExpectedObjectSchemaInfo,
            // getSimpleClassName and ClassNameHelper. If those disagree, the object schema found
            // here is not the one this proxy expects.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BeatContents");
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.tagsIndex = addColumnDetails("tags", "tags", objectSchemaInfo);
            this.tagsAddedIndex = addColumnDetails("tagsAdded", "tagsAdded", objectSchemaInfo);
            this.tagsRemovedIndex = addColumnDetails("tagsRemoved", "tagsRemoved", objectSchemaInfo);
            this.actionIndex = addColumnDetails("action", "action", objectSchemaInfo);
            this.changedMapIndex = addColumnDetails("changedMap", "changedMap", objectSchemaInfo);
            this.changesMapIndex = addColumnDetails("changesMap", "changesMap", objectSchemaInfo);
            this.changedDependenciesIndex = addColumnDetails("changedDependencies", "changedDependencies", objectSchemaInfo);
            this.actorEmailIndex = addColumnDetails("actorEmail", "actorEmail", objectSchemaInfo);
            this.actorFullNameIndex = addColumnDetails("actorFullName", "actorFullName", objectSchemaInfo);
            this.assignedMemberIdIndex = addColumnDetails("assignedMemberId", "assignedMemberId", objectSchemaInfo);
            this.assignedUserIdIndex = addColumnDetails("assignedUserId", "assignedUserId", objectSchemaInfo);
            this.dateChangeIndex = addColumnDetails("dateChange", "dateChange", objectSchemaInfo);
            this.nameChangeIndex = addColumnDetails("nameChange", "nameChange", objectSchemaInfo);
            this.senderIndex = addColumnDetails("sender", "sender", objectSchemaInfo);
            this.senderTypeIndex = addColumnDetails("senderType", "senderType", objectSchemaInfo);
            this.reportCommentIndex = addColumnDetails("reportComment", "reportComment", objectSchemaInfo);
            this.requestToUserNameIndex = addColumnDetails("requestToUserName", "requestToUserName", objectSchemaInfo);
            this.commentTextIndex = addColumnDetails("commentText", "commentText", objectSchemaInfo);
            this.assignedUserNameIndex = addColumnDetails("assignedUserName", "assignedUserName", objectSchemaInfo);
            this.attachmentFileNameIndex = addColumnDetails("attachmentFileName", "attachmentFileName", objectSchemaInfo);
            this.progressIndex = addColumnDetails("progress", "progress", objectSchemaInfo);
            this.customUnitNumberProgressIndex = addColumnDetails("customUnitNumberProgress", "customUnitNumberProgress", objectSchemaInfo);
            this.customReportUnitNameIndex = addColumnDetails("customReportUnitName", "customReportUnitName", objectSchemaInfo);
            this.reportedProgressIndex = addColumnDetails("reportedProgress", "reportedProgress", objectSchemaInfo);
            this.oldNameIndex = addColumnDetails("oldName", "oldName", objectSchemaInfo);
            this.invitedUserNameIndex = addColumnDetails("invitedUserName", "invitedUserName", objectSchemaInfo);
            this.invitedUserIdIndex = addColumnDetails("invitedUserId", "invitedUserId", objectSchemaInfo);
            this.invitedUserEmailIndex = addColumnDetails("invitedUserEmail", "invitedUserEmail", objectSchemaInfo);
            this.schedulingTypeIndex = addColumnDetails("schedulingType", "schedulingType", objectSchemaInfo);
            this.reportedIssueIndex = addColumnDetails("reportedIssue", "reportedIssue", objectSchemaInfo);
            this.mentionsIndex = addColumnDetails("mentions", "mentions", objectSchemaInfo);
            this.attachmentsIndex = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            // Read after the column keys so that it reflects the full object schema; copy uses it
            // to set up its OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base constructor copies the shared state with
         * the requested mutability, and copy(src, this) then transfers all 34 long fields, meaning
         * the 33 keys plus maxColumnIndexValue.
         */
        BeatContentsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance built from this one with the requested mutability, leaving this
         * instance unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BeatContentsColumnInfo(this, mutable);
        }

        /**
         * Both casts assume the two arguments are BeatContentsColumnInfo; passing column info of
         * another model throws ClassCastException before any field is written. Every long field of
         * the class must appear in this list.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final BeatContentsColumnInfo src = (BeatContentsColumnInfo) rawSrc;
            final BeatContentsColumnInfo dst = (BeatContentsColumnInfo) rawDst;
            dst.nameIndex = src.nameIndex;
            dst.tagsIndex = src.tagsIndex;
            dst.tagsAddedIndex = src.tagsAddedIndex;
            dst.tagsRemovedIndex = src.tagsRemovedIndex;
            dst.actionIndex = src.actionIndex;
            dst.changedMapIndex = src.changedMapIndex;
            dst.changesMapIndex = src.changesMapIndex;
            dst.changedDependenciesIndex = src.changedDependenciesIndex;
            dst.actorEmailIndex = src.actorEmailIndex;
            dst.actorFullNameIndex = src.actorFullNameIndex;
            dst.assignedMemberIdIndex = src.assignedMemberIdIndex;
            dst.assignedUserIdIndex = src.assignedUserIdIndex;
            dst.dateChangeIndex = src.dateChangeIndex;
            dst.nameChangeIndex = src.nameChangeIndex;
            dst.senderIndex = src.senderIndex;
            dst.senderTypeIndex = src.senderTypeIndex;
            dst.reportCommentIndex = src.reportCommentIndex;
            dst.requestToUserNameIndex = src.requestToUserNameIndex;
            dst.commentTextIndex = src.commentTextIndex;
            dst.assignedUserNameIndex = src.assignedUserNameIndex;
            dst.attachmentFileNameIndex = src.attachmentFileNameIndex;
            dst.progressIndex = src.progressIndex;
            dst.customUnitNumberProgressIndex = src.customUnitNumberProgressIndex;
            dst.customReportUnitNameIndex = src.customReportUnitNameIndex;
            dst.reportedProgressIndex = src.reportedProgressIndex;
            dst.oldNameIndex = src.oldNameIndex;
            dst.invitedUserNameIndex = src.invitedUserNameIndex;
            dst.invitedUserIdIndex = src.invitedUserIdIndex;
            dst.invitedUserEmailIndex = src.invitedUserEmailIndex;
            dst.schedulingTypeIndex = src.schedulingTypeIndex;
            dst.reportedIssueIndex = src.reportedIssueIndex;
            dst.mentionsIndex = src.mentionsIndex;
            dst.attachmentsIndex = src.attachmentsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and then shared by all callers of
     * getExpectedObjectSchemaInfo, so the builder calls run a single time.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. Every accessor dereferences it, so an accessor called
     * on a proxy whose context was never injected throws NullPointerException.
     */
    private BeatContentsColumnInfo columnInfo;
    /**
     * Ties the proxy to its Realm and Row and tracks whether construction has finished. A non-null
     * value is also the signal that makes realm$injectObjectContext return early.
     */
    private ProxyState<com.valvarel.genieplanner.data.entities.BeatContents> proxyState;
    /**
     * Each of these five fields caches the RealmList wrapper for one link-list property. The
     * matching getter creates the wrapper on first use and then returns that same instance for the
     * rest of the proxy's life; nothing here ever resets a field to null.
     */
    private RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapRealmList;
    private RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapRealmList;
    private RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesRealmList;
    private RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsRealmList;
    private RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsRealmList;

    /**
     * Only flips the construction flag. proxyState must already be non-null when this body runs,
     * which requires realm$injectObjectContext to have run during superclass construction;
     * otherwise this line throws NullPointerException. Until this call, isUnderConstruction is
     * true and every setter takes its construction branch.
     */
    com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the thread-local object context into this proxy once; later calls return at once, so
     * a proxy cannot be moved to another row. The caller must have filled BaseRealm.objectContext
     * on this thread beforehand, as newProxyInstance does. Otherwise the values read are whatever
     * that context currently holds.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires that the context holds BeatContentsColumnInfo; column info of another
        // model would throw ClassCastException here.
        this.columnInfo = (BeatContentsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.valvarel.genieplanner.data.entities.BeatContents>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags are consulted only while the proxy is under construction.
        // acceptDefaultValue decides whether setters write at all, and excludeFields lets list
        // setters skip properties the caller will fill itself.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Calls checkIfValid before touching the row, so a closed Realm or one used from the wrong
     * thread fails here. A null column is returned as a null String, so unlike the boxed numeric
     * getters no isNull test is needed.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Writes in one of two phases. While under construction, the write either does nothing or goes
     * through the row's table with the final flag set to true, marking it as a default value.
     * After construction, it validates the Realm and writes through the row itself. Each scalar
     * setter below follows this same layout for its own column.
     */
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, which is how newProxyInstance sets up a proxy over an
            // existing row, any assignment made during construction is dropped. This keeps
            // construction-time values from overwriting data already stored in the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The name column is nullable in the schema, so a null argument becomes setNull rather
            // than an error, both here and in the normal path.
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            return;
        }
        // This validation is reached only after construction; the construction branch above skips
        // it because the Realm and row were supplied by the caller that filled the context.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
    }

    /**
     * Same read path as realmGet$name, for the tags column. An absent value comes back as null,
     * never as an empty string.
     */
    @SuppressWarnings("cast")
    public String realmGet$tags() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsIndex);
    }

    /**
     * Two-phase write of the tags column. During construction it is a no-op unless
     * acceptDefaultValue is true; afterwards a null argument clears the nullable column through
     * setNull.
     */
    public void realmSet$tags(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagsIndex, value);
    }

    /**
     * Reads tagsAdded after checkIfValid; the cast is a formality because getString already
     * returns String.
     */
    @SuppressWarnings("cast")
    public String realmGet$tagsAdded() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsAddedIndex);
    }

    /**
     * Writes tagsAdded. createOrUpdateUsingJsonObject calls this with null only when the JSON key
     * is present with a null value; an absent key never reaches this setter, so the column keeps
     * what it had.
     */
    public void realmSet$tagsAdded(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsAddedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagsAddedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsAddedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagsAddedIndex, value);
    }

    /**
     * Reads tagsRemoved from the row; null means the column holds no value.
     */
    @SuppressWarnings("cast")
    public String realmGet$tagsRemoved() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagsRemovedIndex);
    }

    /**
     * Writes tagsRemoved with the shared two-phase logic. Null handling differs between the bulk
     * paths: insert leaves a null tagsRemoved unwritten, while insertOrUpdate writes an explicit
     * null.
     */
    public void realmSet$tagsRemoved(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagsRemovedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.tagsRemovedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tagsRemovedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.tagsRemovedIndex, value);
    }

    /**
     * Reads the action column; it throws before reading if the Realm is closed or used from
     * another thread.
     */
    @SuppressWarnings("cast")
    public String realmGet$action() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actionIndex);
    }

    /**
     * Writes action. When createUsingJsonStream reads a JSON null for this key, it calls the plain
     * object's setter with null rather than this proxy setter, because the stream path works on an
     * unmanaged object.
     */
    public void realmSet$action(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionIndex, value);
    }

    /**
     * Returns a live RealmList over this row's changedMap link list. checkIfValid runs on every
     * call, including calls that return the cached wrapper. After the first call, every caller
     * gets the same wrapper object.
     */
    @SuppressWarnings("cast")
    public RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> realmGet$changedMap() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (changedMapRealmList != null) {
            return changedMapRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changedMapIndex);
            changedMapRealmList = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>(com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap.class, osList, proxyState.getRealm$realm());
            return changedMapRealmList;
        }
    }

    /**
     * Replaces the whole changedMap link list with the contents of value. A null value empties the
     * list. During construction the call may be ignored, and an unmanaged list has its unmanaged
     * items copied into this Realm first. Outside construction no copying happens, so each item
     * must already be a managed object accepted by proxyState.checkValidObject.
     */
    public void realmSet$changedMap(RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> value) {
        if (proxyState.isUnderConstruction()) {
            // Returning early when acceptDefaultValue is false keeps a list assigned during
            // construction from replacing the links already stored in an existing row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject puts changedMap in excludeFields when the JSON
            // supplies it. This makes the construction-time assignment a no-op, and the JSON array
            // fills the list afterwards.
            if (proxyState.getExcludeFields$realm().contains("changedMap")) {
                return;
            }
            // Builds a fresh list so the caller's unmanaged list is left unchanged. Items that are
            // null or already managed are carried over as they are, and every other item is
            // replaced by the managed copy that copyToRealm returns. The cast to Realm means this
            // branch expects a typed Realm, not another BaseRealm subclass.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> original = value;
                value = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>();
                for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Both phases end up here. The list is rewritten through the OsList of the changedMap
        // column, using each linked object's row key.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changedMapIndex);
        // When the sizes match, each slot is overwritten in place with setRow. For example, a
        // stored list of 3 and a new list of 3 gives three setRow calls at positions 0, 1 and 2
        // with no removal. Each object passes checkValidObject before its row key is read.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Sizes differ, or value is null, so the stored links are dropped first. For example,
            // a stored list of 3 and a new list of 2 gives removeAll and then two addRow calls in
            // the new order. A null value stops after the removal and leaves the list empty.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Caches the changesMap wrapper in changesMapRealmList on first use. Because the wrapper sits
     * over the native list, later edits to the row's list are seen through it without rebuilding.
     */
    @SuppressWarnings("cast")
    public RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> realmGet$changesMap() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (changesMapRealmList != null) {
            return changesMapRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changesMapIndex);
            changesMapRealmList = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>(com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap.class, osList, proxyState.getRealm$realm());
            return changesMapRealmList;
        }
    }

    /**
     * Replaces the changesMap link list. Its rules match realmSet$changedMap: construction-time
     * writes depend on acceptDefaultValue and excludeFields; unmanaged items are copied into the
     * Realm only during construction; a null value empties the list.
     */
    public void realmSet$changesMap(RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("changesMap")) {
                return;
            }
            // Only an unmanaged list is rebuilt. A managed list is used as it is, and its items go
            // straight to the checks and setRow/addRow below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> original = value;
                value = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>();
                for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changesMapIndex);
        // Equal sizes mean a positional overwrite; for example, stored size 0 and an empty new
        // list means the loop runs zero times and nothing changes. Any size difference falls to
        // the clear-and-append branch.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the changedDependencies link list, whose targets are rows of the
     * DependencyChanges table, and caches the wrapper in changedDependenciesRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> realmGet$changedDependencies() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (changedDependenciesRealmList != null) {
            return changedDependenciesRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changedDependenciesIndex);
            changedDependenciesRealmList = new RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges>(com.valvarel.genieplanner.data.entities.DependencyChanges.class, osList, proxyState.getRealm$realm());
            return changedDependenciesRealmList;
        }
    }

    /**
     * Replaces the changedDependencies link list using the same steps as the other list setters. A
     * null value clears the list, and each item must end up as a managed DependencyChanges before
     * its row key is written.
     */
    public void realmSet$changedDependencies(RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("changedDependencies")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> original = value;
                value = new RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges>();
                for (com.valvarel.genieplanner.data.entities.DependencyChanges item : original) {
                    // A null entry in an unmanaged list is kept as null here. It is then handed to
                    // checkValidObject and cast below, and the result depends on that check.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.changedDependenciesIndex);
        // Reuses existing slots when the count is unchanged; for example, swapping the order of
        // two links with the same count gives two setRow calls and no removal.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.DependencyChanges linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.DependencyChanges linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Reads actorEmail. Only this getter and the other validated accessors check the Realm; the
     * construction branch of the setter does not.
     */
    @SuppressWarnings("cast")
    public String realmGet$actorEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actorEmailIndex);
    }

    /**
     * Writes actorEmail. The construction branch writes through row.getTable() with the default
     * flag, and the normal branch validates first, then writes through the Row; both treat null as
     * clearing the column.
     */
    public void realmSet$actorEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actorEmailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actorEmailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actorEmailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actorEmailIndex, value);
    }

    /**
     * Reads actorFullName; copy uses this getter on the source object to feed
     * OsObjectBuilder.addString.
     */
    @SuppressWarnings("cast")
    public String realmGet$actorFullName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.actorFullNameIndex);
    }

    /**
     * Writes actorFullName with the shared two-phase rules. insertOrUpdate bypasses this setter
     * and writes the native table directly.
     */
    public void realmSet$actorFullName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actorFullNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.actorFullNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actorFullNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actorFullNameIndex, value);
    }

    /**
     * Tests isNull before reading because getLong returns a primitive long that cannot carry null.
     * Without the test, an empty assignedMemberId column would come back as a number instead of
     * null.
     */
    @SuppressWarnings("cast")
    public Long realmGet$assignedMemberId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.assignedMemberIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.assignedMemberIdIndex);
    }

    /**
     * Writes assignedMemberId. The unboxing cast (long) value is reached only after the null case
     * has returned, so it never unboxes null; during construction the boxed value is unboxed by
     * the setLong call itself.
     */
    public void realmSet$assignedMemberId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedMemberIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.assignedMemberIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedMemberIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.assignedMemberIdIndex, (long) value);
    }

    /**
     * Same null-first read as realmGet$assignedMemberId, for assignedUserId; a stored value such
     * as 42 comes back boxed as Long 42.
     */
    @SuppressWarnings("cast")
    public Long realmGet$assignedUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.assignedUserIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.assignedUserIdIndex);
    }

    /**
     * Writes assignedUserId. From JSON, createOrUpdateUsingJsonObject passes json.getLong boxed to
     * Long, so a JSON value 42 arrives here as 42L and is stored with setLong.
     */
    public void realmSet$assignedUserId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.assignedUserIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.assignedUserIdIndex, (long) value);
    }

    /**
     * dateChange is a nullable boolean column with three states: null, true and false. isNull is
     * checked first so that null survives the read instead of collapsing to a primitive value.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$dateChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateChangeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.dateChangeIndex);
    }

    /**
     * Writes dateChange. A null argument stores null, and true or false are stored with
     * setBoolean; insert skips a null dateChange, while insertOrUpdate writes the null explicitly.
     */
    public void realmSet$dateChange(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateChangeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.dateChangeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateChangeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.dateChangeIndex, value);
    }

    /**
     * Reads nameChange with the same null check as dateChange, so callers must handle a null
     * Boolean.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$nameChange() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.nameChangeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.nameChangeIndex);
    }

    /**
     * Writes nameChange; the Boolean is unboxed by setBoolean only after the null case has
     * returned.
     */
    public void realmSet$nameChange(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameChangeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.nameChangeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.nameChangeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.nameChangeIndex, value);
    }

    /**
     * Reads the sender column, returning null when it holds no value.
     */
    @SuppressWarnings("cast")
    public String realmGet$sender() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.senderIndex);
    }

    /**
     * Writes sender with the shared two-phase logic; outside construction, a closed Realm makes
     * checkIfValid throw before anything is written.
     */
    public void realmSet$sender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.senderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.senderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.senderIndex, value);
    }

    /**
     * Reads senderType after validating the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$senderType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.senderTypeIndex);
    }

    /**
     * Writes senderType. JSON streams set it through the unmanaged object's setter, and
     * copyToRealm then stores the value in the row.
     */
    public void realmSet$senderType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.senderTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.senderTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.senderTypeIndex, value);
    }

    /**
     * Reads reportComment; a null column comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$reportComment() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reportCommentIndex);
    }

    /**
     * Writes reportComment. A construction-time write with acceptDefaultValue false is silently
     * ignored, so nothing signals that the value was dropped.
     */
    public void realmSet$reportComment(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportCommentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.reportCommentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportCommentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.reportCommentIndex, value);
    }

    /**
     * Reads requestToUserName from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$requestToUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.requestToUserNameIndex);
    }

    /**
     * Writes requestToUserName with the shared two-phase rules, where null clears the nullable
     * column.
     */
    public void realmSet$requestToUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.requestToUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.requestToUserNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.requestToUserNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.requestToUserNameIndex, value);
    }

    /**
     * Reads commentText after checkIfValid.
     */
    @SuppressWarnings("cast")
    public String realmGet$commentText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.commentTextIndex);
    }

    /**
     * Writes commentText. The schema marks this column neither primary key, indexed nor required,
     * so null is accepted in both phases.
     */
    public void realmSet$commentText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.commentTextIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.commentTextIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.commentTextIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.commentTextIndex, value);
    }

    /**
     * Reads assignedUserName from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$assignedUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.assignedUserNameIndex);
    }

    /**
     * Writes assignedUserName; the construction branch marks the write as a default value, and the
     * normal branch does not.
     */
    public void realmSet$assignedUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.assignedUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.assignedUserNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.assignedUserNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.assignedUserNameIndex, value);
    }

    /**
     * Reads attachmentFileName; this column is a plain string separate from the attachments link
     * list.
     */
    @SuppressWarnings("cast")
    public String realmGet$attachmentFileName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.attachmentFileNameIndex);
    }

    /**
     * Writes attachmentFileName with the shared two-phase logic.
     */
    public void realmSet$attachmentFileName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.attachmentFileNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.attachmentFileNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.attachmentFileNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.attachmentFileNameIndex, value);
    }

    /**
     * Checks isNull first because getDouble returns a primitive double; without it, an empty
     * progress column could not be told apart from a stored number.
     */
    @SuppressWarnings("cast")
    public Double realmGet$progress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.progressIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.progressIndex);
    }

    /**
     * Writes progress. The (double) value cast unboxes only after the null case has returned; JSON
     * input such as 0.5 arrives through json.getDouble and is stored unchanged.
     */
    public void realmSet$progress(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.progressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.progressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.progressIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.progressIndex, (double) value);
    }

    /**
     * Same null-first read as realmGet$progress, for customUnitNumberProgress.
     */
    @SuppressWarnings("cast")
    public Double realmGet$customUnitNumberProgress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.customUnitNumberProgressIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.customUnitNumberProgressIndex);
    }

    /**
     * Writes customUnitNumberProgress; a null argument clears the column in both phases.
     */
    public void realmSet$customUnitNumberProgress(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customUnitNumberProgressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.customUnitNumberProgressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customUnitNumberProgressIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.customUnitNumberProgressIndex, (double) value);
    }

    /**
     * Reads customReportUnitName, returning null for an empty column.
     */
    @SuppressWarnings("cast")
    public String realmGet$customReportUnitName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.customReportUnitNameIndex);
    }

    /**
     * Writes customReportUnitName with the shared two-phase rules.
     */
    public void realmSet$customReportUnitName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.customReportUnitNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.customReportUnitNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.customReportUnitNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.customReportUnitNameIndex, value);
    }

    /**
     * Reads reportedProgress with the same isNull check as the other Double columns.
     */
    @SuppressWarnings("cast")
    public Double realmGet$reportedProgress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.reportedProgressIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.reportedProgressIndex);
    }

    /**
     * Writes reportedProgress; the unboxing cast in the normal branch runs only for a non-null
     * value.
     */
    public void realmSet$reportedProgress(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reportedProgressIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.reportedProgressIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.reportedProgressIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.reportedProgressIndex, (double) value);
    }

    /**
     * Reads oldName from the row after validating the Realm.
     */
    @SuppressWarnings("cast")
    public String realmGet$oldName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.oldNameIndex);
    }

    /**
     * Writes oldName with the shared two-phase logic, where null clears the column.
     */
    public void realmSet$oldName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oldNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.oldNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oldNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.oldNameIndex, value);
    }

    /**
     * Reads invitedUserName.
     */
    @SuppressWarnings("cast")
    public String realmGet$invitedUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invitedUserNameIndex);
    }

    /**
     * Writes invitedUserName; insert leaves a null value unwritten, while insertOrUpdate writes
     * null explicitly.
     */
    public void realmSet$invitedUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitedUserNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invitedUserNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitedUserNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invitedUserNameIndex, value);
    }

    /**
     * Checks isNull before getLong so that an empty invitedUserId column is returned as null and
     * not as a primitive value.
     */
    @SuppressWarnings("cast")
    public Long realmGet$invitedUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.invitedUserIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.invitedUserIdIndex);
    }

    /**
     * Writes invitedUserId. The null check comes before unboxing, and during construction setLong
     * receives the boxed value and unboxes it.
     */
    public void realmSet$invitedUserId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitedUserIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.invitedUserIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitedUserIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.invitedUserIdIndex, (long) value);
    }

    /**
     * Reads invitedUserEmail.
     */
    @SuppressWarnings("cast")
    public String realmGet$invitedUserEmail() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.invitedUserEmailIndex);
    }

    /**
     * Writes invitedUserEmail with the shared two-phase logic.
     */
    public void realmSet$invitedUserEmail(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.invitedUserEmailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.invitedUserEmailIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.invitedUserEmailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.invitedUserEmailIndex, value);
    }

    /**
     * Reads schedulingType, returning the stored string or null.
     */
    @SuppressWarnings("cast")
    public String realmGet$schedulingType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.schedulingTypeIndex);
    }

    /**
     * Writes schedulingType; JSON null reaches this setter as a null argument and clears the
     * column.
     */
    public void realmSet$schedulingType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.schedulingTypeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.schedulingTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.schedulingTypeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.schedulingTypeIndex, value);
    }

    /**
     * Reads reportedIssue as a primitive with no isNull test. The schema marks this column
     * required, so it never holds null.
     */
    @SuppressWarnings("cast")
    public boolean realmGet$reportedIssue() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.reportedIssueIndex);
    }

    /**
     * Writes reportedIssue. There is no null branch because the parameter is primitive and the
     * column is required; the write still depends on acceptDefaultValue during construction.
     */
    public void realmSet$reportedIssue(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.reportedIssueIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.reportedIssueIndex, value);
    }

    /**
     * Lazily wraps the mentions link list to Mention rows and caches the wrapper in
     * mentionsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<com.valvarel.genieplanner.data.entities.Mention> realmGet$mentions() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (mentionsRealmList != null) {
            return mentionsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
            mentionsRealmList = new RealmList<com.valvarel.genieplanner.data.entities.Mention>(com.valvarel.genieplanner.data.entities.Mention.class, osList, proxyState.getRealm$realm());
            return mentionsRealmList;
        }
    }

    /**
     * Replaces the mentions link list. A null value empties it; during construction an unmanaged
     * list's unmanaged items are first turned into managed copies via copyToRealm.
     */
    public void realmSet$mentions(RealmList<com.valvarel.genieplanner.data.entities.Mention> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Skipping when mentions is excluded lets a JSON import that supplies mentions fill
            // the list itself, instead of having a construction-time value written first.
            if (proxyState.getExcludeFields$realm().contains("mentions")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valvarel.genieplanner.data.entities.Mention> original = value;
                value = new RealmList<com.valvarel.genieplanner.data.entities.Mention>();
                for (com.valvarel.genieplanner.data.entities.Mention item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.mentionsIndex);
        // Overwrites slots in place when the count matches, otherwise clears and appends; for
        // example, stored 1 and new 4 gives removeAll and then four addRow calls.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Mention linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Mention linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Lazily wraps the attachments link list to Attachment rows and caches the wrapper in
     * attachmentsRealmList.
     */
    @SuppressWarnings("cast")
    public RealmList<com.valvarel.genieplanner.data.entities.Attachment> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsIndex);
            attachmentsRealmList = new RealmList<com.valvarel.genieplanner.data.entities.Attachment>(com.valvarel.genieplanner.data.entities.Attachment.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    /**
     * Replaces the attachments link list with the same construction, copying and size rules as the
     * other list setters.
     */
    public void realmSet$attachments(RealmList<com.valvarel.genieplanner.data.entities.Attachment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valvarel.genieplanner.data.entities.Attachment> original = value;
                value = new RealmList<com.valvarel.genieplanner.data.entities.Attachment>();
                for (com.valvarel.genieplanner.data.entities.Attachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsIndex);
        // Same-size lists are rewritten slot by slot and different sizes are rebuilt. A null value
        // ends with an empty list because removeAll runs before the null return.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Attachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Attachment linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Describes the table this proxy expects: 33 persisted properties and 0 computed ones, as the
     * builder arguments state. The three flags on each addPersistedProperty are primary key,
     * indexed and required. No property is a primary key, which is why copyOrUpdate and
     * insertOrUpdate never look up an existing row; only reportedIssue is required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("BeatContents", 33, 0);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tags", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tagsAdded", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tagsRemoved", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("action", RealmFieldType.STRING, false, false, false);
        // Link-list properties name their target table instead of taking nullability flags;
        // StringStringMap, DependencyChanges, Mention and Attachment must match those child
        // models' table names.
        builder.addPersistedLinkProperty("changedMap", RealmFieldType.LIST, "StringStringMap");
        builder.addPersistedLinkProperty("changesMap", RealmFieldType.LIST, "StringStringMap");
        builder.addPersistedLinkProperty("changedDependencies", RealmFieldType.LIST, "DependencyChanges");
        builder.addPersistedProperty("actorEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("actorFullName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assignedMemberId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("assignedUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dateChange", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("nameChange", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("sender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("senderType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reportComment", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("requestToUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("commentText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("assignedUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("attachmentFileName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("progress", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("customUnitNumberProgress", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("customReportUnitName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("reportedProgress", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("oldName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invitedUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("invitedUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("invitedUserEmail", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("schedulingType", RealmFieldType.STRING, false, false, false);
        // The final true makes reportedIssue required. That is why its accessors use a primitive
        // boolean and why a JSON null for it throws instead of storing null.
        builder.addPersistedProperty("reportedIssue", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedLinkProperty("mentions", RealmFieldType.LIST, "Mention");
        builder.addPersistedLinkProperty("attachments", RealmFieldType.LIST, "Attachment");
        return builder.build();
    }

    /**
     * Returns the shared schema description built at class initialisation; callers receive the
     * same instance each time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info by reading keys from the given schema; the schema must contain a
     * BeatContents object schema.
     */
    public static BeatContentsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new BeatContentsColumnInfo(schemaInfo);
    }

    /**
     * Returns the table name, which also keys the object schema lookup in BeatContentsColumnInfo.
     */
    public static String getSimpleClassName() {
        return "BeatContents";
    }

    /**
     * Exposes the internal table name as a compile-time constant; it must stay equal to
     * getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "BeatContents";
    }

    /**
     * Creates a new managed BeatContents and fills it from the JSON object. Keys that are absent
     * are left as the object got them at creation, keys with a JSON null become null, and other
     * values are converted with the matching JSONObject getter. The update flag only reaches the
     * child proxies' createOrUpdateUsingJsonObject; this object itself is always newly created.
     */
    @SuppressWarnings("cast")
    public static com.valvarel.genieplanner.data.entities.BeatContents createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 5 matches the five list properties. Listing a list key that the JSON provides
        // makes that list setter skip its construction-time write, because the loop below fills
        // the list afterwards.
        final List<String> excludeFields = new ArrayList<String>(5);
        if (json.has("changedMap")) {
            excludeFields.add("changedMap");
        }
        if (json.has("changesMap")) {
            excludeFields.add("changesMap");
        }
        if (json.has("changedDependencies")) {
            excludeFields.add("changedDependencies");
        }
        if (json.has("mentions")) {
            excludeFields.add("mentions");
        }
        if (json.has("attachments")) {
            excludeFields.add("attachments");
        }
        // The true argument accepts default values during construction, so properties absent from
        // the JSON keep whatever construction wrote. The returned object is a finished managed
        // proxy, so every setter below takes its normal validated path.
        com.valvarel.genieplanner.data.entities.BeatContents obj = realm.createObjectInternal(com.valvarel.genieplanner.data.entities.BeatContents.class, true, excludeFields);

        final com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) obj;
        // Each scalar key follows the same shape: has() tells an absent key apart from a present
        // one, and isNull() then separates an explicit null from a value.
        if (json.has("name")) {
            if (json.isNull("name")) {
                objProxy.realmSet$name(null);
            } else {
                objProxy.realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("tags")) {
            if (json.isNull("tags")) {
                objProxy.realmSet$tags(null);
            } else {
                objProxy.realmSet$tags((String) json.getString("tags"));
            }
        }
        if (json.has("tagsAdded")) {
            if (json.isNull("tagsAdded")) {
                objProxy.realmSet$tagsAdded(null);
            } else {
                objProxy.realmSet$tagsAdded((String) json.getString("tagsAdded"));
            }
        }
        if (json.has("tagsRemoved")) {
            if (json.isNull("tagsRemoved")) {
                objProxy.realmSet$tagsRemoved(null);
            } else {
                objProxy.realmSet$tagsRemoved((String) json.getString("tagsRemoved"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                objProxy.realmSet$action(null);
            } else {
                objProxy.realmSet$action((String) json.getString("action"));
            }
        }
        // For a list key, a JSON null calls the setter with null, which empties the link list. An
        // array first clears the list and then appends one child per element, in array order. Each
        // element must be a JSON object or getJSONObject throws JSONException; for example, an
        // array of two objects yields a list of two new StringStringMap rows.
        if (json.has("changedMap")) {
            if (json.isNull("changedMap")) {
                objProxy.realmSet$changedMap(null);
            } else {
                objProxy.realmGet$changedMap().clear();
                JSONArray array = json.getJSONArray("changedMap");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // The child is created or updated by its own proxy with the same realm and
                    // update flag before it is linked, so the list only ever receives managed
                    // objects.
                    com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap stringStringMapObj = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$changedMap().add(stringStringMapObj);
                }
            }
        }
        if (json.has("changesMap")) {
            if (json.isNull("changesMap")) {
                objProxy.realmSet$changesMap(null);
            } else {
                objProxy.realmGet$changesMap().clear();
                JSONArray array = json.getJSONArray("changesMap");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap stringStringMapObj = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$changesMap().add(stringStringMapObj);
                }
            }
        }
        if (json.has("changedDependencies")) {
            if (json.isNull("changedDependencies")) {
                objProxy.realmSet$changedDependencies(null);
            } else {
                objProxy.realmGet$changedDependencies().clear();
                JSONArray array = json.getJSONArray("changedDependencies");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.valvarel.genieplanner.data.entities.DependencyChanges dependencyChangesObj = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$changedDependencies().add(dependencyChangesObj);
                }
            }
        }
        if (json.has("actorEmail")) {
            if (json.isNull("actorEmail")) {
                objProxy.realmSet$actorEmail(null);
            } else {
                objProxy.realmSet$actorEmail((String) json.getString("actorEmail"));
            }
        }
        if (json.has("actorFullName")) {
            if (json.isNull("actorFullName")) {
                objProxy.realmSet$actorFullName(null);
            } else {
                objProxy.realmSet$actorFullName((String) json.getString("actorFullName"));
            }
        }
        // json.getLong yields a primitive, and the (long) cast is then boxed to Long for the
        // setter; a value that cannot be read as a number throws JSONException.
        if (json.has("assignedMemberId")) {
            if (json.isNull("assignedMemberId")) {
                objProxy.realmSet$assignedMemberId(null);
            } else {
                objProxy.realmSet$assignedMemberId((long) json.getLong("assignedMemberId"));
            }
        }
        if (json.has("assignedUserId")) {
            if (json.isNull("assignedUserId")) {
                objProxy.realmSet$assignedUserId(null);
            } else {
                objProxy.realmSet$assignedUserId((long) json.getLong("assignedUserId"));
            }
        }
        // Booleans go through json.getBoolean; an explicit null stores null in the nullable
        // dateChange column.
        if (json.has("dateChange")) {
            if (json.isNull("dateChange")) {
                objProxy.realmSet$dateChange(null);
            } else {
                objProxy.realmSet$dateChange((boolean) json.getBoolean("dateChange"));
            }
        }
        if (json.has("nameChange")) {
            if (json.isNull("nameChange")) {
                objProxy.realmSet$nameChange(null);
            } else {
                objProxy.realmSet$nameChange((boolean) json.getBoolean("nameChange"));
            }
        }
        if (json.has("sender")) {
            if (json.isNull("sender")) {
                objProxy.realmSet$sender(null);
            } else {
                objProxy.realmSet$sender((String) json.getString("sender"));
            }
        }
        if (json.has("senderType")) {
            if (json.isNull("senderType")) {
                objProxy.realmSet$senderType(null);
            } else {
                objProxy.realmSet$senderType((String) json.getString("senderType"));
            }
        }
        if (json.has("reportComment")) {
            if (json.isNull("reportComment")) {
                objProxy.realmSet$reportComment(null);
            } else {
                objProxy.realmSet$reportComment((String) json.getString("reportComment"));
            }
        }
        if (json.has("requestToUserName")) {
            if (json.isNull("requestToUserName")) {
                objProxy.realmSet$requestToUserName(null);
            } else {
                objProxy.realmSet$requestToUserName((String) json.getString("requestToUserName"));
            }
        }
        if (json.has("commentText")) {
            if (json.isNull("commentText")) {
                objProxy.realmSet$commentText(null);
            } else {
                objProxy.realmSet$commentText((String) json.getString("commentText"));
            }
        }
        if (json.has("assignedUserName")) {
            if (json.isNull("assignedUserName")) {
                objProxy.realmSet$assignedUserName(null);
            } else {
                objProxy.realmSet$assignedUserName((String) json.getString("assignedUserName"));
            }
        }
        if (json.has("attachmentFileName")) {
            if (json.isNull("attachmentFileName")) {
                objProxy.realmSet$attachmentFileName(null);
            } else {
                objProxy.realmSet$attachmentFileName((String) json.getString("attachmentFileName"));
            }
        }
        // Doubles go through json.getDouble and are boxed for the Double setter; null clears the
        // column.
        if (json.has("progress")) {
            if (json.isNull("progress")) {
                objProxy.realmSet$progress(null);
            } else {
                objProxy.realmSet$progress((double) json.getDouble("progress"));
            }
        }
        if (json.has("customUnitNumberProgress")) {
            if (json.isNull("customUnitNumberProgress")) {
                objProxy.realmSet$customUnitNumberProgress(null);
            } else {
                objProxy.realmSet$customUnitNumberProgress((double) json.getDouble("customUnitNumberProgress"));
            }
        }
        if (json.has("customReportUnitName")) {
            if (json.isNull("customReportUnitName")) {
                objProxy.realmSet$customReportUnitName(null);
            } else {
                objProxy.realmSet$customReportUnitName((String) json.getString("customReportUnitName"));
            }
        }
        if (json.has("reportedProgress")) {
            if (json.isNull("reportedProgress")) {
                objProxy.realmSet$reportedProgress(null);
            } else {
                objProxy.realmSet$reportedProgress((double) json.getDouble("reportedProgress"));
            }
        }
        if (json.has("oldName")) {
            if (json.isNull("oldName")) {
                objProxy.realmSet$oldName(null);
            } else {
                objProxy.realmSet$oldName((String) json.getString("oldName"));
            }
        }
        if (json.has("invitedUserName")) {
            if (json.isNull("invitedUserName")) {
                objProxy.realmSet$invitedUserName(null);
            } else {
                objProxy.realmSet$invitedUserName((String) json.getString("invitedUserName"));
            }
        }
        if (json.has("invitedUserId")) {
            if (json.isNull("invitedUserId")) {
                objProxy.realmSet$invitedUserId(null);
            } else {
                objProxy.realmSet$invitedUserId((long) json.getLong("invitedUserId"));
            }
        }
        if (json.has("invitedUserEmail")) {
            if (json.isNull("invitedUserEmail")) {
                objProxy.realmSet$invitedUserEmail(null);
            } else {
                objProxy.realmSet$invitedUserEmail((String) json.getString("invitedUserEmail"));
            }
        }
        if (json.has("schedulingType")) {
            if (json.isNull("schedulingType")) {
                objProxy.realmSet$schedulingType(null);
            } else {
                objProxy.realmSet$schedulingType((String) json.getString("schedulingType"));
            }
        }
        // reportedIssue is required, so an explicit JSON null throws IllegalArgumentException. By
        // then the object has already been created and all keys handled before this one have been
        // applied.
        if (json.has("reportedIssue")) {
            if (json.isNull("reportedIssue")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'reportedIssue' to null.");
            } else {
                objProxy.realmSet$reportedIssue((boolean) json.getBoolean("reportedIssue"));
            }
        }
        // Handled after the scalar keys and before attachments, in the same clear-then-append way
        // as the other lists; each element must be a JSON object.
        if (json.has("mentions")) {
            if (json.isNull("mentions")) {
                objProxy.realmSet$mentions(null);
            } else {
                objProxy.realmGet$mentions().clear();
                JSONArray array = json.getJSONArray("mentions");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.valvarel.genieplanner.data.entities.Mention mentionObj = com_valvarel_genieplanner_data_entities_MentionRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$mentions().add(mentionObj);
                }
            }
        }
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    com.valvarel.genieplanner.data.entities.Attachment attachmentObj = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    objProxy.realmGet$attachments().add(attachmentObj);
                }
            }
        }
        // Returns the managed object created above, with every present JSON key applied.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into a plain unmanaged BeatContents and then copies
     * the whole graph into the Realm at the end. Keys are handled in whatever order they arrive,
     * and unknown keys are skipped. A repeated key overwrites the earlier value, and for lists the
     * second occurrence installs a new empty list before reading its array.
     */
    @SuppressWarnings("cast")
    public static com.valvarel.genieplanner.data.entities.BeatContents createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        final com.valvarel.genieplanner.data.entities.BeatContents obj = new com.valvarel.genieplanner.data.entities.BeatContents();
        final com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("name")) {
                // peek decides between a value and a null. For null, skipValue must consume the
                // token before the setter runs; otherwise the reader would still be on the null
                // when the loop reads the next name.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$name((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$name(null);
                }
            } else     if (name.equals("tags")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tags((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tags(null);
                }
            } else     if (name.equals("tagsAdded")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsAdded((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsAdded(null);
                }
            } else     if (name.equals("tagsRemoved")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tagsRemoved((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tagsRemoved(null);
                }
            } else     if (name.equals("action")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$action((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$action(null);
                }
            } else     if (name.equals("changedMap")) {
                // A JSON null for the list sets it to null on the unmanaged object. Otherwise a
                // new empty RealmList is installed and each array element is parsed by the child's
                // createUsingJsonStream, which must consume exactly one element so that hasNext
                // and endArray stay in step.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$changedMap(null);
                } else {
                    objProxy.realmSet$changedMap(new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$changedMap().add(item);
                    }
                    reader.endArray();
                }
            } else     if (name.equals("changesMap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$changesMap(null);
                } else {
                    objProxy.realmSet$changesMap(new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$changesMap().add(item);
                    }
                    reader.endArray();
                }
            } else     if (name.equals("changedDependencies")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$changedDependencies(null);
                } else {
                    objProxy.realmSet$changedDependencies(new RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valvarel.genieplanner.data.entities.DependencyChanges item = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$changedDependencies().add(item);
                    }
                    reader.endArray();
                }
            } else     if (name.equals("actorEmail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actorEmail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actorEmail(null);
                }
            } else     if (name.equals("actorFullName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$actorFullName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$actorFullName(null);
                }
            } else     if (name.equals("assignedMemberId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong reads the number, which is then boxed to Long for the setter; a
                    // JSON null is consumed and becomes a null assignedMemberId.
                    objProxy.realmSet$assignedMemberId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedMemberId(null);
                }
            } else     if (name.equals("assignedUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assignedUserId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedUserId(null);
                }
            } else     if (name.equals("dateChange")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dateChange((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dateChange(null);
                }
            } else     if (name.equals("nameChange")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$nameChange((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$nameChange(null);
                }
            } else     if (name.equals("sender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$sender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$sender(null);
                }
            } else     if (name.equals("senderType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$senderType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$senderType(null);
                }
            } else     if (name.equals("reportComment")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reportComment((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reportComment(null);
                }
            } else     if (name.equals("requestToUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$requestToUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$requestToUserName(null);
                }
            } else     if (name.equals("commentText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$commentText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$commentText(null);
                }
            } else     if (name.equals("assignedUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$assignedUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$assignedUserName(null);
                }
            } else     if (name.equals("attachmentFileName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$attachmentFileName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$attachmentFileName(null);
                }
            } else     if (name.equals("progress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$progress((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$progress(null);
                }
            } else     if (name.equals("customUnitNumberProgress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customUnitNumberProgress((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customUnitNumberProgress(null);
                }
            } else     if (name.equals("customReportUnitName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$customReportUnitName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$customReportUnitName(null);
                }
            } else     if (name.equals("reportedProgress")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$reportedProgress((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$reportedProgress(null);
                }
            } else     if (name.equals("oldName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$oldName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$oldName(null);
                }
            } else     if (name.equals("invitedUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invitedUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invitedUserName(null);
                }
            } else     if (name.equals("invitedUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invitedUserId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invitedUserId(null);
                }
            } else     if (name.equals("invitedUserEmail")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$invitedUserEmail((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$invitedUserEmail(null);
                }
            } else     if (name.equals("schedulingType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$schedulingType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$schedulingType(null);
                }
            } else     if (name.equals("reportedIssue")) {
                // The null token is consumed before throwing, but the exception still ends the
                // parse; no object is copied into the Realm because copyToRealm at the end is
                // never reached.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'reportedIssue' to null.");
                } else {
                    objProxy.realmSet$reportedIssue((boolean) reader.nextBoolean());
                }
            } else     if (name.equals("mentions")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$mentions(null);
                } else {
                    objProxy.realmSet$mentions(new RealmList<com.valvarel.genieplanner.data.entities.Mention>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valvarel.genieplanner.data.entities.Mention item = com_valvarel_genieplanner_data_entities_MentionRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$mentions().add(item);
                    }
                    reader.endArray();
                }
            } else     if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    objProxy.realmSet$attachments(new RealmList<com.valvarel.genieplanner.data.entities.Attachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valvarel.genieplanner.data.entities.Attachment item = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Names that match no property are skipped along with their whole value, including
                // nested objects or arrays, so unknown keys do not break the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        // endObject must run first to consume the closing brace. copyToRealm then copies the
        // unmanaged object into the Realm and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy over an existing row. It fills the thread-local context with the Realm, row
     * and column info, with acceptDefaultValue false and no excluded fields, then constructs the
     * proxy, whose injection reads that context. Clearing the context afterwards keeps a later
     * construction on this thread from picking up this row.
     */
    private static com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.BeatContents.class), false, Collections.<String> emptyList());
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy obj = new com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns an object managed by realm that corresponds to object. A proxy of a Realm on another
     * thread throws IllegalArgumentException. A proxy already in a Realm with the same path is
     * returned as is. Otherwise the cache is consulted before anything is copied.
     */
    public static com.valvarel.genieplanner.data.entities.BeatContents copyOrUpdate(Realm realm, BeatContentsColumnInfo columnInfo, com.valvarel.genieplanner.data.entities.BeatContents object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Thread ids are compared before paths, so an object from another thread is
                // rejected even when it belongs to the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file on the same thread means the object already lives here; an object from
                // a Realm with a different path falls through and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the copy made earlier in the same operation, so an object reached
        // twice in one graph maps to a single new row.
        RealmModel realmObject = (RealmModel) cache.get(object);
        if (realmObject != null) {
            return (com.valvarel.genieplanner.data.entities.BeatContents) realmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject: scalar values first through OsObjectBuilder, then the
     * proxy, then the five link lists. The update flag is only passed to the child proxies'
     * copyOrUpdate; with no primary key, this method always creates a row.
     */
    public static com.valvarel.genieplanner.data.entities.BeatContents copy(Realm realm, BeatContentsColumnInfo columnInfo, com.valvarel.genieplanner.data.entities.BeatContents newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.valvarel.genieplanner.data.entities.BeatContents) cachedRealmObject;
        }

        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface realmObjectSource = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) newObject;

        Table table = realm.getTable(com.valvarel.genieplanner.data.entities.BeatContents.class);
        // maxColumnIndexValue comes from the column info passed in, which must match this Realm's
        // schema. The flags go to the builder as they are.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.nameIndex, realmObjectSource.realmGet$name());
        // Every scalar goes into the builder, nulls included, so the new row receives exactly the
        // source's values and no construction-time defaults.
        builder.addString(columnInfo.tagsIndex, realmObjectSource.realmGet$tags());
        builder.addString(columnInfo.tagsAddedIndex, realmObjectSource.realmGet$tagsAdded());
        builder.addString(columnInfo.tagsRemovedIndex, realmObjectSource.realmGet$tagsRemoved());
        builder.addString(columnInfo.actionIndex, realmObjectSource.realmGet$action());
        builder.addString(columnInfo.actorEmailIndex, realmObjectSource.realmGet$actorEmail());
        builder.addString(columnInfo.actorFullNameIndex, realmObjectSource.realmGet$actorFullName());
        builder.addInteger(columnInfo.assignedMemberIdIndex, realmObjectSource.realmGet$assignedMemberId());
        builder.addInteger(columnInfo.assignedUserIdIndex, realmObjectSource.realmGet$assignedUserId());
        builder.addBoolean(columnInfo.dateChangeIndex, realmObjectSource.realmGet$dateChange());
        builder.addBoolean(columnInfo.nameChangeIndex, realmObjectSource.realmGet$nameChange());
        builder.addString(columnInfo.senderIndex, realmObjectSource.realmGet$sender());
        builder.addString(columnInfo.senderTypeIndex, realmObjectSource.realmGet$senderType());
        builder.addString(columnInfo.reportCommentIndex, realmObjectSource.realmGet$reportComment());
        builder.addString(columnInfo.requestToUserNameIndex, realmObjectSource.realmGet$requestToUserName());
        builder.addString(columnInfo.commentTextIndex, realmObjectSource.realmGet$commentText());
        builder.addString(columnInfo.assignedUserNameIndex, realmObjectSource.realmGet$assignedUserName());
        builder.addString(columnInfo.attachmentFileNameIndex, realmObjectSource.realmGet$attachmentFileName());
        builder.addDouble(columnInfo.progressIndex, realmObjectSource.realmGet$progress());
        builder.addDouble(columnInfo.customUnitNumberProgressIndex, realmObjectSource.realmGet$customUnitNumberProgress());
        builder.addString(columnInfo.customReportUnitNameIndex, realmObjectSource.realmGet$customReportUnitName());
        builder.addDouble(columnInfo.reportedProgressIndex, realmObjectSource.realmGet$reportedProgress());
        builder.addString(columnInfo.oldNameIndex, realmObjectSource.realmGet$oldName());
        builder.addString(columnInfo.invitedUserNameIndex, realmObjectSource.realmGet$invitedUserName());
        builder.addInteger(columnInfo.invitedUserIdIndex, realmObjectSource.realmGet$invitedUserId());
        builder.addString(columnInfo.invitedUserEmailIndex, realmObjectSource.realmGet$invitedUserEmail());
        builder.addString(columnInfo.schedulingTypeIndex, realmObjectSource.realmGet$schedulingType());
        // reportedIssue is a primitive and is always written; there is no null case to pass along.
        builder.addBoolean(columnInfo.reportedIssueIndex, realmObjectSource.realmGet$reportedIssue());

        // Create the underlying object and cache it before setting any object/objectlist references
        UncheckedRow row = builder.createNewObject();
        // newProxyInstance wraps the new row without accepting default values, so constructing the
        // proxy cannot overwrite anything the builder just stored.
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Registering the copy before the lists are filled breaks cycles. If a child's copy leads
        // back to newObject, the cache returns realmObjectCopy instead of starting a second row.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapList = realmObjectSource.realmGet$changedMap();
        // A null source list is skipped and the new row's list stays empty. Otherwise the target
        // list is cleared and each item is linked in source order.
        if (changedMapList != null) {
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapRealmList = realmObjectCopy.realmGet$changedMap();
            changedMapRealmList.clear();
            for (int i = 0; i < changedMapList.size(); i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem = changedMapList.get(i);
                // An item already copied in this operation is linked to its existing copy. For
                // example, the same StringStringMap appearing twice in the list links one row
                // twice instead of creating two rows.
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap cacheitem = (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap) cache.get(changedMapItem);
                if (cacheitem != null) {
                    changedMapRealmList.add(cacheitem);
                } else {
                    // Uncached items are copied by the child proxy's copyOrUpdate, using that
                    // child's own column info from the schema and the same cache and flags.
                    changedMapRealmList.add(com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.copyOrUpdate(realm, (com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.StringStringMapColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap.class), changedMapItem, update, cache, flags));
                }
            }
        }
        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapList = realmObjectSource.realmGet$changesMap();
        if (changesMapList != null) {
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapRealmList = realmObjectCopy.realmGet$changesMap();
            changesMapRealmList.clear();
            for (int i = 0; i < changesMapList.size(); i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem = changesMapList.get(i);
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap cacheitem = (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap) cache.get(changesMapItem);
                if (cacheitem != null) {
                    changesMapRealmList.add(cacheitem);
                } else {
                    changesMapRealmList.add(com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.copyOrUpdate(realm, (com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.StringStringMapColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap.class), changesMapItem, update, cache, flags));
                }
            }
        }
        RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesList = realmObjectSource.realmGet$changedDependencies();
        if (changedDependenciesList != null) {
            RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesRealmList = realmObjectCopy.realmGet$changedDependencies();
            changedDependenciesRealmList.clear();
            for (int i = 0; i < changedDependenciesList.size(); i++) {
                com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem = changedDependenciesList.get(i);
                com.valvarel.genieplanner.data.entities.DependencyChanges cacheitem = (com.valvarel.genieplanner.data.entities.DependencyChanges) cache.get(changedDependenciesItem);
                if (cacheitem != null) {
                    changedDependenciesRealmList.add(cacheitem);
                } else {
                    changedDependenciesRealmList.add(com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.copyOrUpdate(realm, (com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.DependencyChangesColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.DependencyChanges.class), changedDependenciesItem, update, cache, flags));
                }
            }
        }
        RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsList = realmObjectSource.realmGet$mentions();
        if (mentionsList != null) {
            RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsRealmList = realmObjectCopy.realmGet$mentions();
            mentionsRealmList.clear();
            for (int i = 0; i < mentionsList.size(); i++) {
                com.valvarel.genieplanner.data.entities.Mention mentionsItem = mentionsList.get(i);
                com.valvarel.genieplanner.data.entities.Mention cacheitem = (com.valvarel.genieplanner.data.entities.Mention) cache.get(mentionsItem);
                if (cacheitem != null) {
                    mentionsRealmList.add(cacheitem);
                } else {
                    mentionsRealmList.add(com_valvarel_genieplanner_data_entities_MentionRealmProxy.copyOrUpdate(realm, (com_valvarel_genieplanner_data_entities_MentionRealmProxy.MentionColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.Mention.class), mentionsItem, update, cache, flags));
                }
            }
        }
        RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsRealmList = realmObjectCopy.realmGet$attachments();
            attachmentsRealmList.clear();
            for (int i = 0; i < attachmentsList.size(); i++) {
                com.valvarel.genieplanner.data.entities.Attachment attachmentsItem = attachmentsList.get(i);
                com.valvarel.genieplanner.data.entities.Attachment cacheitem = (com.valvarel.genieplanner.data.entities.Attachment) cache.get(attachmentsItem);
                if (cacheitem != null) {
                    attachmentsRealmList.add(cacheitem);
                } else {
                    attachmentsRealmList.add(com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.copyOrUpdate(realm, (com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.Attachment.class), attachmentsItem, update, cache, flags));
                }
            }
        }

        // The returned proxy is also the value cached for newObject.
        return realmObjectCopy;
    }

    /**
     * Writes object into a new row with direct native table calls and returns the row key. An
     * object that is already managed by a Realm with the same path is not written; its existing
     * key is returned. Null scalars are left unwritten, and each link list is appended item by
     * item.
     */
    public static long insert(Realm realm, com.valvarel.genieplanner.data.entities.BeatContents object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.valvarel.genieplanner.data.entities.BeatContents.class);
        long tableNativePtr = table.getNativePtr();
        BeatContentsColumnInfo columnInfo = (BeatContentsColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.BeatContents.class);
        // The row is created and cached before any field is written, so a child that links back to
        // this object while being inserted finds this key instead of inserting again.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) object;
        String realmGet$name = objProxy.realmGet$name();
        // insert writes only non-null values; a null leaves the column as the new row holds it,
        // with no explicit setNull.
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        }
        String realmGet$tags = objProxy.realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, objKey, realmGet$tags, false);
        }
        String realmGet$tagsAdded = objProxy.realmGet$tagsAdded();
        if (realmGet$tagsAdded != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsAddedIndex, objKey, realmGet$tagsAdded, false);
        }
        String realmGet$tagsRemoved = objProxy.realmGet$tagsRemoved();
        if (realmGet$tagsRemoved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, realmGet$tagsRemoved, false);
        }
        String realmGet$action = objProxy.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, objKey, realmGet$action, false);
        }

        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapList = objProxy.realmGet$changedMap();
        if (changedMapList != null) {
            // The OsList is opened on the freshly created row, whose list starts empty, so addRow
            // alone builds the list in source order.
            OsList changedMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedMapIndex);
            for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem : changedMapList) {
                // Each item's key comes from the cache when the item was already inserted in this
                // operation; otherwise the child's insert adds it and caches its key. Listing the
                // same object twice appends its one key twice.
                Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                if (cacheItemIndexchangedMap == null) {
                    cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, changedMapItem, cache);
                }
                changedMapOsList.addRow(cacheItemIndexchangedMap);
            }
        }

        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapList = objProxy.realmGet$changesMap();
        if (changesMapList != null) {
            OsList changesMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changesMapIndex);
            for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem : changesMapList) {
                Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                if (cacheItemIndexchangesMap == null) {
                    cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, changesMapItem, cache);
                }
                changesMapOsList.addRow(cacheItemIndexchangesMap);
            }
        }

        RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesList = objProxy.realmGet$changedDependencies();
        if (changedDependenciesList != null) {
            OsList changedDependenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedDependenciesIndex);
            for (com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem : changedDependenciesList) {
                Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                if (cacheItemIndexchangedDependencies == null) {
                    cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insert(realm, changedDependenciesItem, cache);
                }
                changedDependenciesOsList.addRow(cacheItemIndexchangedDependencies);
            }
        }

        String realmGet$actorEmail = objProxy.realmGet$actorEmail();
        if (realmGet$actorEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actorEmailIndex, objKey, realmGet$actorEmail, false);
        }
        String realmGet$actorFullName = objProxy.realmGet$actorFullName();
        if (realmGet$actorFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actorFullNameIndex, objKey, realmGet$actorFullName, false);
        }
        Long realmGet$assignedMemberId = objProxy.realmGet$assignedMemberId();
        if (realmGet$assignedMemberId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, realmGet$assignedMemberId, false);
        }
        Long realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, realmGet$assignedUserId, false);
        }
        Boolean realmGet$dateChange = objProxy.realmGet$dateChange();
        if (realmGet$dateChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.dateChangeIndex, objKey, realmGet$dateChange, false);
        }
        Boolean realmGet$nameChange = objProxy.realmGet$nameChange();
        if (realmGet$nameChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.nameChangeIndex, objKey, realmGet$nameChange, false);
        }
        String realmGet$sender = objProxy.realmGet$sender();
        if (realmGet$sender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, objKey, realmGet$sender, false);
        }
        String realmGet$senderType = objProxy.realmGet$senderType();
        if (realmGet$senderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderTypeIndex, objKey, realmGet$senderType, false);
        }
        String realmGet$reportComment = objProxy.realmGet$reportComment();
        if (realmGet$reportComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportCommentIndex, objKey, realmGet$reportComment, false);
        }
        String realmGet$requestToUserName = objProxy.realmGet$requestToUserName();
        if (realmGet$requestToUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, realmGet$requestToUserName, false);
        }
        String realmGet$commentText = objProxy.realmGet$commentText();
        if (realmGet$commentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, objKey, realmGet$commentText, false);
        }
        String realmGet$assignedUserName = objProxy.realmGet$assignedUserName();
        if (realmGet$assignedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, realmGet$assignedUserName, false);
        }
        String realmGet$attachmentFileName = objProxy.realmGet$attachmentFileName();
        if (realmGet$attachmentFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, realmGet$attachmentFileName, false);
        }
        Double realmGet$progress = objProxy.realmGet$progress();
        if (realmGet$progress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.progressIndex, objKey, realmGet$progress, false);
        }
        Double realmGet$customUnitNumberProgress = objProxy.realmGet$customUnitNumberProgress();
        if (realmGet$customUnitNumberProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, realmGet$customUnitNumberProgress, false);
        }
        String realmGet$customReportUnitName = objProxy.realmGet$customReportUnitName();
        if (realmGet$customReportUnitName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, realmGet$customReportUnitName, false);
        }
        Double realmGet$reportedProgress = objProxy.realmGet$reportedProgress();
        if (realmGet$reportedProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.reportedProgressIndex, objKey, realmGet$reportedProgress, false);
        }
        String realmGet$oldName = objProxy.realmGet$oldName();
        if (realmGet$oldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oldNameIndex, objKey, realmGet$oldName, false);
        }
        String realmGet$invitedUserName = objProxy.realmGet$invitedUserName();
        if (realmGet$invitedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, realmGet$invitedUserName, false);
        }
        Long realmGet$invitedUserId = objProxy.realmGet$invitedUserId();
        if (realmGet$invitedUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, realmGet$invitedUserId, false);
        }
        String realmGet$invitedUserEmail = objProxy.realmGet$invitedUserEmail();
        if (realmGet$invitedUserEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, realmGet$invitedUserEmail, false);
        }
        String realmGet$schedulingType = objProxy.realmGet$schedulingType();
        if (realmGet$schedulingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, realmGet$schedulingType, false);
        }
        // Written unconditionally because reportedIssue is a primitive and the column is required.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedIssueIndex, objKey, objProxy.realmGet$reportedIssue(), false);

        RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsList = objProxy.realmGet$mentions();
        if (mentionsList != null) {
            OsList mentionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mentionsIndex);
            for (com.valvarel.genieplanner.data.entities.Mention mentionsItem : mentionsList) {
                Long cacheItemIndexmentions = cache.get(mentionsItem);
                if (cacheItemIndexmentions == null) {
                    cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insert(realm, mentionsItem, cache);
                }
                mentionsOsList.addRow(cacheItemIndexmentions);
            }
        }

        RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsList = objProxy.realmGet$attachments();
        if (attachmentsList != null) {
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsIndex);
            for (com.valvarel.genieplanner.data.entities.Attachment attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }

        // The same key was cached for object when the row was created.
        return objKey;
    }

    /**
     * Inserts a batch of BeatContents. The table pointer and column info are fetched once for the
     * whole batch, and objects already in the cache are skipped, so an object repeated in the
     * iterator or reached earlier through a link is written once. Keys are not returned; callers
     * read them from cache. Each element must be a BeatContents or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.valvarel.genieplanner.data.entities.BeatContents.class);
        long tableNativePtr = table.getNativePtr();
        BeatContentsColumnInfo columnInfo = (BeatContentsColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.BeatContents.class);
        while (objects.hasNext()) {
            com.valvarel.genieplanner.data.entities.BeatContents object = (com.valvarel.genieplanner.data.entities.BeatContents) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from a Realm with the same path is recorded with its existing
                // row key and skipped, so later links to it point at that row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets a new row, and the row is cached before its fields
                // are written, for the same cycle reason as the single insert.
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) object;
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                }
                String realmGet$tags = objProxy.realmGet$tags();
                if (realmGet$tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, objKey, realmGet$tags, false);
                }
                String realmGet$tagsAdded = objProxy.realmGet$tagsAdded();
                if (realmGet$tagsAdded != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsAddedIndex, objKey, realmGet$tagsAdded, false);
                }
                String realmGet$tagsRemoved = objProxy.realmGet$tagsRemoved();
                if (realmGet$tagsRemoved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, realmGet$tagsRemoved, false);
                }
                String realmGet$action = objProxy.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, objKey, realmGet$action, false);
                }

                RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapList = objProxy.realmGet$changedMap();
                if (changedMapList != null) {
                    OsList changedMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedMapIndex);
                    for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem : changedMapList) {
                        Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                        if (cacheItemIndexchangedMap == null) {
                            cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, changedMapItem, cache);
                        }
                        changedMapOsList.addRow(cacheItemIndexchangedMap);
                    }
                }

                RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapList = objProxy.realmGet$changesMap();
                if (changesMapList != null) {
                    OsList changesMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changesMapIndex);
                    for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem : changesMapList) {
                        Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                        if (cacheItemIndexchangesMap == null) {
                            cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insert(realm, changesMapItem, cache);
                        }
                        changesMapOsList.addRow(cacheItemIndexchangesMap);
                    }
                }

                RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesList = objProxy.realmGet$changedDependencies();
                if (changedDependenciesList != null) {
                    OsList changedDependenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedDependenciesIndex);
                    for (com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem : changedDependenciesList) {
                        Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                        if (cacheItemIndexchangedDependencies == null) {
                            cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insert(realm, changedDependenciesItem, cache);
                        }
                        changedDependenciesOsList.addRow(cacheItemIndexchangedDependencies);
                    }
                }

                String realmGet$actorEmail = objProxy.realmGet$actorEmail();
                if (realmGet$actorEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actorEmailIndex, objKey, realmGet$actorEmail, false);
                }
                String realmGet$actorFullName = objProxy.realmGet$actorFullName();
                if (realmGet$actorFullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actorFullNameIndex, objKey, realmGet$actorFullName, false);
                }
                Long realmGet$assignedMemberId = objProxy.realmGet$assignedMemberId();
                if (realmGet$assignedMemberId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, realmGet$assignedMemberId, false);
                }
                Long realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
                if (realmGet$assignedUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, realmGet$assignedUserId, false);
                }
                Boolean realmGet$dateChange = objProxy.realmGet$dateChange();
                if (realmGet$dateChange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.dateChangeIndex, objKey, realmGet$dateChange, false);
                }
                Boolean realmGet$nameChange = objProxy.realmGet$nameChange();
                if (realmGet$nameChange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.nameChangeIndex, objKey, realmGet$nameChange, false);
                }
                String realmGet$sender = objProxy.realmGet$sender();
                if (realmGet$sender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, objKey, realmGet$sender, false);
                }
                String realmGet$senderType = objProxy.realmGet$senderType();
                if (realmGet$senderType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderTypeIndex, objKey, realmGet$senderType, false);
                }
                String realmGet$reportComment = objProxy.realmGet$reportComment();
                if (realmGet$reportComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportCommentIndex, objKey, realmGet$reportComment, false);
                }
                String realmGet$requestToUserName = objProxy.realmGet$requestToUserName();
                if (realmGet$requestToUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, realmGet$requestToUserName, false);
                }
                String realmGet$commentText = objProxy.realmGet$commentText();
                if (realmGet$commentText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, objKey, realmGet$commentText, false);
                }
                String realmGet$assignedUserName = objProxy.realmGet$assignedUserName();
                if (realmGet$assignedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, realmGet$assignedUserName, false);
                }
                String realmGet$attachmentFileName = objProxy.realmGet$attachmentFileName();
                if (realmGet$attachmentFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, realmGet$attachmentFileName, false);
                }
                Double realmGet$progress = objProxy.realmGet$progress();
                if (realmGet$progress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.progressIndex, objKey, realmGet$progress, false);
                }
                Double realmGet$customUnitNumberProgress = objProxy.realmGet$customUnitNumberProgress();
                if (realmGet$customUnitNumberProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, realmGet$customUnitNumberProgress, false);
                }
                String realmGet$customReportUnitName = objProxy.realmGet$customReportUnitName();
                if (realmGet$customReportUnitName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, realmGet$customReportUnitName, false);
                }
                Double realmGet$reportedProgress = objProxy.realmGet$reportedProgress();
                if (realmGet$reportedProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.reportedProgressIndex, objKey, realmGet$reportedProgress, false);
                }
                String realmGet$oldName = objProxy.realmGet$oldName();
                if (realmGet$oldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oldNameIndex, objKey, realmGet$oldName, false);
                }
                String realmGet$invitedUserName = objProxy.realmGet$invitedUserName();
                if (realmGet$invitedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, realmGet$invitedUserName, false);
                }
                Long realmGet$invitedUserId = objProxy.realmGet$invitedUserId();
                if (realmGet$invitedUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, realmGet$invitedUserId, false);
                }
                String realmGet$invitedUserEmail = objProxy.realmGet$invitedUserEmail();
                if (realmGet$invitedUserEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, realmGet$invitedUserEmail, false);
                }
                String realmGet$schedulingType = objProxy.realmGet$schedulingType();
                if (realmGet$schedulingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, realmGet$schedulingType, false);
                }
                // reportedIssue is always written for each batch entry, whatever the other columns
                // hold.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedIssueIndex, objKey, objProxy.realmGet$reportedIssue(), false);

                RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsList = objProxy.realmGet$mentions();
                if (mentionsList != null) {
                    OsList mentionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mentionsIndex);
                    for (com.valvarel.genieplanner.data.entities.Mention mentionsItem : mentionsList) {
                        Long cacheItemIndexmentions = cache.get(mentionsItem);
                        if (cacheItemIndexmentions == null) {
                            cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insert(realm, mentionsItem, cache);
                        }
                        mentionsOsList.addRow(cacheItemIndexmentions);
                    }
                }

                RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsList = objProxy.realmGet$attachments();
                if (attachmentsList != null) {
                    OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsIndex);
                    for (com.valvarel.genieplanner.data.entities.Attachment attachmentsItem : attachmentsList) {
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheItemIndexattachments);
                    }
                }

            }
        }
    }

    /**
     * Writes object into a new row and returns its key. Unlike insert, it writes an explicit null
     * for every null scalar and rewrites each link list through the size-matched update. The row
     * always comes from OsObject.createRow, since the table has no primary key to match against;
     * an object already managed at the same path is returned untouched.
     */
    public static long insertOrUpdate(Realm realm, com.valvarel.genieplanner.data.entities.BeatContents object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.valvarel.genieplanner.data.entities.BeatContents.class);
        long tableNativePtr = table.getNativePtr();
        BeatContentsColumnInfo columnInfo = (BeatContentsColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.BeatContents.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) object;
        String realmGet$name = objProxy.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
        } else {
            // Writing null explicitly, instead of skipping as insert does, leaves no column
            // holding anything other than the source's value.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
        }
        String realmGet$tags = objProxy.realmGet$tags();
        if (realmGet$tags != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, objKey, realmGet$tags, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, objKey, false);
        }
        String realmGet$tagsAdded = objProxy.realmGet$tagsAdded();
        if (realmGet$tagsAdded != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsAddedIndex, objKey, realmGet$tagsAdded, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsAddedIndex, objKey, false);
        }
        String realmGet$tagsRemoved = objProxy.realmGet$tagsRemoved();
        if (realmGet$tagsRemoved != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, realmGet$tagsRemoved, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, false);
        }
        String realmGet$action = objProxy.realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, objKey, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, objKey, false);
        }

        // The OsList belongs to the row just created, so its size is 0.
        OsList changedMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedMapIndex);
        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapList = objProxy.realmGet$changedMap();
        // On a new row the equal-size branch is taken only when the source list is also empty, and
        // then the loop runs zero times. For example, a source list of 2 takes the other branch:
        // removeAll on the empty list, then two addRow calls.
        if (changedMapList != null && changedMapList.size() == changedMapOsList.size()) {
            // Same length: overwrite each row in place
            int objects = changedMapList.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem = changedMapList.get(i);
                Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                if (cacheItemIndexchangedMap == null) {
                    // Cached items reuse their key; uncached ones go through the child's
                    // insertOrUpdate, which caches them in turn.
                    cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changedMapItem, cache);
                }
                changedMapOsList.setRow(i, cacheItemIndexchangedMap);
            }
        } else {
            // With a null source list, this removeAll still runs, so the result is an empty list
            // rather than leaving stored links behind.
            changedMapOsList.removeAll();
            if (changedMapList != null) {
                for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem : changedMapList) {
                    Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                    if (cacheItemIndexchangedMap == null) {
                        cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changedMapItem, cache);
                    }
                    changedMapOsList.addRow(cacheItemIndexchangedMap);
                }
            }
        }

        OsList changesMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changesMapIndex);
        RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapList = objProxy.realmGet$changesMap();
        if (changesMapList != null && changesMapList.size() == changesMapOsList.size()) {
            // Same length: overwrite each row in place
            int objects = changesMapList.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem = changesMapList.get(i);
                Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                if (cacheItemIndexchangesMap == null) {
                    cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changesMapItem, cache);
                }
                changesMapOsList.setRow(i, cacheItemIndexchangesMap);
            }
        } else {
            changesMapOsList.removeAll();
            if (changesMapList != null) {
                for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem : changesMapList) {
                    Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                    if (cacheItemIndexchangesMap == null) {
                        cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changesMapItem, cache);
                    }
                    changesMapOsList.addRow(cacheItemIndexchangesMap);
                }
            }
        }

        OsList changedDependenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedDependenciesIndex);
        RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesList = objProxy.realmGet$changedDependencies();
        if (changedDependenciesList != null && changedDependenciesList.size() == changedDependenciesOsList.size()) {
            // Same length: overwrite each row in place
            int objects = changedDependenciesList.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem = changedDependenciesList.get(i);
                Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                if (cacheItemIndexchangedDependencies == null) {
                    cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, changedDependenciesItem, cache);
                }
                changedDependenciesOsList.setRow(i, cacheItemIndexchangedDependencies);
            }
        } else {
            changedDependenciesOsList.removeAll();
            if (changedDependenciesList != null) {
                for (com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem : changedDependenciesList) {
                    Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                    if (cacheItemIndexchangedDependencies == null) {
                        cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, changedDependenciesItem, cache);
                    }
                    changedDependenciesOsList.addRow(cacheItemIndexchangedDependencies);
                }
            }
        }

        String realmGet$actorEmail = objProxy.realmGet$actorEmail();
        if (realmGet$actorEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actorEmailIndex, objKey, realmGet$actorEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actorEmailIndex, objKey, false);
        }
        String realmGet$actorFullName = objProxy.realmGet$actorFullName();
        if (realmGet$actorFullName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actorFullNameIndex, objKey, realmGet$actorFullName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actorFullNameIndex, objKey, false);
        }
        Long realmGet$assignedMemberId = objProxy.realmGet$assignedMemberId();
        if (realmGet$assignedMemberId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, realmGet$assignedMemberId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, false);
        }
        Long realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
        if (realmGet$assignedUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, realmGet$assignedUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, false);
        }
        Boolean realmGet$dateChange = objProxy.realmGet$dateChange();
        if (realmGet$dateChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.dateChangeIndex, objKey, realmGet$dateChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateChangeIndex, objKey, false);
        }
        Boolean realmGet$nameChange = objProxy.realmGet$nameChange();
        if (realmGet$nameChange != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.nameChangeIndex, objKey, realmGet$nameChange, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameChangeIndex, objKey, false);
        }
        String realmGet$sender = objProxy.realmGet$sender();
        if (realmGet$sender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, objKey, realmGet$sender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderIndex, objKey, false);
        }
        String realmGet$senderType = objProxy.realmGet$senderType();
        if (realmGet$senderType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderTypeIndex, objKey, realmGet$senderType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderTypeIndex, objKey, false);
        }
        String realmGet$reportComment = objProxy.realmGet$reportComment();
        if (realmGet$reportComment != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportCommentIndex, objKey, realmGet$reportComment, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportCommentIndex, objKey, false);
        }
        String realmGet$requestToUserName = objProxy.realmGet$requestToUserName();
        if (realmGet$requestToUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, realmGet$requestToUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, false);
        }
        String realmGet$commentText = objProxy.realmGet$commentText();
        if (realmGet$commentText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, objKey, realmGet$commentText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.commentTextIndex, objKey, false);
        }
        String realmGet$assignedUserName = objProxy.realmGet$assignedUserName();
        if (realmGet$assignedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, realmGet$assignedUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, false);
        }
        String realmGet$attachmentFileName = objProxy.realmGet$attachmentFileName();
        if (realmGet$attachmentFileName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, realmGet$attachmentFileName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, false);
        }
        Double realmGet$progress = objProxy.realmGet$progress();
        if (realmGet$progress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.progressIndex, objKey, realmGet$progress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.progressIndex, objKey, false);
        }
        Double realmGet$customUnitNumberProgress = objProxy.realmGet$customUnitNumberProgress();
        if (realmGet$customUnitNumberProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, realmGet$customUnitNumberProgress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, false);
        }
        String realmGet$customReportUnitName = objProxy.realmGet$customReportUnitName();
        if (realmGet$customReportUnitName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, realmGet$customReportUnitName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, false);
        }
        Double realmGet$reportedProgress = objProxy.realmGet$reportedProgress();
        if (realmGet$reportedProgress != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.reportedProgressIndex, objKey, realmGet$reportedProgress, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportedProgressIndex, objKey, false);
        }
        String realmGet$oldName = objProxy.realmGet$oldName();
        if (realmGet$oldName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.oldNameIndex, objKey, realmGet$oldName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.oldNameIndex, objKey, false);
        }
        String realmGet$invitedUserName = objProxy.realmGet$invitedUserName();
        if (realmGet$invitedUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, realmGet$invitedUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, false);
        }
        Long realmGet$invitedUserId = objProxy.realmGet$invitedUserId();
        if (realmGet$invitedUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, realmGet$invitedUserId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, false);
        }
        String realmGet$invitedUserEmail = objProxy.realmGet$invitedUserEmail();
        if (realmGet$invitedUserEmail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, realmGet$invitedUserEmail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, false);
        }
        String realmGet$schedulingType = objProxy.realmGet$schedulingType();
        if (realmGet$schedulingType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, realmGet$schedulingType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, false);
        }
        // Always written; reportedIssue cannot be null.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedIssueIndex, objKey, objProxy.realmGet$reportedIssue(), false);

        OsList mentionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mentionsIndex);
        RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsList = objProxy.realmGet$mentions();
        if (mentionsList != null && mentionsList.size() == mentionsOsList.size()) {
            // Same length: overwrite each row in place
            int objects = mentionsList.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Mention mentionsItem = mentionsList.get(i);
                Long cacheItemIndexmentions = cache.get(mentionsItem);
                if (cacheItemIndexmentions == null) {
                    cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, mentionsItem, cache);
                }
                mentionsOsList.setRow(i, cacheItemIndexmentions);
            }
        } else {
            mentionsOsList.removeAll();
            if (mentionsList != null) {
                for (com.valvarel.genieplanner.data.entities.Mention mentionsItem : mentionsList) {
                    Long cacheItemIndexmentions = cache.get(mentionsItem);
                    if (cacheItemIndexmentions == null) {
                        cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, mentionsItem, cache);
                    }
                    mentionsOsList.addRow(cacheItemIndexmentions);
                }
            }
        }

        OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsIndex);
        RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsList = objProxy.realmGet$attachments();
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            // Same length: overwrite each row in place
            int objects = attachmentsList.size();
            for (int i = 0; i < objects; i++) {
                com.valvarel.genieplanner.data.entities.Attachment attachmentsItem = attachmentsList.get(i);
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheItemIndexattachments);
            }
        } else {
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (com.valvarel.genieplanner.data.entities.Attachment attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }

        // Returns the key of the row this call created, or the existing key from the early return.
        return objKey;
    }

    /**
     * Batch form of insertOrUpdate. Table and column info are fetched once, objects already in the
     * cache are skipped, and each new object gets a new row with explicit nulls and size-matched
     * list rewrites. Managed objects with the same Realm path are only recorded with their
     * existing key.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.valvarel.genieplanner.data.entities.BeatContents.class);
        long tableNativePtr = table.getNativePtr();
        BeatContentsColumnInfo columnInfo = (BeatContentsColumnInfo) realm.getSchema().getColumnInfo(com.valvarel.genieplanner.data.entities.BeatContents.class);
        while (objects.hasNext()) {
            com.valvarel.genieplanner.data.entities.BeatContents object = (com.valvarel.genieplanner.data.entities.BeatContents) objects.next();
            if(!cache.containsKey(object)) {
                // The same-path check runs only for objects not yet in the cache; a cached object
                // is skipped entirely, even if it is managed elsewhere.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface objProxy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) object;
                String realmGet$name = objProxy.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, objKey, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, objKey, false);
                }
                String realmGet$tags = objProxy.realmGet$tags();
                if (realmGet$tags != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsIndex, objKey, realmGet$tags, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsIndex, objKey, false);
                }
                String realmGet$tagsAdded = objProxy.realmGet$tagsAdded();
                if (realmGet$tagsAdded != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsAddedIndex, objKey, realmGet$tagsAdded, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsAddedIndex, objKey, false);
                }
                String realmGet$tagsRemoved = objProxy.realmGet$tagsRemoved();
                if (realmGet$tagsRemoved != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, realmGet$tagsRemoved, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tagsRemovedIndex, objKey, false);
                }
                String realmGet$action = objProxy.realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, objKey, realmGet$action, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, objKey, false);
                }

                OsList changedMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedMapIndex);
                RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changedMapList = objProxy.realmGet$changedMap();
                // The fresh row's list is empty, so this branch only does work when both lists are
                // non-empty and equal in length, which cannot happen on a new row.
                if (changedMapList != null && changedMapList.size() == changedMapOsList.size()) {
                    // Same length: overwrite each row in place
                    int objectCount = changedMapList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem = changedMapList.get(i);
                        Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                        if (cacheItemIndexchangedMap == null) {
                            cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changedMapItem, cache);
                        }
                        changedMapOsList.setRow(i, cacheItemIndexchangedMap);
                    }
                } else {
                    changedMapOsList.removeAll();
                    if (changedMapList != null) {
                        for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changedMapItem : changedMapList) {
                            Long cacheItemIndexchangedMap = cache.get(changedMapItem);
                            if (cacheItemIndexchangedMap == null) {
                                cacheItemIndexchangedMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changedMapItem, cache);
                            }
                            changedMapOsList.addRow(cacheItemIndexchangedMap);
                        }
                    }
                }

                OsList changesMapOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changesMapIndex);
                RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> changesMapList = objProxy.realmGet$changesMap();
                if (changesMapList != null && changesMapList.size() == changesMapOsList.size()) {
                    // Same length: overwrite each row in place
                    int objectCount = changesMapList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem = changesMapList.get(i);
                        Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                        if (cacheItemIndexchangesMap == null) {
                            cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changesMapItem, cache);
                        }
                        changesMapOsList.setRow(i, cacheItemIndexchangesMap);
                    }
                } else {
                    changesMapOsList.removeAll();
                    if (changesMapList != null) {
                        for (com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap changesMapItem : changesMapList) {
                            Long cacheItemIndexchangesMap = cache.get(changesMapItem);
                            if (cacheItemIndexchangesMap == null) {
                                cacheItemIndexchangesMap = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.insertOrUpdate(realm, changesMapItem, cache);
                            }
                            changesMapOsList.addRow(cacheItemIndexchangesMap);
                        }
                    }
                }

                OsList changedDependenciesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.changedDependenciesIndex);
                RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> changedDependenciesList = objProxy.realmGet$changedDependencies();
                if (changedDependenciesList != null && changedDependenciesList.size() == changedDependenciesOsList.size()) {
                    // Same length: overwrite each row in place
                    int objectCount = changedDependenciesList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem = changedDependenciesList.get(i);
                        Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                        if (cacheItemIndexchangedDependencies == null) {
                            cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, changedDependenciesItem, cache);
                        }
                        changedDependenciesOsList.setRow(i, cacheItemIndexchangedDependencies);
                    }
                } else {
                    changedDependenciesOsList.removeAll();
                    if (changedDependenciesList != null) {
                        for (com.valvarel.genieplanner.data.entities.DependencyChanges changedDependenciesItem : changedDependenciesList) {
                            Long cacheItemIndexchangedDependencies = cache.get(changedDependenciesItem);
                            if (cacheItemIndexchangedDependencies == null) {
                                cacheItemIndexchangedDependencies = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.insertOrUpdate(realm, changedDependenciesItem, cache);
                            }
                            changedDependenciesOsList.addRow(cacheItemIndexchangedDependencies);
                        }
                    }
                }

                String realmGet$actorEmail = objProxy.realmGet$actorEmail();
                if (realmGet$actorEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actorEmailIndex, objKey, realmGet$actorEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actorEmailIndex, objKey, false);
                }
                String realmGet$actorFullName = objProxy.realmGet$actorFullName();
                if (realmGet$actorFullName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actorFullNameIndex, objKey, realmGet$actorFullName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actorFullNameIndex, objKey, false);
                }
                Long realmGet$assignedMemberId = objProxy.realmGet$assignedMemberId();
                if (realmGet$assignedMemberId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, realmGet$assignedMemberId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignedMemberIdIndex, objKey, false);
                }
                Long realmGet$assignedUserId = objProxy.realmGet$assignedUserId();
                if (realmGet$assignedUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, realmGet$assignedUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserIdIndex, objKey, false);
                }
                Boolean realmGet$dateChange = objProxy.realmGet$dateChange();
                if (realmGet$dateChange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.dateChangeIndex, objKey, realmGet$dateChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateChangeIndex, objKey, false);
                }
                Boolean realmGet$nameChange = objProxy.realmGet$nameChange();
                if (realmGet$nameChange != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.nameChangeIndex, objKey, realmGet$nameChange, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameChangeIndex, objKey, false);
                }
                String realmGet$sender = objProxy.realmGet$sender();
                if (realmGet$sender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderIndex, objKey, realmGet$sender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.senderIndex, objKey, false);
                }
                String realmGet$senderType = objProxy.realmGet$senderType();
                if (realmGet$senderType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.senderTypeIndex, objKey, realmGet$senderType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.senderTypeIndex, objKey, false);
                }
                String realmGet$reportComment = objProxy.realmGet$reportComment();
                if (realmGet$reportComment != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.reportCommentIndex, objKey, realmGet$reportComment, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reportCommentIndex, objKey, false);
                }
                String realmGet$requestToUserName = objProxy.realmGet$requestToUserName();
                if (realmGet$requestToUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, realmGet$requestToUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.requestToUserNameIndex, objKey, false);
                }
                String realmGet$commentText = objProxy.realmGet$commentText();
                if (realmGet$commentText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.commentTextIndex, objKey, realmGet$commentText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.commentTextIndex, objKey, false);
                }
                String realmGet$assignedUserName = objProxy.realmGet$assignedUserName();
                if (realmGet$assignedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, realmGet$assignedUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.assignedUserNameIndex, objKey, false);
                }
                String realmGet$attachmentFileName = objProxy.realmGet$attachmentFileName();
                if (realmGet$attachmentFileName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, realmGet$attachmentFileName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.attachmentFileNameIndex, objKey, false);
                }
                Double realmGet$progress = objProxy.realmGet$progress();
                if (realmGet$progress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.progressIndex, objKey, realmGet$progress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.progressIndex, objKey, false);
                }
                Double realmGet$customUnitNumberProgress = objProxy.realmGet$customUnitNumberProgress();
                if (realmGet$customUnitNumberProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, realmGet$customUnitNumberProgress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customUnitNumberProgressIndex, objKey, false);
                }
                String realmGet$customReportUnitName = objProxy.realmGet$customReportUnitName();
                if (realmGet$customReportUnitName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, realmGet$customReportUnitName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.customReportUnitNameIndex, objKey, false);
                }
                Double realmGet$reportedProgress = objProxy.realmGet$reportedProgress();
                if (realmGet$reportedProgress != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.reportedProgressIndex, objKey, realmGet$reportedProgress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.reportedProgressIndex, objKey, false);
                }
                String realmGet$oldName = objProxy.realmGet$oldName();
                if (realmGet$oldName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.oldNameIndex, objKey, realmGet$oldName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.oldNameIndex, objKey, false);
                }
                String realmGet$invitedUserName = objProxy.realmGet$invitedUserName();
                if (realmGet$invitedUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, realmGet$invitedUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserNameIndex, objKey, false);
                }
                Long realmGet$invitedUserId = objProxy.realmGet$invitedUserId();
                if (realmGet$invitedUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, realmGet$invitedUserId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserIdIndex, objKey, false);
                }
                String realmGet$invitedUserEmail = objProxy.realmGet$invitedUserEmail();
                if (realmGet$invitedUserEmail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, realmGet$invitedUserEmail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.invitedUserEmailIndex, objKey, false);
                }
                String realmGet$schedulingType = objProxy.realmGet$schedulingType();
                if (realmGet$schedulingType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, realmGet$schedulingType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.schedulingTypeIndex, objKey, false);
                }
                // reportedIssue is written for every object in the batch that is not skipped.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.reportedIssueIndex, objKey, objProxy.realmGet$reportedIssue(), false);

                OsList mentionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.mentionsIndex);
                RealmList<com.valvarel.genieplanner.data.entities.Mention> mentionsList = objProxy.realmGet$mentions();
                if (mentionsList != null && mentionsList.size() == mentionsOsList.size()) {
                    // Same length: overwrite each row in place
                    int objectCount = mentionsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.valvarel.genieplanner.data.entities.Mention mentionsItem = mentionsList.get(i);
                        Long cacheItemIndexmentions = cache.get(mentionsItem);
                        if (cacheItemIndexmentions == null) {
                            cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, mentionsItem, cache);
                        }
                        mentionsOsList.setRow(i, cacheItemIndexmentions);
                    }
                } else {
                    mentionsOsList.removeAll();
                    if (mentionsList != null) {
                        for (com.valvarel.genieplanner.data.entities.Mention mentionsItem : mentionsList) {
                            Long cacheItemIndexmentions = cache.get(mentionsItem);
                            if (cacheItemIndexmentions == null) {
                                cacheItemIndexmentions = com_valvarel_genieplanner_data_entities_MentionRealmProxy.insertOrUpdate(realm, mentionsItem, cache);
                            }
                            mentionsOsList.addRow(cacheItemIndexmentions);
                        }
                    }
                }

                OsList attachmentsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.attachmentsIndex);
                RealmList<com.valvarel.genieplanner.data.entities.Attachment> attachmentsList = objProxy.realmGet$attachments();
                if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                    // Same length: overwrite each row in place
                    int objectCount = attachmentsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        com.valvarel.genieplanner.data.entities.Attachment attachmentsItem = attachmentsList.get(i);
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.setRow(i, cacheItemIndexattachments);
                    }
                } else {
                    attachmentsOsList.removeAll();
                    if (attachmentsList != null) {
                        for (com.valvarel.genieplanner.data.entities.Attachment attachmentsItem : attachmentsList) {
                            Long cacheItemIndexattachments = cache.get(attachmentsItem);
                            if (cacheItemIndexattachments == null) {
                                cacheItemIndexattachments = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                            }
                            attachmentsOsList.addRow(cacheItemIndexattachments);
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies a managed object into an unmanaged BeatContents. Scalars are always copied; link
     * lists are copied only while currentDepth is below maxDepth. Depth 0 is the object itself.
     * For example, with maxDepth 1 the lists are filled with children copied at depth 1, and those
     * children's own lists are set to null. A null object or a depth past maxDepth returns null.
     */
    public static com.valvarel.genieplanner.data.entities.BeatContents createDetachedCopy(com.valvarel.genieplanner.data.entities.BeatContents realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This check lets child proxies stop the recursion: a link more than maxDepth levels away
        // becomes null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.valvarel.genieplanner.data.entities.BeatContents unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.valvarel.genieplanner.data.entities.BeatContents)cachedObject.object;
            }
            unmanagedObject = (com.valvarel.genieplanner.data.entities.BeatContents)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new com.valvarel.genieplanner.data.entities.BeatContents();
            // Caching the new object before its lists are copied lets cyclic links resolve to this
            // same unmanaged instance instead of recursing forever.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface unmanagedCopy = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) unmanagedObject;
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface realmSource = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$tags(realmSource.realmGet$tags());
        unmanagedCopy.realmSet$tagsAdded(realmSource.realmGet$tagsAdded());
        unmanagedCopy.realmSet$tagsRemoved(realmSource.realmGet$tagsRemoved());
        unmanagedCopy.realmSet$action(realmSource.realmGet$action());

        // Deep copy of changedMap
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$changedMap(null);
        } else {
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> managedchangedMapList = realmSource.realmGet$changedMap();
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> unmanagedchangedMapList = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>();
            unmanagedCopy.realmSet$changedMap(unmanagedchangedMapList);
            // Children are one level deeper. Because currentDepth is below maxDepth here,
            // nextDepth never passes maxDepth and the depth check alone never makes a child null.
            int nextDepth = currentDepth + 1;
            int size = managedchangedMapList.size();
            for (int i = 0; i < size; i++) {
                // The child proxy's createDetachedCopy shares the same cache, so a StringStringMap
                // linked from several places becomes one unmanaged instance.
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createDetachedCopy(managedchangedMapList.get(i), nextDepth, maxDepth, cache);
                unmanagedchangedMapList.add(item);
            }
        }

        // Deep copy of changesMap
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$changesMap(null);
        } else {
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> managedchangesMapList = realmSource.realmGet$changesMap();
            RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap> unmanagedchangesMapList = new RealmList<com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap>();
            unmanagedCopy.realmSet$changesMap(unmanagedchangesMapList);
            int nextDepth = currentDepth + 1;
            int size = managedchangesMapList.size();
            for (int i = 0; i < size; i++) {
                com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap item = com_valvarel_genieplanner_data_entities_RealmWrappers_StringStringMapRealmProxy.createDetachedCopy(managedchangesMapList.get(i), nextDepth, maxDepth, cache);
                unmanagedchangesMapList.add(item);
            }
        }

        // Deep copy of changedDependencies
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$changedDependencies(null);
        } else {
            RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> manageddependencyChangesList = realmSource.realmGet$changedDependencies();
            RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges> unmanageddependencyChangesList = new RealmList<com.valvarel.genieplanner.data.entities.DependencyChanges>();
            unmanagedCopy.realmSet$changedDependencies(unmanageddependencyChangesList);
            int nextDepth = currentDepth + 1;
            int size = manageddependencyChangesList.size();
            for (int i = 0; i < size; i++) {
                com.valvarel.genieplanner.data.entities.DependencyChanges item = com_valvarel_genieplanner_data_entities_DependencyChangesRealmProxy.createDetachedCopy(manageddependencyChangesList.get(i), nextDepth, maxDepth, cache);
                unmanageddependencyChangesList.add(item);
            }
        }
        unmanagedCopy.realmSet$actorEmail(realmSource.realmGet$actorEmail());
        unmanagedCopy.realmSet$actorFullName(realmSource.realmGet$actorFullName());
        unmanagedCopy.realmSet$assignedMemberId(realmSource.realmGet$assignedMemberId());
        unmanagedCopy.realmSet$assignedUserId(realmSource.realmGet$assignedUserId());
        unmanagedCopy.realmSet$dateChange(realmSource.realmGet$dateChange());
        unmanagedCopy.realmSet$nameChange(realmSource.realmGet$nameChange());
        unmanagedCopy.realmSet$sender(realmSource.realmGet$sender());
        unmanagedCopy.realmSet$senderType(realmSource.realmGet$senderType());
        unmanagedCopy.realmSet$reportComment(realmSource.realmGet$reportComment());
        unmanagedCopy.realmSet$requestToUserName(realmSource.realmGet$requestToUserName());
        unmanagedCopy.realmSet$commentText(realmSource.realmGet$commentText());
        unmanagedCopy.realmSet$assignedUserName(realmSource.realmGet$assignedUserName());
        unmanagedCopy.realmSet$attachmentFileName(realmSource.realmGet$attachmentFileName());
        unmanagedCopy.realmSet$progress(realmSource.realmGet$progress());
        unmanagedCopy.realmSet$customUnitNumberProgress(realmSource.realmGet$customUnitNumberProgress());
        unmanagedCopy.realmSet$customReportUnitName(realmSource.realmGet$customReportUnitName());
        unmanagedCopy.realmSet$reportedProgress(realmSource.realmGet$reportedProgress());
        unmanagedCopy.realmSet$oldName(realmSource.realmGet$oldName());
        unmanagedCopy.realmSet$invitedUserName(realmSource.realmGet$invitedUserName());
        unmanagedCopy.realmSet$invitedUserId(realmSource.realmGet$invitedUserId());
        unmanagedCopy.realmSet$invitedUserEmail(realmSource.realmGet$invitedUserEmail());
        unmanagedCopy.realmSet$schedulingType(realmSource.realmGet$schedulingType());
        // reportedIssue is copied as a primitive; there is no depth rule for scalar properties.
        unmanagedCopy.realmSet$reportedIssue(realmSource.realmGet$reportedIssue());

        // Deep copy of mentions
        if (currentDepth == maxDepth) {
            // At maxDepth the mentions list is set to null, like the other lists, and not to an
            // empty list.
            unmanagedCopy.realmSet$mentions(null);
        } else {
            RealmList<com.valvarel.genieplanner.data.entities.Mention> managedmentionsList = realmSource.realmGet$mentions();
            RealmList<com.valvarel.genieplanner.data.entities.Mention> unmanagedmentionsList = new RealmList<com.valvarel.genieplanner.data.entities.Mention>();
            unmanagedCopy.realmSet$mentions(unmanagedmentionsList);
            int nextDepth = currentDepth + 1;
            int size = managedmentionsList.size();
            for (int i = 0; i < size; i++) {
                com.valvarel.genieplanner.data.entities.Mention item = com_valvarel_genieplanner_data_entities_MentionRealmProxy.createDetachedCopy(managedmentionsList.get(i), nextDepth, maxDepth, cache);
                unmanagedmentionsList.add(item);
            }
        }

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<com.valvarel.genieplanner.data.entities.Attachment> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<com.valvarel.genieplanner.data.entities.Attachment> unmanagedattachmentsList = new RealmList<com.valvarel.genieplanner.data.entities.Attachment>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                com.valvarel.genieplanner.data.entities.Attachment item = com_valvarel_genieplanner_data_entities_AttachmentRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        // Returns the cached or newly created unmanaged object, which is also the value recorded
        // in cache for realmObject.
        return unmanagedObject;
    }

    /**
     * Returns "Invalid object" for a deleted or otherwise invalid proxy instead of reading its
     * row. Otherwise every property is rendered in schema order as {name:value}, null as the text
     * null, and each list as its element type and size only; for example, two mentions appear as
     * RealmList<Mention>[2].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BeatContents = proxy[");
        stringBuilder.append("{name:");
        // Each nullable getter is called twice, once for the test and once for the value, so each
        // property is read from the row twice.
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tags:");
        stringBuilder.append(realmGet$tags() != null ? realmGet$tags() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsAdded:");
        stringBuilder.append(realmGet$tagsAdded() != null ? realmGet$tagsAdded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagsRemoved:");
        stringBuilder.append(realmGet$tagsRemoved() != null ? realmGet$tagsRemoved() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changedMap:");
        stringBuilder.append("RealmList<StringStringMap>[").append(realmGet$changedMap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changesMap:");
        stringBuilder.append("RealmList<StringStringMap>[").append(realmGet$changesMap().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{changedDependencies:");
        stringBuilder.append("RealmList<DependencyChanges>[").append(realmGet$changedDependencies().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actorEmail:");
        stringBuilder.append(realmGet$actorEmail() != null ? realmGet$actorEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actorFullName:");
        stringBuilder.append(realmGet$actorFullName() != null ? realmGet$actorFullName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedMemberId:");
        stringBuilder.append(realmGet$assignedMemberId() != null ? realmGet$assignedMemberId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedUserId:");
        stringBuilder.append(realmGet$assignedUserId() != null ? realmGet$assignedUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateChange:");
        stringBuilder.append(realmGet$dateChange() != null ? realmGet$dateChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{nameChange:");
        stringBuilder.append(realmGet$nameChange() != null ? realmGet$nameChange() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sender:");
        stringBuilder.append(realmGet$sender() != null ? realmGet$sender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderType:");
        stringBuilder.append(realmGet$senderType() != null ? realmGet$senderType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportComment:");
        stringBuilder.append(realmGet$reportComment() != null ? realmGet$reportComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{requestToUserName:");
        stringBuilder.append(realmGet$requestToUserName() != null ? realmGet$requestToUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{commentText:");
        stringBuilder.append(realmGet$commentText() != null ? realmGet$commentText() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{assignedUserName:");
        stringBuilder.append(realmGet$assignedUserName() != null ? realmGet$assignedUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachmentFileName:");
        stringBuilder.append(realmGet$attachmentFileName() != null ? realmGet$attachmentFileName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{progress:");
        stringBuilder.append(realmGet$progress() != null ? realmGet$progress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customUnitNumberProgress:");
        stringBuilder.append(realmGet$customUnitNumberProgress() != null ? realmGet$customUnitNumberProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{customReportUnitName:");
        stringBuilder.append(realmGet$customReportUnitName() != null ? realmGet$customReportUnitName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportedProgress:");
        stringBuilder.append(realmGet$reportedProgress() != null ? realmGet$reportedProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{oldName:");
        stringBuilder.append(realmGet$oldName() != null ? realmGet$oldName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitedUserName:");
        stringBuilder.append(realmGet$invitedUserName() != null ? realmGet$invitedUserName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitedUserId:");
        stringBuilder.append(realmGet$invitedUserId() != null ? realmGet$invitedUserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{invitedUserEmail:");
        stringBuilder.append(realmGet$invitedUserEmail() != null ? realmGet$invitedUserEmail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{schedulingType:");
        stringBuilder.append(realmGet$schedulingType() != null ? realmGet$schedulingType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{reportedIssue:");
        stringBuilder.append(realmGet$reportedIssue());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{mentions:");
        stringBuilder.append("RealmList<Mention>[").append(realmGet$mentions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{attachments:");
        stringBuilder.append("RealmList<Attachment>[").append(realmGet$attachments().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state set by realm$injectObjectContext; it is null on a proxy whose context was
     * never injected.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: Realm path, table name and row key are combined with the 17/31
     * scheme. The 64-bit row key is folded into an int by XOR of its halves; for example, key 5
     * gives (int)(5 ^ 0) = 5. Two proxies over the same row in the same file hash alike, which
     * matches equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class, in Realms with the same path, on the
     * same table and the same row key. Property values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain unmanaged BeatContents is never equal to a
        // proxy, even with identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy aBeatContents = (com_valvarel_genieplanner_data_entities_BeatContentsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBeatContents.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths count as equal, and one null path against
        // a non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBeatContents.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row key check comes last, after path and table, because keys are only unique within
        // one table of one file.
        if (proxyState.getRow$realm().getIndex() != aBeatContents.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
