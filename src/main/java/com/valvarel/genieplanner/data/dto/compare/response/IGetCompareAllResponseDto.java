/*
 * Lets callers read changed Realm entities and deleted ids from any compare-all response type in
 * one generic way.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import io.realm.RealmModel;

import java.util.List;

public interface IGetCompareAllResponseDto<T extends RealmModel> {
    List<T> getEntities();

    List<Long> getDeletedEntities();
}
