/*
 * Stores three Realm-persisted strings, revision status, sender and title, and each one is null
 * until it is set. The class declares no primary key, so instances cannot be looked up or updated
 * by id.
 */
package com.valvarel.genieplanner.data.entities;

import io.realm.RealmObject;

public class AmendValues extends RealmObject {

    private String revisionStatus;

    private String sender;

    private String title;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public AmendValues(){

    }

    public String getRevisionStatus() {
        return revisionStatus;
    }

    public void setRevisionStatus(String revisionStatus) {
        this.revisionStatus = revisionStatus;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
