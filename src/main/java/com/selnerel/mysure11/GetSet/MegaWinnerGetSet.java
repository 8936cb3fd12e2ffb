/*
 * One team entry with rank, team name, amount and image; Gson fills it only from JSON keys spelled
 * exactly like these fields, getcurrentrank and winingamount included.
 */
package com.selnerel.mysure11.GetSet;

public class MegaWinnerGetSet {
    private String getcurrentrank;
    private String teamname;
    private String winingamount;
    private String image;

    public String getGetcurrentrank() {
        return getcurrentrank;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getWiningamount() {
        return winingamount;
    }

    public String getImage() {
        return image;
    }
}
