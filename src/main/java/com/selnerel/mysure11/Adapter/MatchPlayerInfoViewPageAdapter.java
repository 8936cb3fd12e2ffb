/*
 * Gives a ViewPager one page per fantasy scorecard entry. Each page is a single_player_info view
 * showing the player's name, credit, selection percentage and total points, plus a per-category
 * points breakdown. Some categories are sums of several parsed fields. The photo comes from
 * Picasso when a usable URL is present, and otherwise from a local drawable chosen by team.
 * instantiateItem adds each page to the container and returns the view as the page key;
 * destroyItem removes it, and isViewFromObject matches the two by identity.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.selnerel.mysure11.GetSet.fantasyScorecardGetSet;
import com.selnerel.mysure11.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MatchPlayerInfoViewPageAdapter extends PagerAdapter {

    Context context;
    ArrayList<fantasyScorecardGetSet> list;

    public MatchPlayerInfoViewPageAdapter(Context context, ArrayList<fantasyScorecardGetSet> list) {
        this.context = context;
        this.list = list;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object returned by instantiateItem is the page view itself, so a reference
        // comparison is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and attached to the container explicitly at the end of this
        // method.
        View itemView = inflater.inflate(R.layout.single_player_info, null);

        ImageView playerImage = itemView.findViewById(R.id.playerImage);
        TextView playerName = itemView.findViewById(R.id.playerName);
        TextView selectper = itemView.findViewById(R.id.selectper);
        TextView playerPoints = itemView.findViewById(R.id.playerPoints);
        TextView startingPoint = itemView.findViewById(R.id.startingPoint);
        TextView runPoints = itemView.findViewById(R.id.runPoints);
        TextView fourPoints = itemView.findViewById(R.id.fourPoints);
        TextView sixPoints = itemView.findViewById(R.id.sixPoints);
        TextView strikeRatePoints = itemView.findViewById(R.id.strikeRatePoints);
        TextView points50 = itemView.findViewById(R.id.points50);
        TextView duckPoints = itemView.findViewById(R.id.duckPoints);
        TextView wicketspoints = itemView.findViewById(R.id.wicketspoints);
        TextView maidenPoints = itemView.findViewById(R.id.maidenPoints);
        TextView economypoints = itemView.findViewById(R.id.economypoints);
        TextView bonusPoints = itemView.findViewById(R.id.bonusPoints);
        TextView catchPoints = itemView.findViewById(R.id.catchPoints);
        TextView stumpingPoints = itemView.findViewById(R.id.stumpingPoints);
        TextView bowled_bonus = itemView.findViewById(R.id.bowled_bonus);
        TextView tv_credit = itemView.findViewById(R.id.tv_credit);

        playerName.setText(list.get(position).getPlayer_name());

        startingPoint.setText(String.valueOf(list.get(position).getStartingpoints()));
        runPoints.setText(String.valueOf(list.get(position).getRuns()));
        fourPoints.setText(String.valueOf(list.get(position).getFours()));
        sixPoints.setText(String.valueOf(list.get(position).getSixs()));
        strikeRatePoints.setText(String.valueOf(list.get(position).getStrike_rate()));
        // Century and half-century points are parsed as ints and shown as one value; "8" and "0"
        // display "8". Both getters must return integer strings, or parseInt throws.
        points50.setText(String.valueOf(
                Integer.parseInt(list.get(position).getCentury()) +
                        Integer.parseInt(list.get(position).getHalfcentury())
        ));
        duckPoints.setText(String.valueOf(list.get(position).getNegative()));
        wicketspoints.setText(String.valueOf(list.get(position).getWickets()));
        maidenPoints.setText(String.valueOf(list.get(position).getMaidens()));
        economypoints.setText(String.valueOf(list.get(position).getEconomy_rate()));
        bonusPoints.setText(String.valueOf(list.get(position).getBonus()));
        catchPoints.setText(String.valueOf(list.get(position).getCatch_points()));
        // Stumping, run-out, hitter and thrower points are summed into one fielding value, for
        // example "6", "0", "3" and "0" show "9". All four must parse as ints.
        stumpingPoints.setText(String.valueOf(
                Integer.parseInt(list.get(position).getStumping()) +
                        Integer.parseInt(list.get(position).getRunouts()) +
                        Integer.parseInt(list.get(position).getHitter()) +
                        Integer.parseInt(list.get(position).getThrower())
        ));
        // Appending "" turns any getter type, including a null value, into display text.
        playerPoints.setText(list.get(position).getTotal() + "");
        selectper.setText(list.get(position).getSelectper() + "");
        bowled_bonus.setText(String.valueOf(list.get(position).getLbw_bowled()));
        tv_credit.setText(list.get(position).getCredit() + "");

        // Only "team1" selects the player1 fallback image; any other team value falls through to
        // player2. getTeam must not be null, because equals is called on it.
        if (list.get(position).getTeam().equals("team1")) {
            // A remote image is loaded only if the URL is non-null, non-empty and not the fixed
            // avatar URL (case-insensitive). Otherwise the team's local drawable is shown. Picasso
            // resizes the result to 100x100 pixels before setting it.
            if (list.get(position).getPlayerimage() != null && !list.get(position).getPlayerimage().isEmpty() &&
                    !list.get(position).getPlayerimage().equalsIgnoreCase("https://images.example/avtar1.png")) {
                Picasso.with(context).load(list.get(position).getPlayerimage()).resize(100, 100).into(playerImage);
            } else {
                playerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.player1));
            }
        } else {
            if (list.get(position).getPlayerimage() != null && !list.get(position).getPlayerimage().isEmpty() &&
                    !list.get(position).getPlayerimage().equalsIgnoreCase("https://images.example/avtar1.png")) {
                Picasso.with(context).load(list.get(position).getPlayerimage()).resize(100, 100).into(playerImage);
            } else {
                playerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.player2));
            }
        }

        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the view that instantiateItem added for this position.
        container.removeView((View) object);
    }

}
