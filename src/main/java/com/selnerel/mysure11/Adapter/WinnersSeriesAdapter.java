/*
 * Binds a list of series result cards: each row shows the series title, start time, contest
 * amount, both teams' short and full names and logos, and a horizontal nested list of winners.
 * onBindViewHolder reads the entry at the position and fills the cached holder views. It then
 * gives the nested RecyclerView a fresh horizontal layout manager and either a new
 * WinnersPersonAdapter over that entry's join teams or no adapter.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerel.mysure11.GetSet.WinnersSeriesGetSet;
import com.selnerel.mysure11.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WinnersSeriesAdapter extends RecyclerView.Adapter<WinnersSeriesAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<WinnersSeriesGetSet> winnersList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImage;
        TextView txtSeriesTitle, txtDate, team1fullname, team2fullname, ContestName,
                team1, team2;
        /**
         * The nested winners list; its layout manager, animator and adapter are all set again on
         * every bind rather than once in the holder.
         */
        RecyclerView rvWinners;

        ImageView logo1,logo2;
        public MyViewHolder(View view) {
            super(view);
            txtSeriesTitle = view.findViewById(R.id.txtSeriesTitle);
            txtDate = view.findViewById(R.id.txtDate);
            rvWinners = view.findViewById(R.id.rvWinners);
            team1fullname = view.findViewById(R.id.team1FullName);
            team2fullname = view.findViewById(R.id.team2FullName);
            ContestName = view.findViewById(R.id.ContestName);
            team1 = view.findViewById(R.id.team1Name);
            team2 = view.findViewById(R.id.team2Name);
            logo1 = view.findViewById(R.id.teamLogo1);
            logo2 = view.findViewById(R.id.teamLogo2);
        }
    }


    public WinnersSeriesAdapter(Context mContext, ArrayList<WinnersSeriesGetSet> winnersList) {
        this.mContext = mContext;
        this.winnersList = winnersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        WinnersSeriesGetSet series = winnersList.get(position);
        holder.txtDate.setText(series.getTime_start());
        holder.txtSeriesTitle.setText(series.getSeriesname());
        // An amount of 1000 shows as a space, the rupee sign and 1000.
        holder.ContestName.setText(" \u20B9" + series.getWin_amount());
        // Short team names are upper-cased with the default locale; a null name throws here.
        holder.team1.setText(series.getTeam1name().toUpperCase());
        holder.team2.setText(series.getTeam2name().toUpperCase());
        holder.team1fullname.setText(series.getTeamfullname1());
        holder.team2fullname.setText(series.getTeamfullname2());
        // Logos load at their own size, unlike the 100 by 100 resize used for winner avatars.
        Picasso.with(mContext).load(series.getTeam1logo()).into(holder.logo1);
        Picasso.with(mContext).load(series.getTeam2logo()).into(holder.logo2);
        // Horizontal and not reversed; a new manager is set on each bind, replacing the one a
        // recycled card used.
        holder.rvWinners.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rvWinners.setItemAnimator(new DefaultItemAnimator());
        // With no join teams the adapter is cleared, so a recycled holder shows no winners.
        if (winnersList.get(position).getJointeams()!=null && winnersList.get(position).getJointeams().size() > 0) {
            // The nested adapter shares the entry's join team list by reference and is rebuilt on
            // each bind, so a recycled card never keeps the previous series' adapter.
            WinnersPersonAdapter adapter = new WinnersPersonAdapter(mContext, winnersList.get(position).getJointeams());
            holder.rvWinners.setAdapter(adapter);
        } else {
            holder.rvWinners.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return winnersList.size();
    }
}
