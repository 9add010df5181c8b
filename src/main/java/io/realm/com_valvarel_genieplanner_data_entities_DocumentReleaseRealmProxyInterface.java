/*
 * Accessor contract for a document release, which groups a list of DocumentRevision records under
 * a name, a reason, a message and release dates. It also tracks amendment state through
 * lastAmendAt, duringAmend and a list of StringStringMap amend values. Attachments are stored as a
 * list of wrapped ids, with an optional separate id for a zip attachment.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.DocumentRevision;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.entities.RealmWrappers.StringStringMap;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_DocumentReleaseRealmProxyInterface {
    /**
     * The revisions are linked objects in a RealmList, so the release refers to existing revision
     * records instead of copying them.
     */
    public RealmList<DocumentRevision> realmGet$documentRevisions();
    public void realmSet$documentRevisions(RealmList<DocumentRevision> value);
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public Date realmGet$releasedAt();
    public void realmSet$releasedAt(Date value);
    /**
     * releasedByMemberId is a nullable Long while authorMemberId is a primitive long, so only the
     * releasing member can be absent.
     */
    public Long realmGet$releasedByMemberId();
    public void realmSet$releasedByMemberId(Long value);
    public long realmGet$teamId();
    public void realmSet$teamId(long value);
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public long realmGet$authorMemberId();
    public void realmSet$authorMemberId(long value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    /**
     * Attachment ids are kept as a RealmList of LongRealmWrapper objects, so each id is read
     * through a wrapper and not as a bare long.
     */
    public RealmList<LongRealmWrapper> realmGet$attachmentsIds();
    public void realmSet$attachmentsIds(RealmList<LongRealmWrapper> value);
    /**
     * A nullable Long, so null means the release has no zip attachment.
     */
    public Long realmGet$zipAttachmentId();
    public void realmSet$zipAttachmentId(Long value);
    public boolean realmGet$hidden();
    public void realmSet$hidden(boolean value);
    public String realmGet$references();
    public void realmSet$references(String value);
    /**
     * releaseDate and releasedAt are separate Date fields, each with its own accessor pair.
     */
    public Date realmGet$releaseDate();
    public void realmSet$releaseDate(Date value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public Date realmGet$lastAmendAt();
    public void realmSet$lastAmendAt(Date value);
    public boolean realmGet$duringAmend();
    public void realmSet$duringAmend(boolean value);
    /**
     * Here amendValues is a list of StringStringMap, while DocumentRevision holds amend values as
     * one AmendValues object.
     */
    public RealmList<StringStringMap> realmGet$amendValues();
    public void realmSet$amendValues(RealmList<StringStringMap> value);
}
