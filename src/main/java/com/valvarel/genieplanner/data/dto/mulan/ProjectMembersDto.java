/*
 * Wraps the JSON project_members array as ProjectMember entities behind the shared list interface;
 * entities stays null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.ProjectMember;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectMembersDto implements IMulanDto<ProjectMember> {
    @SerializedName("project_members")
    public List<ProjectMember> entities;

    @Override
    public List<ProjectMember> getEntities() {
        return entities;
    }
}
