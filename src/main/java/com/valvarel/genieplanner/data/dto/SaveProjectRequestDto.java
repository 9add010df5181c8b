/*
 * Sends a ProjectDto under the JSON key project.
 */
package com.valvarel.genieplanner.data.dto;

import com.google.gson.annotations.SerializedName;

public class SaveProjectRequestDto {
    @SerializedName("project")
    public ProjectDto project;


}
