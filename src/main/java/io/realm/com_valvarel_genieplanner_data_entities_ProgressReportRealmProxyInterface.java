/*
 * Declares the Realm accessor pairs for a stored progress report. The report belongs to a package
 * through a numeric packageId and carries a progress value, work state, comment, timestamps, a
 * hash and a list of attachments.
 */
package io.realm;

import com.valvarel.genieplanner.data.entities.Attachment;

import java.util.Date;

public interface com_valvarel_genieplanner_data_entities_ProgressReportRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public long realmGet$packageId();
    public void realmSet$packageId(long value);
    /**
     * actualProgress is a primitive double that is always present. customUnitNumberProgress is a
     * boxed Double that can be null.
     */
    public double realmGet$actualProgress();
    public void realmSet$actualProgress(double value);
    public String realmGet$packageWorkState();
    public void realmSet$packageWorkState(String value);
    public boolean realmGet$foreseeIssues();
    public void realmSet$foreseeIssues(boolean value);
    public String realmGet$comment();
    public void realmSet$comment(String value);
    public Double realmGet$customUnitNumberProgress();
    public void realmSet$customUnitNumberProgress(Double value);
    public Date realmGet$updatedAt();
    public void realmSet$updatedAt(Date value);
    public Date realmGet$createdAt();
    public void realmSet$createdAt(Date value);
    public String realmGet$hash();
    public void realmSet$hash(String value);
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
}
