/*
 * One match in a winners list: series name, start time, win amount, short and full names and logos
 * of both teams, and their join-team rows as MegaWinnerGetSet entries. Gson fills it by field
 * name, so keys such as teamfullname1 and jointeams must match exactly; a missing key leaves its
 * field null.
 */
package com.selnerel.mysure11.GetSet;

import java.util.ArrayList;

public class WinnersSeriesGetSet {
    private String seriesname;
    private String time_start;
    private String win_amount;
    private String team1name;
    private String team2name;
    private String teamfullname1;
    private String teamfullname2;
    private String team1logo;
    private String team2logo;
    private ArrayList<MegaWinnerGetSet> jointeams;

    public String getSeriesname() {
        return seriesname;
    }

    public String getTime_start() {
        return time_start;
    }

    public String getWin_amount() {
        return win_amount;
    }

    public String getTeam1name() {
        return team1name;
    }

    public String getTeam2name() {
        return team2name;
    }

    public String getTeamfullname1() {
        return teamfullname1;
    }

    public String getTeamfullname2() {
        return teamfullname2;
    }

    public String getTeam1logo() {
        return team1logo;
    }

    public String getTeam2logo() {
        return team2logo;
    }

    public ArrayList<MegaWinnerGetSet> getJointeams() {
        return jointeams;
    }
}
