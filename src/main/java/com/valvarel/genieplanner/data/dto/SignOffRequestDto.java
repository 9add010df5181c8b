/*
 * Wraps a PackageSignOff that Gson serializes under the JSON key package, because of the
 * SerializedName annotation, rather than under packageSignOff.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.PackageSignOff;
import com.google.gson.annotations.SerializedName;

public class SignOffRequestDto {
    @SerializedName("package")
    private PackageSignOff packageSignOff;

    public PackageSignOff getPackageSignOff() {
        return packageSignOff;
    }

    public void setPackageSignOff(PackageSignOff packageSignOff) {
        this.packageSignOff = packageSignOff;
    }
}
