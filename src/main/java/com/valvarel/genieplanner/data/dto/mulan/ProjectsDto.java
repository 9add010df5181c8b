/*
 * Wraps the JSON projects array as Project entities behind the shared list interface; entities has
 * no initializer, so it stays null until set.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Project;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProjectsDto implements IMulanDto<Project> {
    @SerializedName("projects")
    public List<Project> entities;

    @Override
    public List<Project> getEntities() {
        return entities;
    }
}
