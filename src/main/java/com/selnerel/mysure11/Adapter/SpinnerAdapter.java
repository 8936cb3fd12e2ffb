/*
 * Shows an array of strings in a spinner, using the platform's stock layouts for the closed item
 * and for the drop-down rows.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

public class SpinnerAdapter extends ArrayAdapter<String> {

    public SpinnerAdapter(Context context, String[] items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
