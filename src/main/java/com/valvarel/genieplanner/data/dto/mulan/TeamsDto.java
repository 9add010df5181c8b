/*
 * Wraps the JSON teams array as Team entities behind the shared list interface; entities stays
 * null until deserialization sets it.
 */
package com.valvarel.genieplanner.data.dto.mulan;

import com.valvarel.genieplanner.data.entities.Team;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeamsDto implements IMulanDto<Team> {
    @SerializedName("teams")
    public List<Team> entities;

    @Override
    public List<Team> getEntities() {
        return entities;
    }
}
