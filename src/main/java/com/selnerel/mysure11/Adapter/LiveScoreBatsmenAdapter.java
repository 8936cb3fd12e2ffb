/*
 * Fills one row of the batting table per ScorecardGetSet.Batsman, copying strike rate, sixes,
 * fours, balls, runs, dismissal text and name into the live_score_batsmen_item views, in list
 * order. LiveScoreCardAdapter creates one of these for each innings card it shows.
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

public class LiveScoreBatsmenAdapter extends RecyclerView.Adapter<LiveScoreBatsmenAdapter.Viewholder> {
    Context context;
    ArrayList<ScorecardGetSet.Batsman> list;

    public LiveScoreBatsmenAdapter(Context context, ArrayList<ScorecardGetSet.Batsman> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.live_score_batsmen_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // Getter values are passed straight to setText without formatting. hows_out receives
        // getHowOut, the dismissal description.
        viewholder.strikeRate.setText(list.get(i).getStrikeRate());
        viewholder.sixes.setText(list.get(i).getSixes());
        viewholder.fours.setText(list.get(i).getFours());
        viewholder.ball.setText(list.get(i).getBalls());
        viewholder.runs.setText(list.get(i).getRuns());
        viewholder.hows_out.setText(list.get(i).getHowOut());
        viewholder.name.setText(list.get(i).getName());
    }

    @Override
    public int getItemCount() {
        // One row per batsman; an empty list renders no rows.
        return list.size();
    }

    /**
     * The seven TextViews are found once when the row is inflated, and binding reuses those
     * references on recycled rows.
     */
    class Viewholder extends RecyclerView.ViewHolder {
        TextView strikeRate, sixes, fours, ball, runs, hows_out, name;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            strikeRate = itemView.findViewById(R.id.strikeRate);
            sixes = itemView.findViewById(R.id.sixes);
            fours = itemView.findViewById(R.id.fours);
            ball = itemView.findViewById(R.id.ball);
            runs = itemView.findViewById(R.id.runs);
            hows_out = itemView.findViewById(R.id.hows_out);
            name = itemView.findViewById(R.id.name);
        }
    }
}
