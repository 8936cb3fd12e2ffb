/*
 * Shows one pager page per player entry, each filled with that player's match point breakdown,
 * total, selection figure, credit and a photo or a team-dependent fallback drawable.
 * instantiateItem inflates the page, binds the entry at the given position, adds the page to the
 * container and returns the view itself as the page key. isViewFromObject compares by identity and
 * destroyItem removes by casting that same key, so all three methods rely on the key being the
 * page view. The list is kept by reference, so the page count is its current size.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.selnerel.mysure11.GetSet.playerMatchStatsGetSet;
import com.selnerel.mysure11.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class PlayerInfoViewPageAdapter extends PagerAdapter {
    Context context;
    /**
     * The caller's list, indexed directly by page position; getCount returns its size, so an empty
     * list gives a pager with no pages.
     */
    ArrayList<playerMatchStatsGetSet> list;
    public PlayerInfoViewPageAdapter(Context context,ArrayList<playerMatchStatsGetSet> list){
        this.context = context;
        this.list = list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // An identity check is enough because instantiateItem hands back the inflated page view as
        // its key object.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are dropped.
        View view = inflater.inflate(R.layout.single_player_info,null);
        ImageView playerImage = view.findViewById(R.id.playerImage);
        TextView name = view.findViewById(R.id.playerName);
        TextView selperText = view.findViewById(R.id.selectper);
        TextView playerPoints = view.findViewById(R.id.playerPoints);
        TextView starting = view.findViewById(R.id.startingPoint);
        TextView runs = view.findViewById(R.id.runPoints);
        TextView four = view.findViewById(R.id.fourPoints);
        TextView six = view.findViewById(R.id.sixPoints);
        TextView strikerate = view.findViewById(R.id.strikeRatePoints);
        TextView points50 = view.findViewById(R.id.points50);
        TextView duck = view.findViewById(R.id.duckPoints);
        TextView wicket = view.findViewById(R.id.wicketspoints);
        TextView maiden = view.findViewById(R.id.maidenPoints);
        TextView economy = view.findViewById(R.id.economypoints);
        TextView bonus = view.findViewById(R.id.bonusPoints);
        TextView catches = view.findViewById(R.id.catchPoints);
        TextView stumping = view.findViewById(R.id.stumpingPoints);
        TextView lbw_bowled = view.findViewById(R.id.bowled_bonus);
        TextView credit = view.findViewById(R.id.tv_credit);

        // Every value comes from the entry at this position, and numeric fields go through
        // String.valueOf, so each getter's result is shown as its plain string form.
        name.setText(list.get(position).getPlayer_name());
        starting.setText(String.valueOf(list.get(position).getStartingpoints()));
        runs.setText(String.valueOf(list.get(position).getRuns()));
        four.setText(String.valueOf(list.get(position).getFours()));
        six.setText(String.valueOf(list.get(position).getSixs()));
        strikerate.setText(String.valueOf(list.get(position).getStrike_rate()));
        points50.setText(String.valueOf(list.get(position).getCentury()));
        lbw_bowled.setText(String.valueOf(list.get(position).getLbw_bowled()));
        duck.setText(String.valueOf(list.get(position).getNegative()));
        wicket.setText(String.valueOf(list.get(position).getWickets()));
        maiden.setText(String.valueOf(list.get(position).getMaidens()));
        economy.setText(String.valueOf(list.get(position).getEconomy_rate()));
        bonus.setText(String.valueOf(list.get(position).getBonus()));
        catches.setText(String.valueOf(list.get(position).getCatch_points()));
        // Stumping, run-out, hitter and thrower points are shown together
        int stumping_points = Integer.parseInt(list.get(position).getStumping())+ Integer.parseInt(list.get(position).getRunouts())+
                Integer.parseInt(list.get(position).getHitter())+ Integer.parseInt(list.get(position).getThrower());
        // For stumping "4", run-outs "6", hitter "0" and thrower "12" the label reads 22; a null
        // or non-integer string makes parseInt throw before the page is added.
        stumping.setText(String.valueOf(stumping_points));
        // Concatenating with an empty string converts the value to text, so a null reference would
        // display as null rather than throw.
        playerPoints.setText(""+list.get(position).getTotal());
        selperText.setText(""+list.get(position).getSelectper());
        credit.setText(""+list.get(position).getCredit());
        // Only an exact, case-sensitive "team1" selects the player1 fallback; any other team value
        // selects player2, and a null team throws.
        if (list.get(position).getTeam().equals("team1")){
            // The fallback is used when the image string is null, empty, or equal to one fixed URL
            // ignoring case; the null test must come first so isEmpty is never called on null.
            if (list.get(position).getPlayerimage() == null || list.get(position).getPlayerimage().isEmpty() || list.get(position).getPlayerimage().equalsIgnoreCase("https://images.example/avtar1.png")){
                playerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.player1));
            }else {
                // Otherwise Picasso loads the remote image asynchronously, scaled to 100 by 100
                // pixels.
                Picasso.with(context).load(list.get(position).getPlayerimage()).resize(100,100).into(playerImage);
            }
        }
        else {
            if (list.get(position).getPlayerimage() == null || list.get(position).getPlayerimage().isEmpty() || list.get(position).getPlayerimage().equalsIgnoreCase("https://images.example/avtar1.png")){
                playerImage.setImageDrawable(context.getResources().getDrawable(R.drawable.player2));
            }else {
                Picasso.with(context).load(list.get(position).getPlayerimage()).resize(100,100).into(playerImage);
            }
        }
        // The pager expects the page to be attached to the container by the time its key is
        // returned.
        container.addView(view);
        return view;
    }

    /**
     * Removes the same view instantiateItem added.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
