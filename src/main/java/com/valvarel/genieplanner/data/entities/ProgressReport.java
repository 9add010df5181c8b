/*
 * Builds a progress report for one package as a Realm object. Callers set the package id,
 * progress, work state, issue flag, comment and optional custom-unit progress. The server's reply
 * supplies the id that getId later returns for attachment uploads. The work state is kept as text,
 * written by setWorkState, and Gson maps it to the JSON key work_state. Public accessors forward
 * to realmGet$/realmSet$ pairs, which a managed proxy overrides to reach the database.
 */
package com.valvarel.genieplanner.data.entities;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_valvarel_genieplanner_data_entities_ProgressReportRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * A progress report sent for a package; the server's answer gives its id for the attachment
 * uploads.
 */
public class ProgressReport extends RealmObject implements
        com_valvarel_genieplanner_data_entities_ProgressReportRealmProxyInterface {
    @PrimaryKey
    protected long id;
    private long packageId;
    private double actualProgress;
    /**
     * Overrides the JSON key Gson would otherwise derive from the field name, so both sending and
     * parsing use work_state.
     */
    @SerializedName("work_state")
    private String packageWorkState;
    private boolean foreseeIssues;
    private String comment;
    /**
     * Boxed, so a report without a custom-unit figure carries null; actualProgress, being
     * primitive, always holds a number and defaults to 0.0.
     */
    private Double customUnitNumberProgress;
    protected Date updatedAt;
    protected Date createdAt;
    protected String hash;
    /**
     * Null on an unmanaged instance until setAttachments or deserialisation assigns a list, so
     * callers of getAttachments must check before adding.
     */
    private RealmList<Attachment> attachments;

    public ProgressReport() {
        // Only a managed proxy instance gets its Realm context injected here.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setPackageId(long packageId) {
        realmSet$packageId(packageId);
    }

    public void setActualProgress(double actualProgress) {
        realmSet$actualProgress(actualProgress);
    }

    public void setForeseeIssues(boolean foreseeIssues) {
        realmSet$foreseeIssues(foreseeIssues);
    }

    public void setComment(String comment) {
        realmSet$comment(comment);
    }

    public void setCustomUnitNumberProgress(Double customUnitNumberProgress) {
        realmSet$customUnitNumberProgress(customUnitNumberProgress);
    }

    public RealmList<Attachment> getAttachments() {
        return realmGet$attachments();
    }

    /**
     * Replaces the list reference rather than merging into any existing list.
     */
    public void setAttachments(RealmList<Attachment> attachments) {
        realmSet$attachments(attachments);
    }

    /**
     * Reads 0 until an id from the server's answer is stored.
     */
    public long getId() {
        return realmGet$id();
    }

    /**
     * Stored as the constant's name(), as Package.setWorkState does.
     */
    public void setWorkState(PackageWorkState workState) {
        // For example, IN_PROGRESS is stored as "IN_PROGRESS", which
        // PackageWorkState.getPackageWorkStateByText matches back ignoring case, just as it
        // matches the server's "in_progress". A null workState throws NullPointerException here.
        realmSet$packageWorkState(workState.name());
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long value) {
        this.id = value;
    }

    @Override
    public long realmGet$packageId() {
        return packageId;
    }

    @Override
    public void realmSet$packageId(long value) {
        this.packageId = value;
    }

    @Override
    public double realmGet$actualProgress() {
        return actualProgress;
    }

    @Override
    public void realmSet$actualProgress(double value) {
        this.actualProgress = value;
    }

    @Override
    public String realmGet$packageWorkState() {
        return packageWorkState;
    }

    @Override
    public void realmSet$packageWorkState(String value) {
        this.packageWorkState = value;
    }

    @Override
    public boolean realmGet$foreseeIssues() {
        return foreseeIssues;
    }

    @Override
    public void realmSet$foreseeIssues(boolean value) {
        this.foreseeIssues = value;
    }

    @Override
    public String realmGet$comment() {
        return comment;
    }

    @Override
    public void realmSet$comment(String value) {
        this.comment = value;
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
    public Date realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$updatedAt(Date value) {
        this.updatedAt = value;
    }

    @Override
    public Date realmGet$createdAt() {
        return createdAt;
    }

    @Override
    public void realmSet$createdAt(Date value) {
        this.createdAt = value;
    }

    @Override
    public String realmGet$hash() {
        return hash;
    }

    @Override
    public void realmSet$hash(String value) {
        this.hash = value;
    }

    @Override
    public RealmList<Attachment> realmGet$attachments() {
        return attachments;
    }

    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        this.attachments = value;
    }
}
