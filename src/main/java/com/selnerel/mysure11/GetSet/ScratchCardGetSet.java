/*
 * One scratch card as Gson parses it. status and amount are strings, and expire_date is whatever
 * text the server sends, which need not be a date.
 */
package com.selnerel.mysure11.GetSet;

public class ScratchCardGetSet {
    private String scratch_id;
    private String status;
    private String expire_date;
    private String amount;
    private String title;
    private String description;

    public String getScratch_id() {
        return scratch_id;
    }

    public String getStatus() {
        return status;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
