/*
 * Holds a compare-all reply: AuditTrail entities read from "audit_trails" and Long ids from
 * "deleted_audit_trails", both exposed through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetAuditTrailCompareAllResponseDto implements IGetCompareAllResponseDto<AuditTrail> {

    @SerializedName("audit_trails")
    List<AuditTrail> auditTrail = new ArrayList<>();

    @SerializedName("deleted_audit_trails")
    List<Long> deletedAuditTrail = new ArrayList<>();

    /**
     * Both getters return the live lists, so a caller that edits a returned list changes this
     * object.
     */
    @Override
    public List<AuditTrail> getEntities() {
        return auditTrail;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedAuditTrail;
    }
}
