/*
 * Attachment DAO contract that adds, to the generic operations, a synchronous save of attachments
 * received in a reports response.
 */
package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.dto.GetReportsAttachmentsResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;

import io.realm.OrderedRealmCollection;

public interface IAttachmentsDao extends IDao<Attachment> {

    OrderedRealmCollection<Attachment> saveSyncFromDto(GetReportsAttachmentsResponseDto dto);

}
