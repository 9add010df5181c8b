/*
 * Binds the shared Realm DAO routines to the Attachment entity and adds a save from a response DTO
 * that returns the stored attachments re-read by their ids.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IAttachmentsDao;
import com.valvarel.genieplanner.data.dto.GetReportsAttachmentsResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;

import io.realm.OrderedRealmCollection;
import io.realm.RealmList;

import javax.inject.Singleton;

@Singleton
public class AttachmentsDao extends AbstractRealmDatabaseDao<Attachment> implements IAttachmentsDao {
    @Override
    protected Class<Attachment> getEntityType() {
        return Attachment.class;
    }

    @Override
    public OrderedRealmCollection<Attachment> saveSyncFromDto(GetReportsAttachmentsResponseDto response) {
        // The synchronous save completes its transaction before returning, so the query below sees
        // the written attachments.
        super.saveSync(response.attachments);

        RealmList<LongRealmWrapper> listOfIds = new RealmList<>();
        for (Attachment attachment : response.attachments) {
            listOfIds.add(new LongRealmWrapper(attachment.getId()));
        }

        // Results come from the cached read instance; an empty attachment list matches nothing.
        return findByIds(listOfIds);
    }

}
