/*
 * Accessor contract for one revision of a document. It holds several document-number strings,
 * status and visibility flags, amendment state, and ids for its member, attachment, document,
 * project and release. The attachment is available both as a primitive id and as a linked
 * Attachment object.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.AmendValues;
import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_DocumentRevisionRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * tmpDocNumber, number and documentNumber are three independent String fields, each with its
     * own getter and setter.
     */
    public String realmGet$tmpDocNumber();
    public void realmSet$tmpDocNumber(String value);
    public String realmGet$number();
    public void realmSet$number(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public boolean realmGet$hidden();
    public void realmSet$hidden(boolean value);
    /**
     * status and revisionStatus are separate primitive booleans, and each reads as false until it
     * is set.
     */
    public boolean realmGet$status();
    public void realmSet$status(boolean value);
    public long realmGet$projectMemberId();
    public void realmSet$projectMemberId(long value);
    /**
     * attachmentId is a primitive long and reads as 0 when unset, while the attachment accessor
     * below returns the linked object.
     */
    public long realmGet$attachmentId();
    public void realmSet$attachmentId(long value);
    public Date realmGet$lastAmendAt();
    public void realmSet$lastAmendAt(Date value);
    public boolean realmGet$duringAmend();
    public void realmSet$duringAmend(boolean value);
    /**
     * amendValues is a single linked AmendValues object, not a list.
     */
    public AmendValues realmGet$amendValues();
    public void realmSet$amendValues(AmendValues value);
    public boolean realmGet$released();
    public void realmSet$released(boolean value);
    public boolean realmGet$revisionStatus();
    public void realmSet$revisionStatus(boolean value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$documentNumber();
    public void realmSet$documentNumber(String value);
    /**
     * documentId, projectId and documentReleaseId are nullable Longs, so a revision can exist
     * before it belongs to a document or release.
     */
    public Long realmGet$documentId();
    public void realmSet$documentId(Long value);
    public Long realmGet$projectId();
    public void realmSet$projectId(Long value);
    public Long realmGet$documentReleaseId();
    public void realmSet$documentReleaseId(Long value);
    public Attachment realmGet$attachment();
    public void realmSet$attachment(Attachment value);
}
