/*
 * Wraps the list of per-project package groups under the field projects.
 */
package com.valvarel.genieplanner.data.dto;

import java.util.List;

public class DrilldownProjectsDto {
    public List<DrilldownPackagesDto> projects;
}
