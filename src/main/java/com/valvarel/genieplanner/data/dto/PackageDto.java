/*
 * Snapshot of selected Package fields taken once in the constructor and sent inside
 * SavePackageRequestDto. Changes made to the entity afterwards do not show up in this object.
 */
package com.valvarel.genieplanner.data.dto;

public class PackageDto {
    public String hash;
    public String name;
    public String packageDescription;
    public boolean milestone;
    public Long assignedUserId;
    public String schedulingType;

    public PackageDto(com.valvarel.genieplanner.data.entities.Package pkg) {
        hash = pkg.getHash();
        name = pkg.getName();
        packageDescription = pkg.getPackageDescription();
        milestone = pkg.isMilestone();
        assignedUserId = pkg.getAssignedUserId();
        schedulingType = pkg.getSchedulingType();
    }
}
