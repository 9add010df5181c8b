/*
 * Holds a compare-all reply: ProjectMember entities read from "project_members" and Long ids from
 * "deleted_project_members", both exposed through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetProjectMembersCompareAllResponseDto implements IGetCompareAllResponseDto<ProjectMember> {

    @SerializedName("project_members")
    List<ProjectMember> projectMembers = new ArrayList<>();

    @SerializedName("deleted_project_members")
    List<Long> deletedProjectMembers = new ArrayList<>();

    /**
     * Both getters return the live lists rather than copies, so a caller that edits a returned
     * list changes this object.
     */
    @Override
    public List<ProjectMember> getEntities() {
        return projectMembers;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedProjectMembers;
    }
}
