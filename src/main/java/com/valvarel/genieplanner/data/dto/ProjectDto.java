/*
 * Copies a Project's name, start date and end date when it is constructed; it is sent wrapped in
 * SaveProjectRequestDto.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.Project;

import java.util.Date;

public class ProjectDto {
    public String name;
    public Date startDate;
    public Date endDate;

    public ProjectDto(Project project) {
        this.name = project.getName();
        this.startDate = project.getStartDate();
        this.endDate = project.getEndDate();
    }
}
