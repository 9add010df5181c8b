package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.AuditTrail;

import java.util.List;

//data object parsed from json response
public class GetAuditTrailResponseDto {
    /**
     * Null when the response omits auditTrails; there is no empty default.
     */
    public List<AuditTrail> auditTrails;
}
