/*
 * Carries users and the ids of deleted users from a compare-all response, read through the shared
 * generic interface like the tag and team responses.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.User;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetUsersCompareAllResponseDto implements IGetCompareAllResponseDto<User> {
    List<User> users;
    @SerializedName("deleted_users")
    List<Long> deletedUsers;

    /**
     * Empty lists keep both getters non-null when the JSON omits a key and Gson builds the object
     * through this constructor.
     */
    public GetUsersCompareAllResponseDto(){
        users = new ArrayList<>();
        deletedUsers = new ArrayList<>();
    }

    @Override
    public List<User> getEntities() {
        return users;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedUsers;
    }
}
