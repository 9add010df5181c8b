/*
 * Sends a PackageDto under the JSON key package.
 */
package com.valvarel.genieplanner.data.dto;

import com.google.gson.annotations.SerializedName;

public class SavePackageRequestDto {
    @SerializedName("package")
    public PackageDto packageData;
}
