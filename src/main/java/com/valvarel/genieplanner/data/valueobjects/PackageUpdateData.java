package com.valvarel.genieplanner.data.valueobjects;

import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.Tag;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

/**
 * Mutable holder for one package edit. The tags to add and remove come from comparing initialTags
 * with currentTags; both start as empty unmanaged lists. newAttachments has no default and stays
 * null until set.
 */
public class PackageUpdateData {

    // Package data to be sent to the server
    public com.valvarel.genieplanner.data.entities.Package packageData;

    // Attachments to be sent to the server
    public OrderedRealmCollection<Attachment> newAttachments;

    // Tags that were initially associated with the package, before the edit was done
    public OrderedRealmCollection<Tag> initialTags = new RealmList<>();

    // Tags that have to be associated with the package by the end of the update process
    public OrderedRealmCollection<Tag> currentTags = new RealmList<>();

}
