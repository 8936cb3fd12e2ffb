/*
 * Drives an expandable list of innings. Each group row shows the innings name and score, with an
 * arrow that reflects whether the group is expanded. Each group has exactly one child, which holds
 * the full innings card: the batting table, an extras line, a totals line, the did-not-bat text,
 * the bowling table and the fall of wickets, with each table in its own RecyclerView and adapter.
 * Both views are inflated fresh on every call and ignore the view passed in for reuse. New table
 * adapters are built each time a child is shown.
 */
package com.selnerel.mysure11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnerel.mysure11.GetSet.ScorecardGetSet;
import com.selnerel.mysure11.R;

import java.util.ArrayList;

public class LiveScoreCardAdapter extends BaseExpandableListAdapter {
    Context context;
    ArrayList<ScorecardGetSet> list;
    /**
     * These three fields are overwritten by each getChildView call, so they hold the lists of
     * whichever innings child was built last.
     */
    ArrayList<ScorecardGetSet.Batsman> batterList;
    ArrayList<ScorecardGetSet.Bowler> bowlerList;
    ArrayList<ScorecardGetSet.FallOfWicket> fallOfWicketList;

    public LiveScoreCardAdapter(Context context, ArrayList<ScorecardGetSet> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each innings has a single child, so getChildView only receives childPosition 0. That 0
        // is the index used into getExtras() and getTotal(), so each innings needs at least one
        // entry in both lists.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return null;
    }

    @Override
    public Object getChild(int i, int i1) {
        return null;
    }

    @Override
    public long getGroupId(int i) {
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with a null parent every time, so each call makes a new group row instead of
        // reusing the one passed in.
        view = inflater.inflate(R.layout.live_scorecard_group, null);
        TextView score = view.findViewById(R.id.score);
        TextView inningsName = view.findViewById(R.id.inningsName);
        inningsName.setText(list.get(groupPosition).getName());
        score.setText(list.get(groupPosition).getScores());
        ImageView arrow = view.findViewById(R.id.arrow);
        if (isExpanded) {
            // The group is expanded - show the drop-down arrow
            arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_drop_down_));
        } else {
            // The group is collapsed - show the right arrow
            arrow.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_right_));
        }
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean b, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new child view and three new RecyclerViews are created on every call, so redrawing an
        // expanded group rebuilds the whole card.
        view = inflater.inflate(R.layout.live_scorecard_child_group, null);
        TextView extras = view.findViewById(R.id.extras);
        TextView total_segment = view.findViewById(R.id.total_segment);
        RecyclerView batsmenRecycler = view.findViewById(R.id.batsmen_recycler);
        batsmenRecycler.setLayoutManager(new LinearLayoutManager(context));
        batterList = list.get(groupPosition).getBatsmen();
        LiveScoreBatsmenAdapter adapter = new LiveScoreBatsmenAdapter(context, batterList);
        batsmenRecycler.setAdapter(adapter);
        // With byes 1, leg byes 2, wides 3, no balls 0 and total 6, this builds "1 b , 2 lb , 3 w
        // , 0 nb , 6 T ".
        String extrasString =
                list.get(groupPosition).getExtras().get(childPosition).getByes() + " b , " +
                        list.get(groupPosition).getExtras().get(childPosition).getLegbyes() + " lb , " +
                        list.get(groupPosition).getExtras().get(childPosition).getWides() + " w , " +
                        list.get(groupPosition).getExtras().get(childPosition).getNoballs() + " nb , " +
                        list.get(groupPosition).getExtras().get(childPosition).getTotal() + " T ";
        extras.setText(extrasString);
        // With runs 150, wickets 4, overs 20 and run rate 7.5, this reads "150 - 4 ( 20 )  CRR
        // 7.5".
        String totalSegmentString = list.get(groupPosition).getTotal().get(childPosition).getRuns() + " - " +
                list.get(groupPosition).getTotal().get(childPosition).getWickets() + " ( " +
                list.get(groupPosition).getTotal().get(childPosition).getOvers() + " )  CRR " +
                list.get(groupPosition).getTotal().get(childPosition).getRunrate();
        total_segment.setText(totalSegmentString);
        TextView did_not_bat = view.findViewById(R.id.did_not_bat);
        did_not_bat.setText(list.get(groupPosition).getDidNotBat());
        RecyclerView ballerRecycler = view.findViewById(R.id.ballerRecycler);
        ballerRecycler.setLayoutManager(new LinearLayoutManager(context));
        bowlerList = list.get(groupPosition).getBowlers();
        LiveScoreBallerAdapter ballerAdapter = new LiveScoreBallerAdapter(context, bowlerList);
        ballerRecycler.setAdapter(ballerAdapter);
        RecyclerView fallOfWicketRecycler = view.findViewById(R.id.fallOfWicket);
        fallOfWicketRecycler.setLayoutManager(new LinearLayoutManager(context));
        fallOfWicketList = list.get(groupPosition).getFallOfWickets();
        LiveScoreFallOfWicketsAdapter fallOfWicketsAdapter = new LiveScoreFallOfWicketsAdapter(context, fallOfWicketList);
        fallOfWicketRecycler.setAdapter(fallOfWicketsAdapter);
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // The innings card cannot be selected as a list item; its nested RecyclerViews display
        // data only.
        return false;
    }
}
