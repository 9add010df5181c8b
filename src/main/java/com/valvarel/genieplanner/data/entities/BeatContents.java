/*
 * Realm model for the body of a beat or audit trail entry. Its public getters go through the
 * realmGet$ accessors. On an unmanaged object these read the plain fields, and a managed proxy
 * subclass overrides them to read the database, so the same getter works for both. Three @Ignore
 * members hold transient data outside that storage: the changed map, the changes map and the
 * attachment id list. Helper methods join attachment names, pick an invited user's displayed name,
 * look up a mention by type and id, and turn a string map into the list form Realm can store.
 */
package com.valvarel.genieplanner.data.entities;

import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What a beat or audit trail entry says: names, progress, comment, mentions, attachments and the
 * changed fields of an update. It has no primary key; it is stored inside its Beat or AuditTrail.
 */
public class BeatContents extends RealmObject implements
        com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface {
    /**
     * Persisted columns. The boxed Double, Boolean and Long columns are nullable in Realm, so null
     * means the entry carried no such value. reportedIssue, a primitive boolean, defaults to false
     * instead.
     */
    private String commentText;
    private RealmList<Mention> mentions;
    private Double customUnitNumberProgress;
    private String customReportUnitName;
    private String sender;
    private Double reportedProgress;
    private boolean reportedIssue;
    private Boolean dateChange;
    private Boolean nameChange;
    private String oldName;
    private String name;
    private String senderType;
    private String attachmentFileName;
    private RealmList<Attachment> attachments;
    private Long assignedUserId;
    private String assignedUserName;
    private String reportComment;
    /**
     * Persisted form of changed: one StringStringMap per old value.
     */
    private RealmList<StringStringMap> changedMap;
    private String action;
    private String invitedUserEmail;
    private Long invitedUserId;
    private String invitedUserName;
    /**
     * Persisted form of changes: one StringStringMap per new value.
     */
    private RealmList<StringStringMap> changesMap;
    private String tagsAdded;
    private String tagsRemoved;
    private String tags;
    private Double progress;
    private String actorEmail;
    private String actorFullName;
    private RealmList<DependencyChanges> changedDependencies;
    private String schedulingType;
    private Long assignedMemberId;
    private String requestToUserName;

    /**
     * Old (changed) and new (changes) values of an update, keyed by the server's snake_case field
     * names. Not persisted: AuditTrailDao flattens them into changedMap and changesMap.
     */
    @Ignore
    private Map<String, String> changed;
    @Ignore
    private Map<String, String> changes;

    /**
     * Not persisted: AuditTrailDao resolves these ids into attachments.
     */
    @Ignore
    private List<Long> attachmentsIds;

    /**
     * Realm needs a public no-argument constructor to build instances, so this one has to stay.
     */
    public BeatContents() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Starts the ignored id list empty, so getAttachmentsIds returns a list rather than null
        // for every instance built through this constructor, managed proxies included.
        attachmentsIds = new ArrayList<>();
    }

    /**
     * Each getter calls realmGet$ instead of reading the field. On a managed object the field
     * itself stays at its Java default, and only the overridden accessor reaches the stored value.
     */
    public String getActorEmail() {
        return realmGet$actorEmail();
    }

    public String getActorFullName() {
        return realmGet$actorFullName();
    }

    public Long getAssignedUserId() {
        return realmGet$assignedUserId();
    }

    public String getAssignedUserName() {
        return realmGet$assignedUserName();
    }

    public String getAttachmentFileName() {
        return realmGet$attachmentFileName();
    }

    public RealmList<Attachment> getAttachments() {
        // On an unmanaged object this is null until realmSet$attachments is called, because the
        // constructor never sets it.
        return realmGet$attachments();
    }

    public RealmList<DependencyChanges> getChangedDependencies() {
        return realmGet$changedDependencies();
    }

    public RealmList<StringStringMap> getChangedMap() {
        return realmGet$changedMap();
    }

    public RealmList<StringStringMap> getChangesMap() {
        return realmGet$changesMap();
    }

    public String getCommentText() {
        return realmGet$commentText();
    }

    public String getCustomReportUnitName() {
        return realmGet$customReportUnitName();
    }

    public Double getCustomUnitNumberProgress() {
        return realmGet$customUnitNumberProgress();
    }

    public Boolean getDateChange() {
        return realmGet$dateChange();
    }

    public RealmList<Mention> getMentions() {
        return realmGet$mentions();
    }

    public String getName() {
        return realmGet$name();
    }

    public Boolean getNameChange() {
        return realmGet$nameChange();
    }

    public String getOldName() {
        return realmGet$oldName();
    }

    public Double getProgress() {
        return realmGet$progress();
    }

    public String getReportComment() {
        return realmGet$reportComment();
    }

    public Double getReportedProgress() {
        return realmGet$reportedProgress();
    }

    public String getRequestToUserName() {
        return realmGet$requestToUserName();
    }

    public String getSchedulingType() {
        return realmGet$schedulingType();
    }

    public String getTags() {
        return realmGet$tags();
    }

    public String getTagsAdded() {
        return realmGet$tagsAdded();
    }

    public String getTagsRemoved() {
        return realmGet$tagsRemoved();
    }

    /**
     * Only the two flattened map lists have public setters in this class. The other columns are
     * written through their realmSet$ accessors.
     */
    public void setChangedMap(RealmList<StringStringMap> changedMap) {
        realmSet$changedMap(changedMap);
    }

    public void setChangesMap(RealmList<StringStringMap> changesMap) {
        realmSet$changesMap(changesMap);
    }

    /**
     * Ignored fields are not stored, so on an object read back from Realm getChanged and
     * getChanges return null. Use getChangedMap and getChangesMap there.
     */
    public Map<String, String> getChanged() {
        return changed;
    }

    public Map<String, String> getChanges() {
        return changes;
    }

    /**
     * Returns the list itself, not a copy, so adding ids through it changes this object.
     */
    public List<Long> getAttachmentsIds() {
        return attachmentsIds;
    }

    /**
     * One entry per map entry, in the map's order; a null map gives an empty list.
     */
    public static RealmList<StringStringMap> convertMapToRealmList(Map<String, String> map) {
        // For {"progress": "50", "name": "B"}, the result holds two StringStringMap entries in the
        // map's iteration order, which a HashMap does not define. The new list is unmanaged and is
        // stored only once its owner is copied or set into Realm.
        RealmList<StringStringMap> list = new RealmList<>();
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                list.add(new StringStringMap(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    /**
     * The attachments' file names joined with ", ".
     */
    public String getAttachmentsFileNames() {
        // For attachments "a.pdf" and "b.png" the result is "a.pdf, b.png". A null or empty list
        // gives "". The separator goes before every name but the first, which is detected by the
        // builder still being empty.
        StringBuilder names = new StringBuilder();
        if (realmGet$attachments() != null) {
            for (Attachment attachment : realmGet$attachments()) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(attachment.getFileName());
            }
        }
        return names.toString();
    }

    /**
     * The invited user's name, or the email when the name is empty.
     */
    public String getInvitedUserDisplayedName() {
        // A null or empty name falls back to the email, which may itself be null.
        String name = realmGet$invitedUserName();
        return name != null && !name.isEmpty() ? name : realmGet$invitedUserEmail();
    }

    /**
     * The mention of an encoded "@#type{id}" in the comment: type "user" matches the mention's
     * userId, "team" its teamId. Null when none matches.
     */
    public Mention getMentionForTypeAndId(String type, long id) {
        if (realmGet$mentions() != null) {
            for (Mention mention : realmGet$mentions()) {
                // Any type other than "user" or "team" gives a null id, so nothing matches and the
                // method returns null. For type "team" and id 7, it returns the first mention in
                // list order whose getTeamId() is 7.
                Long mentionedId = "user".equals(type) ? mention.getUserId()
                        : "team".equals(type) ? mention.getTeamId() : null;
                // mentionedId is a Long and id is a long, so == unboxes and compares values. With
                // two Long operands it would compare references. The null check comes first so
                // that the unboxing cannot throw a NullPointerException.
                if (mentionedId != null && mentionedId == id) {
                    return mention;
                }
            }
        }
        return null;
    }

    /**
     * The realmGet$ and realmSet$ pairs implement the proxy interface. On an unmanaged object they
     * read and write these fields, and Realm's generated proxy subclass overrides them to go to
     * the database.
     */
    @Override
    public String realmGet$commentText() {
        return commentText;
    }

    @Override
    public void realmSet$commentText(String value) {
        this.commentText = value;
    }

    @Override
    public RealmList<Mention> realmGet$mentions() {
        return mentions;
    }

    @Override
    public void realmSet$mentions(RealmList<Mention> value) {
        this.mentions = value;
    }

    @Override
    public Double realmGet$customUnitNumberProgress() {
        return customUnitNumberProgress;
    }

    @Override
    public void realmSet$customUnitNumberProgress(Double value) {
        this.customUnitNumberProgress = value;
    }

    @Override
    public String realmGet$customReportUnitName() {
        return customReportUnitName;
    }

    @Override
    public void realmSet$customReportUnitName(String value) {
        this.customReportUnitName = value;
    }

    @Override
    public String realmGet$sender() {
        return sender;
    }

    @Override
    public void realmSet$sender(String value) {
        this.sender = value;
    }

    @Override
    public Double realmGet$reportedProgress() {
        return reportedProgress;
    }

    @Override
    public void realmSet$reportedProgress(Double value) {
        this.reportedProgress = value;
    }

    /**
     * Primitive, unlike the other flags, so an unmanaged object that was never given a value
     * reports false here.
     */
    @Override
    public boolean realmGet$reportedIssue() {
        return reportedIssue;
    }

    @Override
    public void realmSet$reportedIssue(boolean value) {
        this.reportedIssue = value;
    }

    @Override
    public Boolean realmGet$dateChange() {
        return dateChange;
    }

    @Override
    public void realmSet$dateChange(Boolean value) {
        this.dateChange = value;
    }

    @Override
    public Boolean realmGet$nameChange() {
        return nameChange;
    }

    @Override
    public void realmSet$nameChange(Boolean value) {
        this.nameChange = value;
    }

    @Override
    public String realmGet$oldName() {
        return oldName;
    }

    @Override
    public void realmSet$oldName(String value) {
        this.oldName = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$senderType() {
        return senderType;
    }

    @Override
    public void realmSet$senderType(String value) {
        this.senderType = value;
    }

    @Override
    public String realmGet$attachmentFileName() {
        return attachmentFileName;
    }

    @Override
    public void realmSet$attachmentFileName(String value) {
        this.attachmentFileName = value;
    }

    @Override
    public RealmList<Attachment> realmGet$attachments() {
        return attachments;
    }

    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        this.attachments = value;
    }

    @Override
    public Long realmGet$assignedUserId() {
        return assignedUserId;
    }

    @Override
    public void realmSet$assignedUserId(Long value) {
        this.assignedUserId = value;
    }

    @Override
    public String realmGet$assignedUserName() {
        return assignedUserName;
    }

    @Override
    public void realmSet$assignedUserName(String value) {
        this.assignedUserName = value;
    }

    @Override
    public String realmGet$reportComment() {
        return reportComment;
    }

    @Override
    public void realmSet$reportComment(String value) {
        this.reportComment = value;
    }

    @Override
    public RealmList<StringStringMap> realmGet$changedMap() {
        return changedMap;
    }

    @Override
    public void realmSet$changedMap(RealmList<StringStringMap> value) {
        this.changedMap = value;
    }

    @Override
    public String realmGet$action() {
        return action;
    }

    @Override
    public void realmSet$action(String value) {
        this.action = value;
    }

    @Override
    public String realmGet$invitedUserEmail() {
        return invitedUserEmail;
    }

    @Override
    public void realmSet$invitedUserEmail(String value) {
        this.invitedUserEmail = value;
    }

    @Override
    public Long realmGet$invitedUserId() {
        return invitedUserId;
    }

    @Override
    public void realmSet$invitedUserId(Long value) {
        this.invitedUserId = value;
    }

    @Override
    public String realmGet$invitedUserName() {
        return invitedUserName;
    }

    @Override
    public void realmSet$invitedUserName(String value) {
        this.invitedUserName = value;
    }

    @Override
    public RealmList<StringStringMap> realmGet$changesMap() {
        return changesMap;
    }

    @Override
    public void realmSet$changesMap(RealmList<StringStringMap> value) {
        this.changesMap = value;
    }

    @Override
    public String realmGet$tagsAdded() {
        return tagsAdded;
    }

    @Override
    public void realmSet$tagsAdded(String value) {
        this.tagsAdded = value;
    }

    @Override
    public String realmGet$tagsRemoved() {
        return tagsRemoved;
    }

    @Override
    public void realmSet$tagsRemoved(String value) {
        this.tagsRemoved = value;
    }

    @Override
    public String realmGet$tags() {
        return tags;
    }

    @Override
    public void realmSet$tags(String value) {
        this.tags = value;
    }

    @Override
    public Double realmGet$progress() {
        return progress;
    }

    @Override
    public void realmSet$progress(Double value) {
        this.progress = value;
    }

    @Override
    public String realmGet$actorEmail() {
        return actorEmail;
    }

    @Override
    public void realmSet$actorEmail(String value) {
        this.actorEmail = value;
    }

    @Override
    public String realmGet$actorFullName() {
        return actorFullName;
    }

    @Override
    public void realmSet$actorFullName(String value) {
        this.actorFullName = value;
    }

    @Override
    public RealmList<DependencyChanges> realmGet$changedDependencies() {
        return changedDependencies;
    }

    @Override
    public void realmSet$changedDependencies(RealmList<DependencyChanges> value) {
        this.changedDependencies = value;
    }

    @Override
    public String realmGet$schedulingType() {
        return schedulingType;
    }

    @Override
    public void realmSet$schedulingType(String value) {
        this.schedulingType = value;
    }

    /**
     * No public getter in this class wraps assignedMemberId, so it is read through this accessor.
     * The same holds for sender, senderType, reportedIssue, action and invitedUserId.
     */
    @Override
    public Long realmGet$assignedMemberId() {
        return assignedMemberId;
    }

    @Override
    public void realmSet$assignedMemberId(Long value) {
        this.assignedMemberId = value;
    }

    @Override
    public String realmGet$requestToUserName() {
        return requestToUserName;
    }

    /**
     * Like every setter here, this only assigns the field on an unmanaged object. On a managed
     * object the proxy's override runs instead and needs an open write transaction.
     */
    @Override
    public void realmSet$requestToUserName(String value) {
        this.requestToUserName = value;
    }
}
