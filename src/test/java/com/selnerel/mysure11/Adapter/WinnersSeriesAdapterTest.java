/*
 * Checks that each WinnersSeriesAdapter row shows its series name, prize, both team names and
 * logos. Each row holds a nested rvWinners list that WinnersPersonAdapter fills from the series'
 * jointeams. The second series has no jointeams. Rebinding the first row's holder to it must leave
 * the nested list without an adapter, so a recycled row never keeps the previous series' winners.
 */
package com.selnerel.mysure11.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerel.mysure11.Activity.LoginActivity;
import com.selnerel.mysure11.GetSet.WinnersSeriesGetSet;
import com.selnerel.mysure11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class WinnersSeriesAdapterTest {
    /**
     * An android.resource URI for a drawable of the app itself, so logos and winner images load
     * without a network.
     */
    static final String PICTURE = "android.resource://com.selnerel.mysure11/drawable/team_logo";

    /**
     * winners is pasted raw before the closing brace, so it must be empty or begin with a comma;
     * empty gives a series with no jointeams key at all.
     */
    static String series(String name, String winners) {
        return "{\"seriesname\":\"" + name + "\",\"time_start\":\"2026-12-01\",\"win_amount\":\"10000\",\"team1name\":\"mum\","
                + "\"team2name\":\"che\",\"teamfullname1\":\"Mumbai\",\"teamfullname2\":\"Chennai\",\"team1logo\":\"" + PICTURE
                + "\",\"team2logo\":\"" + PICTURE + "\"" + winners + "}";
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void seriesRowsShowTheirOwnWinnersOnlyEvenWhenRecycled() {
        // Tigers has an empty image so the fallback picture can be checked further down.
        ArrayList<WinnersSeriesGetSet> list = new Gson().fromJson("[" + series("Winter League", ",\"jointeams\":["
                        + "{\"getcurrentrank\":\"1\",\"teamname\":\"Strikers\",\"winingamount\":\"5000\",\"image\":\"" + PICTURE + "\"},"
                        + "{\"getcurrentrank\":\"2\",\"teamname\":\"Tigers\",\"winingamount\":\"3000\",\"image\":\"\"}]")
                        + "," + series("Spring Cup", "") + "]",
                new TypeToken<ArrayList<WinnersSeriesGetSet>>() {
                }.getType());
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RecyclerView rows = new RecyclerView(activity);
        rows.setLayoutManager(new LinearLayoutManager(activity));
        WinnersSeriesAdapter adapter = new WinnersSeriesAdapter(activity, list);
        rows.setAdapter(adapter);
        activity.setContentView(rows);
        shadowOf(Looper.getMainLooper()).idle();

        WinnersSeriesAdapter.MyViewHolder first = (WinnersSeriesAdapter.MyViewHolder) rows.findViewHolderForAdapterPosition(0);
        assertEquals("Winter League", text(first.itemView, R.id.txtSeriesTitle));
        // The prize is shown with a leading space and rupee sign: "10000" becomes " ₹10000".
        assertEquals(" ₹10000", text(first.itemView, R.id.ContestName));
        // The short name "mum" is shown upper-cased, while the full name "Chennai" is shown as
        // sent.
        assertEquals("MUM", text(first.itemView, R.id.team1Name));
        assertEquals("Chennai", text(first.itemView, R.id.team2FullName));
        assertEquals(2, first.rvWinners.getAdapter().getItemCount());
        WinnersPersonAdapter.MyViewHolder winner = (WinnersPersonAdapter.MyViewHolder) first.rvWinners.findViewHolderForAdapterPosition(0);
        assertEquals("Rank#1", winner.txtRank.getText().toString());
        assertEquals("Strikers", winner.txtName.getText().toString());
        assertEquals("Won ₹5000", winner.txtWinAmount.getText().toString());

        ((WinnersPersonAdapter) first.rvWinners.getAdapter()).onBindViewHolder(winner, 1);
        // Binding position 1 (Tigers, empty image) must fall back to the avatar drawable.
        assertEquals(R.drawable.avatar, shadowOf(winner.userImage.getDrawable()).getCreatedFromResId());
        // Binding the live holder to another position imitates recycling; Spring Cup has no
        // jointeams, so the nested list must lose its adapter rather than keep Strikers and
        // Tigers.
        adapter.onBindViewHolder(first, 1);
        assertEquals("Spring Cup", text(first.itemView, R.id.txtSeriesTitle));
        assertNull(first.rvWinners.getAdapter());
    }
}
