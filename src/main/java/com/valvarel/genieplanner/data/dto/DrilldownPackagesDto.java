/*
 * One project entry in DrilldownProjectsDto: its id, its name and the Package entities under it.
 */
package com.valvarel.genieplanner.data.dto;

import java.util.List;

public class DrilldownPackagesDto {
    public long id;
    public String name;
    public List<com.valvarel.genieplanner.data.entities.Package> packages;
}
