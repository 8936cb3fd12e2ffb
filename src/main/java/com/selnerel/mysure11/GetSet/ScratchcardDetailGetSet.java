/*
 * Match details behind one scratch card, from scratchdetails: date, both teams, series, win
 * amount, entry fee and scratch amount. All are strings, and scratch_amount may already carry a
 * currency sign.
 */
package com.selnerel.mysure11.GetSet;

public class ScratchcardDetailGetSet {
    private String matchdate;
    private String team1;
    private String team2;
    private String series_name;
    private String win_amount;
    private String entryfee;
    private String scratch_amount;

    public String getMatchdate() {
        return matchdate;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getWin_amount() {
        return win_amount;
    }

    public String getEntryfee() {
        return entryfee;
    }

    public String getScratch_amount() {
        return scratch_amount;
    }
}
