/*
 * A series id and name, as returned by getInvestorSeries.
 */
package com.selnerel.mysure11.GetSet;

public class seriesGetSet {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
