/*
 * Copies the fields of a PackageDependency that go out inside SavePackageDependencyRequestDto: its
 * hash, both package ids and the delay in days. delayDays is a primitive int, so it is never null.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.PackageDependency;

public class PackageDependencyDto {
    public String hash;
    public Long packageId;
    public Long prerequisiteId;
    public int delayDays;

    public PackageDependencyDto(PackageDependency packageDependency) {
        hash = packageDependency.getHash();
        packageId = packageDependency.getPackageId();
        prerequisiteId = packageDependency.getPrerequisiteId();
        delayDays = packageDependency.getDelayDays();
    }

}
