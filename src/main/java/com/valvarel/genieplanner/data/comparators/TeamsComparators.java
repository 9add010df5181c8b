package com.valvarel.genieplanner.data.comparators;

import com.valvarel.genieplanner.data.entities.Team;

import java.util.Comparator;

public class TeamsComparators {

    /**
     * The team with myTeamId comes first, the others follow by name, ignoring case.
     */
    public static Comparator<Team> getMyTeamFirstComparator(final long myTeamId) {
        return (team1, team2) -> {
            if (team1.getId() == myTeamId) return team2.getId() == myTeamId ? 0 : -1;
            if (team2.getId() == myTeamId) return 1;
            return team1.getName().compareToIgnoreCase(team2.getName());
        };
    }
}
