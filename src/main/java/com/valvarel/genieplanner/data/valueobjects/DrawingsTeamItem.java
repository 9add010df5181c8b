/*
 * Immutable pairing of a team with its drawings count and a flag marking the home team, all fixed
 * at construction.
 */
package com.valvarel.genieplanner.data.valueobjects;

import com.valvarel.genieplanner.data.entities.Team;

/**
 * Value Object for a Team.
 */
public class DrawingsTeamItem {

    public final Team team;
    public final int drawingsCount;
    public final boolean homeTeam;

    public DrawingsTeamItem(Team team, int drawingsCount, boolean homeTeam) {
        this.team = team;
        this.drawingsCount = drawingsCount;
        this.homeTeam = homeTeam;
    }

}
