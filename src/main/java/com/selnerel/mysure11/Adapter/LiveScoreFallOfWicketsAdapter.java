/*
 * Fills one row per ScorecardGetSet.FallOfWicket with the dismissed player's name, the overs at
 * dismissal, and a combined score text. LiveScoreCardAdapter builds one for each innings card it
 * shows.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerel.mysure11.GetSet.ScorecardGetSet;
import com.selnerel.mysure11.R;

import java.util.ArrayList;

public class LiveScoreFallOfWicketsAdapter extends RecyclerView.Adapter<LiveScoreFallOfWicketsAdapter.Viewholder> {
    Context context;
    ArrayList<ScorecardGetSet.FallOfWicket> list;

    public LiveScoreFallOfWicketsAdapter(Context context, ArrayList<ScorecardGetSet.FallOfWicket> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_score_fall_of_wickets_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        viewholder.name.setText(list.get(i).getName());
        viewholder.overs.setText(list.get(i).getOversAtDismissal());
        // Joins the score at dismissal with getNumber using a hyphen, so score 87 and number 3
        // display as "87-3".
        String runs = list.get(i).getScoreAtDismissal() + "-" + list.get(i).getNumber();
        viewholder.runs.setText(runs);
    }

    @Override
    public int getItemCount() {
        // One row per dismissal; an innings with no fallen wickets shows an empty table.
        return list.size();
    }

    /**
     * The three TextViews are found once per inflated row, so recycled rows only need their text
     * set.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        TextView name, runs, overs;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            runs = itemView.findViewById(R.id.runs);
            overs = itemView.findViewById(R.id.overs);
        }
    }
}
