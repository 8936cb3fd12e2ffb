/*
 * Robolectric tests of the category chips adapter and of the chip list view. The first test feeds
 * ten categories and checks the shortened row, taps on chips that start an activity with the
 * category id, and the picker dialog. The picker part covers its empty-selection warning,
 * single-selection styling, and confirm and clear buttons. The second test checks how the chip
 * list reads its multiSelection attribute and lays out chips with a wrapping flexbox manager.
 */
package com.selnerel.mysure11.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortetor.chiprecyclerviewlibrary.ChipRecyclerView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerel.mysure11.Activity.AllChallengesActivity;
import com.selnerel.mysure11.GetSet.contestCategoriesGetSet;
import com.selnerel.mysure11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ChallengeCategoryAdapterTest {
    /**
     * JUnit builds a new test instance per method, so each test gets its own activity.
     */
    final Activity activity = Robolectric.buildActivity(AllChallengesActivity.class).setup().get();

    /**
     * Runs pending main-looper work so layout, clicks and dialogs settle before the asserts.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the int catid extra of the last started activity; -1 means the extra was absent.
     */
    int startedCatid() {
        return shadowOf(activity).getNextStartedActivity().getIntExtra("catid", -1);
    }

    @Test
    public void sixNamedChipsAndAPlusChipThatOpensThePicker() {
        // Builds ids 1 to 10 named Category 1 to Category 10.
        StringBuilder json = new StringBuilder("[");
        for (int id = 1; id <= 10; id++) {
            json.append(id > 1 ? "," : "").append("{\"catid\":\"").append(id).append("\",\"catname\":\"Category ").append(id).append("\"}");
        }
        ArrayList<contestCategoriesGetSet> categories = new Gson().fromJson(json + "]", new TypeToken<ArrayList<contestCategoriesGetSet>>() {
        }.getType());
        RecyclerView chips = new RecyclerView(activity);
        chips.setLayoutManager(new LinearLayoutManager(activity));
        chips.setAdapter(new ChallengeCategoryAdapter(activity, categories));
        activity.setContentView(chips);
        idle();

        // Ten categories show as six named chips plus one more, whose label +4 counts the 10 - 6 =
        // 4 hidden ones.
        assertEquals(7, chips.getChildCount());
        assertEquals("Category 6", ((TextView) chips.getChildAt(5)).getText().toString());
        TextView more = (TextView) chips.getChildAt(6);
        assertEquals("+4", more.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.colorPrimary), more.getCurrentTextColor());
        // Chip index 2 holds catid 3, sent as an int even though the JSON id is a string.
        chips.getChildAt(2).performClick();
        assertEquals(3, startedCatid());

        more.performClick();
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Back presses and outside taps cannot close the picker.
        assertFalse(shadowOf(picker).isCancelable());
        // Confirming with nothing chosen only warns, and the dialog stays open.
        picker.findViewById(R.id.okays).performClick();
        assertEquals("Please Select Category..!!", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isShowing());
        ChipRecyclerView list = picker.findViewById(R.id.dialogListing);
        // The picker lists all ten categories, not just the hidden four.
        assertEquals(10, list.getChildCount());
        // Selecting chip 0 and then chip 7 leaves only chip 7 selected, so the picker is single
        // choice.
        list.getChildAt(0).performClick();
        list.getChildAt(7).performClick();
        idle();
        TextView chosen = (TextView) list.getChildAt(7);
        TextView other = (TextView) list.getChildAt(0);
        // A selected chip has white text on the selected background; an unselected one has black
        // text on the border drawable.
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
        assertEquals(R.drawable.cat_selected_round, shadowOf(chosen.getBackground()).getCreatedFromResId());
        assertEquals(Color.BLACK, other.getCurrentTextColor());
        assertEquals(R.drawable.blacknewborder, shadowOf(other.getBackground()).getCreatedFromResId());
        // OK starts the activity for the chosen id 8 and closes the picker.
        picker.findViewById(R.id.okays).performClick();
        assertEquals(8, startedCatid());
        assertFalse(picker.isShowing());

        // Reopening builds a fresh dialog, and clear closes it.
        more.performClick();
        idle();
        AlertDialog cleared = (AlertDialog) ShadowDialog.getLatestDialog();
        cleared.findViewById(R.id.clear).performClick();
        assertFalse(cleared.isShowing());
    }

    @Test
    public void chipListWrapsItsRowsAndReadsMultiSelection() {
        // Setting multiSelection to true turns on multi-choice mode.
        AttributeSet multi = Robolectric.buildAttributeSet().addAttribute(R.attr.multiSelection, "true").build();
        ChipRecyclerView multiple = new ChipRecyclerView(activity, multi);
        assertTrue(multiple.isMultiChoiceMode());
        // The layout manager fills rows left to right, wraps to a new row when one is full, and
        // stretches items within a row.
        FlexboxLayoutManager layout = (FlexboxLayoutManager) multiple.getLayoutManager();
        assertEquals(FlexWrap.WRAP, layout.getFlexWrap());
        assertEquals(FlexDirection.ROW, layout.getFlexDirection());
        assertEquals(AlignItems.STRETCH, layout.getAlignItems());
        // Without the attribute selection stays single, and the one-argument constructor still
        // uses the flexbox manager.
        assertFalse(new ChipRecyclerView(activity, Robolectric.buildAttributeSet().build()).isMultiChoiceMode());
        assertTrue(new ChipRecyclerView(activity).getLayoutManager() instanceof FlexboxLayoutManager);
    }
}
