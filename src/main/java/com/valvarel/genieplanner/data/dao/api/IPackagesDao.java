/*
 * Package DAO contract: per-project listing and deletion, assignee-based queries with a text
 * filter, saving report attachments for a project, and unwrapping packages from drilldown
 * responses.
 */
package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.dto.DrilldownProjectsDto;
import com.valvarel.genieplanner.data.dto.GetReportsAttachmentsResponseDto;
import com.valvarel.genieplanner.data.entities.Package;
import com.valvarel.genieplanner.data.entities.PackageDependency;

import io.realm.OrderedRealmCollection;

import java.util.Date;
import java.util.List;

public interface IPackagesDao extends IDao<Package> {

    OrderedRealmCollection<Package> findByProject(long projectId);

    /**
     * Takes the package's dependency list along with its id, so matching packages can be left out
     * of the project listing.
     */
    OrderedRealmCollection<Package> findByProjectOmittingCurrentAndDependant(long projectId, long packageId, List<PackageDependency> dependencies);

    Void saveSyncReportAttachments(GetReportsAttachmentsResponseDto dto, long projectId);

    OrderedRealmCollection<Package> findByAssigneeId(long assigneeId, String queryString);

    /**
     * Per the name, returns an assignee's packages that have problems or fall between from and to,
     * filtered by queryString.
     */
    OrderedRealmCollection<Package> findByAssigneeIdWithProblemsOrWithinPeriod(long assigneeId, Date from, Date to, String queryString);

    void deleteByProject(final long projectId);

    /**
     * An overload of the generic unwrap that takes a drilldown response instead of an IMulanDto.
     */
    List<Package> unwrapEntitiesFromDto(DrilldownProjectsDto dto);

}
