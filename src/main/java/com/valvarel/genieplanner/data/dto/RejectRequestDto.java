/*
 * Request body whose PackageReject is serialized by Gson under the JSON key package, set by the
 * SerializedName annotation, instead of under the field name.
 */
package com.valvarel.genieplanner.data.dto;

import com.valvarel.genieplanner.data.entities.PackageReject;
import com.google.gson.annotations.SerializedName;

public class RejectRequestDto {
    @SerializedName("package")
    private PackageReject packageReject;

    public PackageReject getPackageReject() {
        return packageReject;
    }

    public void setPackageReject(PackageReject packageReject) {
        this.packageReject = packageReject;
    }
}
