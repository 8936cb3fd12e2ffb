/*
 * Fills one row of the bowling table per ScorecardGetSet.Bowler, copying economy rate, wickets,
 * runs, maidens, overs and name into the live_score_baller_item views, in list order.
 * LiveScoreCardAdapter builds one of these for each innings card it shows.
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

public class LiveScoreBallerAdapter extends RecyclerView.Adapter<LiveScoreBallerAdapter.Viewholder> {
    Context context;
    ArrayList<ScorecardGetSet.Bowler> list;

    public LiveScoreBallerAdapter(Context context, ArrayList<ScorecardGetSet.Bowler> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_score_baller_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // Each getter's value goes straight into setText with no formatting, so the row shows
        // exactly what the scorecard data holds.
        viewholder.economyRate.setText(list.get(i).getEconomyRate());
        viewholder.wickets.setText(list.get(i).getWickets());
        viewholder.runs.setText(list.get(i).getRuns());
        viewholder.maidens.setText(list.get(i).getMaidens());
        viewholder.overs.setText(list.get(i).getOvers());
        viewholder.name.setText(list.get(i).getName());
    }

    @Override
    public int getItemCount() {
        // One row per bowler; an empty list shows an empty table.
        return list.size();
    }

    /**
     * The six TextViews are looked up once per inflated row, so binding a recycled row only sets
     * text.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        TextView economyRate, wickets, runs, maidens, overs, name;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            economyRate = itemView.findViewById(R.id.economyRate);
            wickets = itemView.findViewById(R.id.wickets);
            runs = itemView.findViewById(R.id.runs);
            maidens = itemView.findViewById(R.id.maidens);
            overs = itemView.findViewById(R.id.overs);
            name = itemView.findViewById(R.id.name);
        }
    }
}
