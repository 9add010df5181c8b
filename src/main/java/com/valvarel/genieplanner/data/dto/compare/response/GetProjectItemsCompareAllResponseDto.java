/*
 * Holds a compare-all reply: ProjectItem entities read from "project_items" and Long ids from
 * "deleted_project_items", both exposed through getEntities and getDeletedEntities.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.ProjectItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetProjectItemsCompareAllResponseDto implements IGetCompareAllResponseDto {

    @SerializedName("project_items")
    List<ProjectItem> projectItems = new ArrayList<>();

    @SerializedName("deleted_project_items")
    List<Long> deletedProjectItems = new ArrayList<>();

    /**
     * When called directly, the constructor stores the given list by reference, not a copy, and
     * leaves the deleted-id list as its empty initial list.
     */
    public GetProjectItemsCompareAllResponseDto(List<ProjectItem> projectItems) {
        this.projectItems = projectItems;
    }

    @Override
    public List<ProjectItem> getEntities() {
        return projectItems;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedProjectItems;
    }
}
