/*
 * A contest category with id and name from JSON, plus a typeSelect flag that only the setter
 * changes.
 */
package com.selnerel.mysure11.GetSet;

public class contestCategoriesGetSet {
    private String catid;
    private String catname;
    /**
     * The one mutable field; Gson leaves it false when the key is absent.
     */
    private boolean typeSelect;

    public String getCatid() {
        return catid;
    }

    public String getCatname() {
        return catname;
    }

    public boolean isTypeSelect() {
        return typeSelect;
    }

    public void setTypeSelect(boolean typeSelect) {
        this.typeSelect = typeSelect;
    }
}
