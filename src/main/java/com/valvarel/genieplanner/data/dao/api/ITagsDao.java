package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.Tag;

/**
 * Tag DAO contract with only the generic operations.
 */
public interface ITagsDao extends IDao<Tag> {
}
