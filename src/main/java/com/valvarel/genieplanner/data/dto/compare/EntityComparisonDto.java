/*
 * Pairs an entity id with a hash string, which Gson writes under the JSON keys "id" and "hash".
 */
package com.valvarel.genieplanner.data.dto.compare;

import com.google.gson.annotations.SerializedName;

public class EntityComparisonDto {

    @SerializedName("id")
    public Long id;

    @SerializedName("hash")
    public String hash;

    public EntityComparisonDto(Long id, String hash) {
        this.id = id;
        this.hash = hash;
    }
}
