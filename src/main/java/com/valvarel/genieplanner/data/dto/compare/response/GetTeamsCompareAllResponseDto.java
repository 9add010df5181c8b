/*
 * Carries teams and the ids of deleted teams from a compare-all response, read through the shared
 * generic interface like the tag and user responses.
 */
package com.valvarel.genieplanner.data.dto.compare.response;

import com.valvarel.genieplanner.data.entities.Team;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetTeamsCompareAllResponseDto implements IGetCompareAllResponseDto<Team> {

    List<Team> teams;
    @SerializedName("deleted_teams")
    List<Long> deletedTeams;

    /**
     * Empty lists keep both getters non-null when the JSON omits a key and Gson builds the object
     * through this constructor.
     */
    public GetTeamsCompareAllResponseDto(){
        teams = new ArrayList<>();
        deletedTeams = new ArrayList<>();
    }

    @Override
    public List<Team> getEntities() {
        return teams;
    }

    @Override
    public List<Long> getDeletedEntities() {
        return deletedTeams;
    }
}
