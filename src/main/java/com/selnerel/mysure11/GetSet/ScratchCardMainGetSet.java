/*
 * One allscratch reply element: the card list plus bonus and cashback strings, read-only once Gson
 * fills them.
 */
package com.selnerel.mysure11.GetSet;

import java.util.ArrayList;

public class ScratchCardMainGetSet {
    private ArrayList<ScratchCardGetSet> scratch;
    private String bonus;
    private String cashback;

    public ArrayList<ScratchCardGetSet> getScratch() {
        return scratch;
    }

    public String getBonus() {
        return bonus;
    }

    public String getCashback() {
        return cashback;
    }
}
