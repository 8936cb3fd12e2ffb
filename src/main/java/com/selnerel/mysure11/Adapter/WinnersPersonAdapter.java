/*
 * Binds a list of winners into rows showing rank, team name, amount won and an avatar.
 * onCreateViewHolder inflates a row and the holder caches its views once; onBindViewHolder then
 * fills them from the list entry at the position. WinnersSeriesAdapter creates one of these per
 * series for its horizontal nested list.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnerel.mysure11.GetSet.MegaWinnerGetSet;
import com.selnerel.mysure11.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WinnersPersonAdapter extends RecyclerView.Adapter<WinnersPersonAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<MegaWinnerGetSet> winnersList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImage;
        TextView txtRank, txtName, txtWinAmount;


        /**
         * Looks up the row's views once, so rebinding a recycled row needs no further findViewById
         * calls.
         */
        public MyViewHolder(View view) {
            super(view);
            userImage = view.findViewById(R.id.userImage);
            txtRank = view.findViewById(R.id.txtRank);
            txtName = view.findViewById(R.id.txtName);
            txtWinAmount = view.findViewById(R.id.txtWinAmount);
        }
    }


    public WinnersPersonAdapter(Context mContext, ArrayList<MegaWinnerGetSet> winnersList) {
        this.mContext = mContext;
        this.winnersList = winnersList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while false leaves attaching the row
        // to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winner_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MegaWinnerGetSet winner = winnersList.get(position);
        // Rank 3 shows as Rank#3, and an amount of 500 shows as Won ₹500 through the rupee sign
        // escape.
        holder.txtRank.setText("Rank#"+winner.getGetcurrentrank());
        holder.txtName.setText(winner.getTeamname());
        holder.txtWinAmount.setText("Won " + "\u20B9" + winner.getWiningamount());
        // An empty image cancels the recycled holder's load and shows the placeholder; a null
        // image throws here.
        if(!winner.getImage().equals("")) {
            // A non-empty image is loaded asynchronously and scaled to 100 by 100 pixels.
            Picasso.with(mContext).load(winner.getImage())
                    .resize(100, 100).into(holder.userImage);
        } else {
            Picasso.with(mContext).cancelRequest(holder.userImage);
            holder.userImage.setImageResource(R.drawable.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return winnersList.size();
    }
}
