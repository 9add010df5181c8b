/*
 * Holds a compare-all reply: Group entities plus the Long ids under "deleted_groups", both read
 * through getEntities and getDeletedEntities.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Group;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetGroupsCompareAllResponseDto implements IGetCompareAllResponseDto {

    List<Group> groups = new ArrayList<>();

    @SerializedName("deleted_groups")
    List<Long> deletedGroups = new ArrayList<>();

    /**
     * When called directly, the constructor stores the given list by reference and leaves the
     * deleted-id list empty.
     */
    public GetGroupsCompareAllResponseDto(List<Group> groups) {
        this.groups = groups;
    }

    @Override
    public List<Group> getEntities() {
        return groups;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedGroups;
    }
}
