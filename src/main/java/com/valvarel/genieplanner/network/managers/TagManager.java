/*
 * Syncs tags between the server and the local Realm store, and converts stored tags into detached
 * copies that stay usable after their Realm instance is closed. Loading either replaces the data
 * with a full download or sends local comparison data and lets tagsDao apply the compared result.
 * Package tag creation and deletion go to the API first, then mirror the server's answer in
 * tagsDao. The detaching helpers open the default Realm instance, copy what they need and close it
 * before returning.
 */
package com.valvarel.genieplanner.network.managers;

import android.content.Context;

import com.valvarel.genieplanner.data.dao.api.IDao;
import com.valvarel.genieplanner.data.dao.api.IPackagesDao;
import com.valvarel.genieplanner.data.dao.api.ITagsDao;
import com.valvarel.genieplanner.data.dto.SaveTagsRequestDto;
import com.valvarel.genieplanner.data.dto.SaveTagsRequestInternalDto;
import com.valvarel.genieplanner.data.dto.compare.request.TagsCompareAllRequestDto;
import com.valvarel.genieplanner.data.dto.mulan.TagsWTFDto;
import com.valvarel.genieplanner.data.entities.RealmWrappers.LongRealmWrapper;
import com.valvarel.genieplanner.data.entities.Tag;
import com.valvarel.genieplanner.network.api.TagsApi;
import com.valvarel.genieplanner.utils.NetworkUtil;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class TagManager extends AbstractBaseEntityManager<Tag> implements IApiManager {
    @Inject
    TagsApi tagsApi;

    @Inject
    ITagsDao tagsDao;

    @Inject
    IPackagesDao packagesDao;

    @Inject
    NetworkUtil networkUtil;

    @Override
    protected IDao<Tag> getEntityDao() {
        return tagsDao;
    }

    public Observable<Void> getAllTagsFromApi() {
        if (networkUtil.isConnected()) {
            return tagsApi.getTagsAsync()
                    .map(tagsDao::unwrapEntitiesFromDto)
                    .map(tagsDao::saveSync);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> loadAllTagsChangesFromApi() {
        if (networkUtil.isConnected()) {
            // Comparison data is gathered with a null field name and 0 rather than a project
            // filter. The server's compared result goes to synchronizeComparedEntities.
            return tagsApi.getTagsByCompareAllAsync(new TagsCompareAllRequestDto(tagsDao.getExistingEntitiesComparisonDataImplicitly(null, 0L)))
                    .map(tagsDao::synchronizeComparedEntities);
        } else {
            return Observable.just(null);
        }
    }

    public Observable<Void> createForPackage(long projectId, long packageId, List<Tag> tags) {
        SaveTagsRequestDto requestDto = new SaveTagsRequestDto();
        SaveTagsRequestInternalDto tag = new SaveTagsRequestInternalDto();

        // All tag names are joined into one comma-separated string: tags "roof" and "pipes" give
        // "roof,pipes", and an empty list gives "".
        String name = "";
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) {
                name += ",";
            }
            name += tags.get(i).getName();
        }

        tag.name = name;
        requestDto.tag = tag;

        // The tags the server returns in its response, not the ones passed in, are what get saved
        // locally.
        return tagsApi.createForPackage(projectId, packageId, requestDto)
                .map(this::unwrapTagsFromWTFDto)
                .map(tagsDao::saveSync);
    }

    private List<Tag> unwrapTagsFromWTFDto(TagsWTFDto dto) {
        return dto.tags;
    }

    public Observable<Tag> deleteForPackage(long projectId, long packageId, long tagId) {
        return tagsApi.deleteForPackage(projectId, packageId, tagId)
                .map((Tag tag) -> {
                    tagsDao.deleteSync(tag);
                    return tag;
                });
    }

    public Tag getTagForId(long tagId) {
        return tagsDao.findById(tagId);
    }

    public Tag getTagForIdOnRealmInstance(long tagId, Realm instance) {
        return tagsDao.findByIdOnRealmInstance(tagId, instance);
    }

    public List<Tag> getTags() {
        return tagsDao.findAll();
    }

    public OrderedRealmCollection<Tag> getTagsWithIds(OrderedRealmCollection<LongRealmWrapper> tagsIds) {
        // One entry is added per id, in the order of tagsIds, and a repeated id is looked up and
        // added again.
        OrderedRealmCollection<Tag> result = new RealmList<>();

        for (LongRealmWrapper tag : tagsIds) {
            result.add(getTagForId(tag.getValue()));
        }

        return result;
    }

    public List<Tag> getGivenDetachedTags(OrderedRealmCollection<Tag> tags) {
        OrderedRealmCollection<Tag> attachedTags = new RealmList<>();
        // Both lookups below run on this one instance, and copyFromRealm must happen before close
        // because Realm objects read through a closed instance can no longer be used.
        Realm instance = Realm.getDefaultInstance();
        List<Tag> offlineCreatedTags = new ArrayList<>();

        for (Tag tag : tags) {
            // A tag with no stored copy counts as created offline and is kept exactly as passed
            // in. Otherwise its stored version replaces it.
            if (getTagForIdOnRealmInstance(tag.getId(), instance) == null) {
                offlineCreatedTags.add(tag);
            } else {
                attachedTags.add(getTagForIdOnRealmInstance(tag.getId(), instance));
            }
        }

        List<Tag> detachedTags = instance.copyFromRealm(attachedTags);

        instance.close();

        // The result lists the detached stored tags first and the offline-created tags after them.
        // For example, stored A, new B, stored C come back as A, C, B.
        detachedTags.addAll(offlineCreatedTags);

        return detachedTags;
    }

    @Override
    public void invalidateCache(Context context) {
        tagsDao.deleteAllSync();
        tagsDao.closeReadRealmInstances(context);
    }

    public List<Tag> detachTags(List<Tag> tags) {
        // The default instance is closed only after copyFromRealm, so the returned list does not
        // depend on it.
        Realm instance = Realm.getDefaultInstance();

        List<Tag> detachedTags = instance.copyFromRealm(tags);

        instance.close();

        return detachedTags;
    }
}
