/*
 * One player's figures for a match, as Gson reads them by field name: points for each batting,
 * bowling and fielding category, the total, and selection percentage, credit, team and image.
 * Every value is a string, so any sum or comparison must parse it first, and a key missing from
 * the JSON leaves its field null. There are no setters. fantasyScorecardGetSet extends this class
 * with one more field.
 */
package com.selnerel.mysure11.GetSet;

/**
 * A player's points in one match, by category, as the server sends them.
 */
public class playerMatchStatsGetSet {
    private String player_name;
    private String startingpoints;
    private String runs;
    private String fours;
    /**
     * Spelled like the JSON key it binds to; renaming the field would stop Gson filling it.
     */
    private String sixs;
    private String strike_rate;
    private String century;
    private String negative;
    private String wickets;
    private String maidens;
    private String economy_rate;
    private String bonus;
    private String catch_points;
    private String stumping;
    private String runouts;
    private String hitter;
    private String thrower;
    /**
     * Taken as sent; nothing here checks it against the category points above.
     */
    private String total;
    private String selectper;
    private String lbw_bowled;
    private String credit;
    private String team;
    private String playerimage;

    public String getPlayer_name() {
        return player_name;
    }

    public String getStartingpoints() {
        return startingpoints;
    }

    public String getRuns() {
        return runs;
    }

    public String getFours() {
        return fours;
    }

    public String getSixs() {
        return sixs;
    }

    public String getStrike_rate() {
        return strike_rate;
    }

    public String getCentury() {
        return century;
    }

    public String getNegative() {
        return negative;
    }

    public String getWickets() {
        return wickets;
    }

    public String getMaidens() {
        return maidens;
    }

    public String getEconomy_rate() {
        return economy_rate;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCatch_points() {
        return catch_points;
    }

    public String getStumping() {
        return stumping;
    }

    public String getRunouts() {
        return runouts;
    }

    public String getHitter() {
        return hitter;
    }

    public String getThrower() {
        return thrower;
    }

    public String getTotal() {
        return total;
    }

    public String getSelectper() {
        return selectper;
    }

    public String getLbw_bowled() {
        return lbw_bowled;
    }

    public String getCredit() {
        return credit;
    }

    public String getTeam() {
        return team;
    }

    public String getPlayerimage() {
        return playerimage;
    }
}
