/*
 * Holds a compare-all reply: PackageDependency entities read from "package_dependencies" and Long
 * ids from "deleted_package_dependencies", both exposed through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.PackageDependency;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPackageDependenciesCompareAllResponseDto implements IGetCompareAllResponseDto<PackageDependency> {

    @SerializedName("package_dependencies")
    List<PackageDependency> packageDependencies = new ArrayList<>();

    @SerializedName("deleted_package_dependencies")
    List<Long> deletedPackageDependencies = new ArrayList<>();

    /**
     * Both getters return the live lists rather than copies, so a caller that edits a returned
     * list changes this object.
     */
    @Override
    public List<PackageDependency> getEntities() {
        return packageDependencies;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedPackageDependencies;
    }
}
