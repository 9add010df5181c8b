/*
 * Event carrying a list of audit trail entries through the generic payload, together with a
 * package id read through getPackageId.
 */
package com.valvarel.genieplanner.eventbus.events;

import com.valvarel.genieplanner.data.entities.AuditTrail;

import java.util.List;

public class AuditTrailLoadedEvent extends DataLoadedEvent<List<AuditTrail>> {

    private final long packageId;

    public AuditTrailLoadedEvent(List<AuditTrail> data, long packageId) {
        super(data);
        this.packageId = packageId;
    }

    public long getPackageId() {
        return packageId;
    }
}
