/*
 * Holds a compare-all reply: Package entities plus the Long ids under "deleted_packages", both
 * read through the interface getters.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Package;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetPackagesCompareAllResponseDto implements IGetCompareAllResponseDto<Package> {

    List<Package> packages = new ArrayList<>();

    @SerializedName("deleted_packages")
    List<Long> deletedPackages = new ArrayList<>();

    /**
     * When called directly, the constructor stores the given list by reference and leaves the
     * deleted-id list empty.
     */
    public GetPackagesCompareAllResponseDto(List<Package> packages) {
        this.packages = packages;
    }

    @Override
    public List<Package> getEntities() {
        return packages;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedPackages;
    }
}
