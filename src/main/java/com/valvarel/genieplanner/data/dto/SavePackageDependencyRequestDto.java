/*
 * Sends a PackageDependencyDto under the JSON key package_dependency.
 */
package com.valvarel.genieplanner.data.dto;

import com.google.gson.annotations.SerializedName;

public class SavePackageDependencyRequestDto {
    @SerializedName("package_dependency")
    public PackageDependencyDto packageDependencyData;
}
