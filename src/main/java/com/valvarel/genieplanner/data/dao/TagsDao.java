/*
 * Realm DAO for tags that adds nothing beyond the inherited generic operations, binding them to
 * the Tag entity.
 */
package com.valvarel.genieplanner.data.dao;

import com.valvarel.genieplanner.data.dao.api.ITagsDao;
import com.valvarel.genieplanner.data.entities.Tag;

import javax.inject.Singleton;

@Singleton
public class TagsDao extends AbstractRealmDatabaseDao<Tag> implements ITagsDao {

    @Override
    protected Class<Tag> getEntityType() {
        return Tag.class;
    }

}
