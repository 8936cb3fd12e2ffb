package com.selnerel.mysure11.GetSet;

/**
 * A player's fantasy points: the match points plus half-century points.
 */
public class fantasyScorecardGetSet extends playerMatchStatsGetSet {
    /**
     * Gson also fills the inherited fields, so one reply object fills both classes.
     */
    private String halfcentury;

    public String getHalfcentury() {
        return halfcentury;
    }
}
