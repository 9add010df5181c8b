/*
 * Accessor contract for a document in a project and team, with an id, a number string, timestamps,
 * a hash and a link to its latest revision.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.DocumentRevision;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_DocumentRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    /**
     * number is a String, so document numbers are compared and sorted as text, not as numbers.
     */
    public String realmGet$number();
    public void realmSet$number(String value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public long realmGet$teamId();
    public void realmSet$teamId(long value);
    public long realmGet$projectId();
    public void realmSet$projectId(long value);
    /**
     * latestRevision links a DocumentRevision object, so reading it yields that record and its own
     * fields, including its attachment.
     */
    public DocumentRevision realmGet$latestRevision();
    public void realmSet$latestRevision(DocumentRevision value);
}
