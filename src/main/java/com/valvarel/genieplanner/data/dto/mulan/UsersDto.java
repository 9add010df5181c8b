/*
 * Wraps the JSON users array as User entities behind the shared list interface; entities stays
 * null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UsersDto implements IMulanDto<User> {
    @SerializedName("users")
    public List<User> entities;

    @Override
    public List<User> getEntities() {
        return entities;
    }
}
