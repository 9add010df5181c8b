/*
 * Stores and reads audit trail entries in Realm, tied to a project through their itemId. Before
 * entries are saved or passed on, the changed and changes maps of each entry's BeatContents are
 * turned into their Realm list form. For comparison results, attachment ids are also resolved to
 * Attachment objects from the read Realm. Queries run on the readRealm field shared with the base
 * class, while deletion opens and closes its own default Realm.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.IAuditTrailDao;
import com.valvarel.genieplanner.data.dto.GetAuditTrailResponseDto;
import com.valvarel.genieplanner.data.dto.compare.response.GetAuditTrailCompareAllResponseDto;
import com.valvarel.genieplanner.data.entities.Attachment;
import com.valvarel.genieplanner.data.entities.AuditTrail;
import com.valvarel.genieplanner.data.entities.BeatContents;
import com.valvarel.genieplanner.data.entities.IBaseHashedEntity;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.utils.Log;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.lang.reflect.Field;
import java.util.List;

import javax.inject.Singleton;

/**
 * This is an implementation of AuditTrail data access object.
 * It is responsible for data persistence.
 */
@Singleton
public class AuditTrailDao extends AbstractRealmDatabaseDao<AuditTrail> implements IAuditTrailDao {

    @Override
    protected Class<AuditTrail> getEntityType() {
        return AuditTrail.class;
    }

    @Override
    public OrderedRealmCollection<AuditTrail> findByProject(long id) {

        // The results stay live on readRealm, so that instance must stay open while the caller
        // uses them; entries come newest first by createdAt.
        readRealm = getReadRealmInstance();
        return readRealm.where(getEntityType())
                .equalTo("itemId", id)
                .findAll().sort("createdAt", Sort.DESCENDING);
    }

    @Override
    public void deleteByProject(long id) {

        Realm realm = Realm.getDefaultInstance();
        // The delete runs synchronously inside a transaction, so every matching row is gone before
        // the Realm is closed and the log line runs.
        realm.executeTransaction(r -> {
            r.where(getEntityType())
                    .equalTo("itemId", id)
                    .findAll()
                    .deleteAllFromRealm();
        });

        realm.close();

        Log.d("REALM", "All done deleting on thread " +
                Thread.currentThread().toString() + ".");
    }

    @Override
    public OrderedRealmCollection<AuditTrail> saveSyncFromDto(GetAuditTrailResponseDto dto) {

        // Maps are converted before saving so the stored BeatContents carry the list form; every
        // entry must have non-null content, since it is dereferenced here.
        for (AuditTrail entity : dto.auditTrails) {

            BeatContents bc = entity.getContent();
            bc.setChangedMap(BeatContents.convertMapToRealmList(bc.getChanged()));
            bc.setChangesMap(BeatContents.convertMapToRealmList(bc.getChanges()));
        }

        super.saveSync(dto.auditTrails);

        RealmList<LongRealmWrapper> idsToFind = new RealmList<>();
        for (AuditTrail entity : dto.auditTrails) idsToFind.add(new LongRealmWrapper(entity.getId()));

        // The saved entries are read back by id, so the caller gets Realm results rather than the
        // unmanaged objects from the DTO.
        return findByIds(idsToFind);
    }

    @Override
    public GetAuditTrailCompareAllResponseDto prepareAuditTrailContents(GetAuditTrailCompareAllResponseDto dto) {

        for (AuditTrail entity : dto.getEntities()) {

            BeatContents bc = entity.getContent();
            bc.setChangedMap(BeatContents.convertMapToRealmList(bc.getChanged()));
            bc.setChangesMap(BeatContents.convertMapToRealmList(bc.getChanges()));

            Realm realm = getReadRealmInstance();
            RealmList<Attachment> attachList = new RealmList<>();

            try {

                AttachmentsDao attachmentsDao = AttachmentsDao.class.newInstance();
                List<Long> attachIds = bc.getAttachmentsIds();

                if (attachIds.size() > 0) {

                    for (Long id : attachIds) {

                        // Attachments are looked up on the same read Realm. An id with no stored
                        // attachment still gets a new Attachment holding only that id, so the list
                        // keeps one element per id, in order.
                        Attachment attach = attachmentsDao.findByIdOnRealmInstance(id, realm);
                        if (attach != null) attachList.add(attach);
                        else {
                            // Placeholder attachment carrying only the id
                            IBaseHashedEntity attachment = (IBaseHashedEntity) Attachment.class.newInstance();
                            attachment.setId(id);
                            attachList.add((Attachment) attachment);
                        }
                    }
                }

                // The list is written into the attachments field of BeatContents through
                // reflection, and the field's accessibility is put back afterwards; with no ids
                // the field is left as it was.
                if (attachList.size() > 0) {

                    Field field = BeatContents.class.getDeclaredField
                            ("attachments");
                    boolean accessible = field.isAccessible();
                    field.setAccessible(true);

                    field.set(bc, attachList);
                    field.setAccessible(accessible);
                }

            } catch (Exception ex) {
                // Any failure while building or setting the attachments is only logged; that entry
                // keeps its converted maps and the loop moves on to the next one.
                Log.e(this, ex.getMessage());
            }
        }

        return dto;
    }
}
