/*
 * Gives callers one way to read the entity list of every wrapper DTO.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import io.realm.RealmModel;

import java.util.List;

public interface IMulanDto<T extends RealmModel> {
    public List<T> getEntities();
}
