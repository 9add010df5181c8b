package com.valvarel.genieplanner.data.dao.api;

import com.valvarel.genieplanner.data.entities.DocumentRelease;

/**
 * Document release DAO contract with only the generic operations.
 */
public interface IDocumentReleasesDao extends IDao<DocumentRelease> {
}
