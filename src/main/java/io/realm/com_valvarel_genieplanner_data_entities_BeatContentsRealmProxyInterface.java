/*
 * Accessor contract for the payload carried by a beat or audit-trail entry. A single shape covers
 * many kinds of event, including comments with mentions and attachments, progress reports,
 * renames, date changes, assignments, invitations, tag edits and dependency changes. Most fields
 * apply to only some kinds of event, so boxed types (Double, Boolean, Long) let an unused field
 * stay null instead of taking a default. Several fields are RealmLists of other stored objects, so
 * reading them returns linked records rather than plain values.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.DependencyChanges;
import com.valvarel.genieplanner.data.entities.Mention;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;

public interface com_valvarel_genieplanner_data_entities_BeatContentsRealmProxyInterface {
    public String realmGet$commentText();
    public void realmSet$commentText(String value);
    /**
     * A RealmList of Mention records, each carrying a name, userId and teamId, for the users
     * mentioned in the comment.
     */
    public RealmList<Mention> realmGet$mentions();
    public void realmSet$mentions(RealmList<Mention> value);
    /**
     * Boxed Double, so null here is different from a reported value of 0.0.
     */
    public Double realmGet$customUnitNumberProgress();
    public void realmSet$customUnitNumberProgress(Double value);
    public String realmGet$customReportUnitName();
    public void realmSet$customReportUnitName(String value);
    public String realmGet$sender();
    public void realmSet$sender(String value);
    public Double realmGet$reportedProgress();
    public void realmSet$reportedProgress(Double value);
    /**
     * reportedIssue is a primitive boolean and defaults to false, while the dateChange and
     * nameChange flags below are boxed Booleans that can be true, false or null.
     */
    public boolean realmGet$reportedIssue();
    public void realmSet$reportedIssue(boolean value);
    public Boolean realmGet$dateChange();
    public void realmSet$dateChange(Boolean value);
    public Boolean realmGet$nameChange();
    public void realmSet$nameChange(Boolean value);
    /**
     * oldName pairs with name, holding the value before and after a rename.
     */
    public String realmGet$oldName();
    public void realmSet$oldName(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$senderType();
    public void realmSet$senderType(String value);
    public String realmGet$attachmentFileName();
    public void realmSet$attachmentFileName(String value);
    /**
     * Attachments are linked Attachment records, each with its own URLs and file metadata.
     */
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
    /**
     * The assigned user is stored both as a nullable id and as a display name, so readers can show
     * the name without looking the user up.
     */
    public Long realmGet$assignedUserId();
    public void realmSet$assignedUserId(Long value);
    public String realmGet$assignedUserName();
    public void realmSet$assignedUserName(String value);
    public String realmGet$reportComment();
    public void realmSet$reportComment(String value);
    /**
     * changedMap and changesMap are separate lists of StringStringMap entries, and each has its
     * own getter and setter.
     */
    public RealmList<StringStringMap> realmGet$changedMap();
    public void realmSet$changedMap(RealmList<StringStringMap> value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$invitedUserEmail();
    public void realmSet$invitedUserEmail(String value);
    public Long realmGet$invitedUserId();
    public void realmSet$invitedUserId(Long value);
    public String realmGet$invitedUserName();
    public void realmSet$invitedUserName(String value);
    public RealmList<StringStringMap> realmGet$changesMap();
    public void realmSet$changesMap(RealmList<StringStringMap> value);
    /**
     * Tags are kept as single Strings, not as lists, so any splitting into separate tags happens
     * wherever they are read.
     */
    public String realmGet$tagsAdded();
    public void realmSet$tagsAdded(String value);
    public String realmGet$tagsRemoved();
    public void realmSet$tagsRemoved(String value);
    public String realmGet$tags();
    public void realmSet$tags(String value);
    public Double realmGet$progress();
    public void realmSet$progress(Double value);
    public String realmGet$actorEmail();
    public void realmSet$actorEmail(String value);
    public String realmGet$actorFullName();
    public void realmSet$actorFullName(String value);
    /**
     * Each DependencyChanges entry identifies an affected package by id, name and its assigned
     * user and member ids.
     */
    public RealmList<DependencyChanges> realmGet$changedDependencies();
    public void realmSet$changedDependencies(RealmList<DependencyChanges> value);
    public String realmGet$schedulingType();
    public void realmSet$schedulingType(String value);
    public Long realmGet$assignedMemberId();
    public void realmSet$assignedMemberId(Long value);
    public String realmGet$requestToUserName();
    public void realmSet$requestToUserName(String value);
}
