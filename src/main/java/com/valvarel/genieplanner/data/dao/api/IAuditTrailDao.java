/*
 * Audit trail DAO contract: prepares compare-all responses, saves synced audit trail responses,
 * and lists or deletes entries per project.
 */
package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.dto.GetAuditTrailResponseDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetAuditTrailCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.AuditTrail;

import io.realm.OrderedRealmCollection;

public interface IAuditTrailDao extends IDao<AuditTrail> {

    /**
     * Takes a compare-all response and returns one of the same type with the audit trail contents
     * prepared.
     */
    GetAuditTrailCompareAllResponseDto prepareAuditTrailContents(GetAuditTrailCompareAllResponseDto dto);

    OrderedRealmCollection<AuditTrail> saveSyncFromDto(GetAuditTrailResponseDto dto);

    OrderedRealmCollection<AuditTrail> findByProject(long projectId);

    void deleteByProject(final long projectId);

}
