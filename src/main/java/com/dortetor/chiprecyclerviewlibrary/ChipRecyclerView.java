/*
 * Shows items as chips in wrapping rows. Each constructor installs a FlexboxLayoutManager after
 * the superclass is built. The view also carries a multi-choice flag, set from the multiSelection
 * XML attribute or the setter, which this class only stores and returns.
 */
package com.dortetor.chiprecyclerviewlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

public class ChipRecyclerView extends RecyclerView {
    /**
     * False unless the XML attribute or setMultiChoiceMode sets it; the one-argument constructor
     * never reads attributes.
     */
    boolean isMultiChoice;

    public ChipRecyclerView(@NonNull Context context) {
        super(context);
        setHorizontalRecyclerView();
    }

    public ChipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChipRecyclerView, 0, 0);
        try {
            // Falls back to false when the attribute is absent from the XML.
            isMultiChoice = array.getBoolean(R.styleable.ChipRecyclerView_multiSelection,false);
        } finally {
            // Recycling in finally releases the TypedArray even if reading the attribute throws.
            array.recycle();
        }
        setHorizontalRecyclerView();
    }

    public ChipRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read with default style 0, so defStyleAttr only reaches the superclass
        // constructor.
        TypedArray array = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChipRecyclerView, 0, 0);
        try {
            isMultiChoice = array.getBoolean(R.styleable.ChipRecyclerView_multiSelection,false);
        } finally {
            array.recycle();
        }
        setHorizontalRecyclerView();
    }

    public void setMultiChoiceMode(boolean isMultiChoice){
        this.isMultiChoice=isMultiChoice;
    }
    public boolean isMultiChoiceMode(){
        return this.isMultiChoice;
    }
    /**
     * Runs after super, so it replaces any layout manager the superclass set. WRAP starts a new
     * line when a row is full, and STRETCH makes each item fill its line's height.
     */
    private void setHorizontalRecyclerView() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setAlignItems(AlignItems.STRETCH);
        setLayoutManager(manager);
    }
}
