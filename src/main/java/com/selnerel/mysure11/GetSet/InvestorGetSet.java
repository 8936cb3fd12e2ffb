/*
 * One investor row that Gson fills from JSON keys matching these field names; every value stays a
 * string and there are no setters.
 */
package com.selnerel.mysure11.GetSet;

public class InvestorGetSet {
    private String rank;
    private String team;
    private String amount;
    private String image;

    public String getRank() {
        return rank;
    }

    public String getTeam() {
        return team;
    }

    public String getAmount() {
        return amount;
    }

    public String getImage() {
        return image;
    }
}
