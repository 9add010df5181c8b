/*
 * Wraps the JSON packages array as Package entities behind the shared list interface, naming the
 * type in full because the bare name Package would resolve to java.lang.Package.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackagesDto implements IMulanDto<com.valvarel.genieplanner.data.entities.Package> {
    @SerializedName("packages")
    public List<com.valvarel.genieplanner.data.entities.Package> entities;

    @Override
    public List<com.valvarel.genieplanner.data.entities.Package> getEntities() {
        return entities;
    }
}
