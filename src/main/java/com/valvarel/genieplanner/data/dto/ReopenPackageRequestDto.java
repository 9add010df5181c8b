/*
 * Wraps a PackageReopen, which the SerializedName annotation writes and reads under the JSON key
 * package rather than packageReopen.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.PackageReopen;
import com.google.gson.annotations.SerializedName;

public class ReopenPackageRequestDto {
    @SerializedName("package")
    private PackageReopen packageReopen;

    public PackageReopen getPackageReopen() {
        return packageReopen;
    }

    public void setPackageReopen(PackageReopen packageReopen) {
        this.packageReopen = packageReopen;
    }
}
