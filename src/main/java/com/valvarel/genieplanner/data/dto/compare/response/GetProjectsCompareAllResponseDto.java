/*
 * Holds a compare-all reply: Project entities plus the Long ids under "deleted_projects", both
 * read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Project;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetProjectsCompareAllResponseDto implements IGetCompareAllResponseDto<Project> {

    List<Project> projects = new ArrayList<>();

    @SerializedName("deleted_projects")
    List<Long> deletedProjects = new ArrayList<>();

    @Override
    public List<Project> getEntities() {
        return projects;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedProjects;
    }
}
