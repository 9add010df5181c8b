/*
 * Serves beat data in two ways: feed pages come from the live or project beats API on every call
 * and are passed on as AbstractPaginatedResponseDto, while beat statuses come from the status API
 * and are saved through the beat status DAO, which the getters then read. The count and load calls
 * check the connection first and emit a single null when offline instead of an error.
 * markBeatStatusAsRead changes the status returned by detachEntity, sends it to the server and
 * saves it only once the server answers. invalidateCache deletes the stored statuses and closes
 * the DAO's read Realm instances.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IBeatStatusDao;
import com.valvarel.genieplanner.data.dto.AbstractPaginatedResponseDto;
import com.valvarel.genieplanner.data.dto.GetUnreadBeatsCountResponseDto;
import com.valvarel.genieplanner.data.dto.MarkAsReadBeatStatusRequestDto;
import com.valvarel.genieplanner.data.entities.BeatStatus;
import com.valvarel.genieplanner.data.entities.IBeatComponent;
import com.valvarel.genieplanner.network.api.BeatStatusesApi;
import com.valvarel.genieplanner.network.api.LiveBeatsApi;
import com.valvarel.genieplanner.network.api.ProjectBeatsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * Beats (the projects' activity feeds) are read page by page straight from the API and not stored.
 * The per-project beat statuses (unread counts, last read beat) are stored.
 */
@Singleton
public class BeatsManager implements IApiManager {

    @Inject
    LiveBeatsApi liveBeatsApi;

    @Inject
    ProjectBeatsApi projectBeatsApi;

    @Inject
    BeatStatusesApi beatStatusesApi;

    @Inject
    IBeatStatusDao beatStatusDao;

    @Inject
    NetworkUtil networkUtil;

    /**
     * The status of the given project in the collection, or null when it has none.
     */
    public static BeatStatus getBeatStatusByProjectId(OrderedRealmCollection<BeatStatus> beatStatuses, long projectId) {
        // Linear scan that returns the first match, so if a collection holds several statuses for
        // one project, the earliest in collection order wins.
        for (BeatStatus beatStatus : beatStatuses) {
            if (beatStatus.getProjectId() == projectId) {
                return beatStatus;
            }
        }
        return null;
    }

    public BeatStatus getBeatStatusForProject(long projectId) {
        // The DAO query already narrows to the project; the scan then picks its first result, or
        // gives null when the query found nothing.
        return getBeatStatusByProjectId(beatStatusDao.findByProject(projectId), projectId);
    }

    public OrderedRealmCollection<BeatStatus> getBeatStatuses() {
        return beatStatusDao.findAll();
    }

    public Observable<AbstractPaginatedResponseDto> getLiveBeatsForProject(long projectId, int page) {
        // cast lets callers handle live and project beat pages alike; a response of another type
        // would end the stream with a ClassCastException.
        return liveBeatsApi.getBeatsForProject(projectId, page).cast(AbstractPaginatedResponseDto.class);
    }

    public Observable<AbstractPaginatedResponseDto> getProjectBeatsForProject(long projectId, int page) {
        return projectBeatsApi.getBeatsForProject(projectId, page).cast(AbstractPaginatedResponseDto.class);
    }

    public Observable<GetUnreadBeatsCountResponseDto> getUnreadBeatsCount() {
        // Offline, subscribers get one null item rather than an error, so they must accept a null
        // count.
        if (networkUtil.isConnected()) {
            return liveBeatsApi.getUnreadBeatsCount();
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadBeatStatuses() {
        if (networkUtil.isConnected()) {
            // The statuses are saved synchronously inside map, so the store is updated before the
            // item reaches the subscriber.
            return beatStatusesApi.getBeatStatuses()
                    .map(response -> beatStatusDao.saveSync(response.beatsStatuses));
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadBeatStatusForProject(long projectId) {
        if (networkUtil.isConnected()) {
            // Same path as loadBeatStatuses for one project; the response still carries a list,
            // and every status in it is saved.
            return beatStatusesApi.getBeatStatusForProject(projectId)
                    .map(response -> beatStatusDao.saveSync(response.beatsStatuses));
        } else {
            return Observable.just(null);
        }
    }

    /**
     * Marks the project's beats read up to the given beat, on the server and then in the stored
     * status. Without a status there is nothing to mark.
     */
    public Observable<Void> markBeatStatusAsRead(IBeatComponent lastReadBeat, BeatStatus beatStatus) {
        if (beatStatus == null) {
            return Observable.just(null);
        }
        // saveSync runs only in the map after markAsRead emits, so if the request fails, nothing
        // is saved.
        BeatStatus readBeatStatus = beatStatusDao.detachEntity(beatStatus);
        // lastReadBeat must not be null; only beatStatus is checked above.
        readBeatStatus.setLastReadLiveBeatId(lastReadBeat.getId());
        return beatStatusesApi.markAsRead(readBeatStatus.getProjectId(), readBeatStatus.getId(),
                new MarkAsReadBeatStatusRequestDto(readBeatStatus))
                .map(response -> beatStatusDao.saveSync(readBeatStatus));
    }

    /**
     * Part of the IApiManager cache reset; afterwards getBeatStatuses finds no statuses until
     * loadBeatStatuses stores them again.
     */
    @Override
    public void invalidateCache(Context context) {
        beatStatusDao.deleteAllSync();
        beatStatusDao.closeReadRealmInstances(context);
    }
}
