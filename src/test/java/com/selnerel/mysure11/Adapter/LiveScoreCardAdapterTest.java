/*
 * Checks that the live scorecard adapter shows one collapsed header per innings and, once a header
 * is expanded, a detail row with extras, total, did-not-bat text and nested lists of batsmen,
 * bowlers and fallen wickets. Gson parses the innings JSON built by innings() into ScorecardGetSet
 * objects. These go to the adapter inside an ExpandableListView set as an activity's content, and
 * the main looper is idled so layout runs before any view is read. text() and arrow() read back a
 * TextView's string and the resource an arrow image was created from.
 */
package com.selnerel.mysure11.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerel.mysure11.Activity.LoginActivity;
import com.selnerel.mysure11.GetSet.ScorecardGetSet;
import com.selnerel.mysure11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreCardAdapterTest {

    /**
     * Builds one innings with a single batsman, bowler, wicket and extras entry; runs goes into
     * both the "scores" summary and the total, so "150" gives "150-4 (20.0)" and a total of 150
     * runs for 4 wickets.
     */
    static String innings(String team, String runs) {
        return "{\"name\":\"" + team + " Innings\",\"scores\":\"" + runs + "-4 (20.0)\",\"didNotBat\":\"Did not bat: Kumar\","
                + "\"batsmen\":[{\"name\":\"Sharma\",\"howOut\":\"c Rao b Khan\",\"runs\":\"45\",\"balls\":\"30\",\"fours\":\"5\",\"sixes\":\"2\",\"strikeRate\":\"150.0\"}],"
                + "\"bowlers\":[{\"name\":\"Khan\",\"overs\":\"4\",\"maidens\":\"1\",\"runs\":\"20\",\"wickets\":\"2\",\"economyRate\":\"5.0\"}],"
                + "\"fallOfWickets\":[{\"name\":\"Sharma\",\"oversAtDismissal\":\"10.2\",\"scoreAtDismissal\":\"87\",\"number\":\"3\"}],"
                + "\"extras\":[{\"byes\":\"1\",\"legbyes\":\"2\",\"wides\":\"5\",\"noballs\":\"0\",\"total\":\"8\"}],"
                + "\"total\":[{\"runs\":\"" + runs + "\",\"wickets\":\"4\",\"overs\":\"20.0\",\"runrate\":\"7.5\"}]}";
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Robolectric's drawable shadow records the resource id the image was loaded from, which tells
     * the collapsed right arrow from the expanded drop-down arrow.
     */
    static int arrow(View group) {
        return shadowOf(((ImageView) group.findViewById(R.id.arrow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void inningsExpandToTheirScorecard() {
        ArrayList<ScorecardGetSet> scorecard = new Gson().fromJson("[" + innings("MUM", "150") + "," + innings("CHE", "151") + "]",
                new TypeToken<ArrayList<ScorecardGetSet>>() {
                }.getType());
        // The activity serves only as the Context and window that host the list; setup() takes it
        // through create, start and resume.
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ExpandableListView list = new ExpandableListView(activity);
        list.setAdapter(new LiveScoreCardAdapter(activity, scorecard));
        activity.setContentView(list);
        // Without idling, the pending layout pass has not run, the list has no child views yet and
        // every getChildAt below would fail.
        shadowOf(Looper.getMainLooper()).idle();

        // Both groups start collapsed, so only the two header rows are laid out.
        assertEquals(2, list.getChildCount());
        assertEquals("CHE Innings", text(list.getChildAt(1), R.id.inningsName));
        assertEquals("151-4 (20.0)", text(list.getChildAt(1), R.id.score));
        assertEquals(R.drawable.ic_arrow_right_, arrow(list.getChildAt(0)));

        // Expanding group 0 inserts its detail row at child index 1 and pushes the CHE header down
        // to index 2, which is why the card is read from getChildAt(1).
        list.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_arrow_drop_down_, arrow(list.getChildAt(0)));
        View card = list.getChildAt(1);
        // Extras appear as value-then-abbreviation pairs joined by " , " with a trailing space:
        // byes 1, legbyes 2, wides 5, noballs 0, total 8.
        assertEquals("1 b , 2 lb , 5 w , 0 nb , 8 T ", text(card, R.id.extras));
        // The total joins runs, wickets and overs from the first total entry, then the run rate
        // after "CRR".
        assertEquals("150 - 4 ( 20.0 )  CRR 7.5", text(card, R.id.total_segment));
        assertEquals("Did not bat: Kumar", text(card, R.id.did_not_bat));
        // The nested RecyclerViews are laid out by the same looper idle, so their first child
        // already exists here.
        View batsman = ((RecyclerView) card.findViewById(R.id.batsmen_recycler)).getChildAt(0);
        assertEquals("Sharma c Rao b Khan 45 30 5 2 150.0", text(batsman, R.id.name) + " " + text(batsman, R.id.hows_out) + " "
                + text(batsman, R.id.runs) + " " + text(batsman, R.id.ball) + " " + text(batsman, R.id.fours) + " "
                + text(batsman, R.id.sixes) + " " + text(batsman, R.id.strikeRate));
        View bowler = ((RecyclerView) card.findViewById(R.id.ballerRecycler)).getChildAt(0);
        assertEquals("Khan 4 1 20 2 5.0", text(bowler, R.id.name) + " " + text(bowler, R.id.overs) + " " + text(bowler, R.id.maidens)
                + " " + text(bowler, R.id.runs) + " " + text(bowler, R.id.wickets) + " " + text(bowler, R.id.economyRate));
        View wicket = ((RecyclerView) card.findViewById(R.id.fallOfWicket)).getChildAt(0);
        // The wicket row puts score and wicket number together with a dash: scoreAtDismissal 87
        // and number 3 give "87-3".
        assertEquals("Sharma 10.2 87-3", text(wicket, R.id.name) + " " + text(wicket, R.id.overs) + " " + text(wicket, R.id.runs));
    }
}
