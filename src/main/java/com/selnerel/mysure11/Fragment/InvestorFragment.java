/*
 * Shows an investor leaderboard for one series at a time. It loads the user's series into a
 * spinner, then fetches a prize card and the ranked list for the selected series. getSeries picks
 * the first series, or the one whose id matches the hosting activity's "Sid" extra, and calls
 * RankAmount. A 200 reply there records seriesId and calls getNewLeaderboard, so the prize card
 * request always precedes the leaderboard request. Ranks 1 to 3 go on a podium, and higher rank
 * numbers are paged into a RecyclerView fifty at a time through the shared lowerRanked and
 * shownLowerRanked lists. Each request shows the shared progressDialog; status 401 logs the user
 * out, and other failures offer a Retry dialog.
 */
package com.selnerel.mysure11.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selnerel.mysure11.Activity.LoginActivity;
import com.selnerel.mysure11.Adapter.SpinnerAdapter;
import com.selnerel.mysure11.Api.ApiClient;
import com.selnerel.mysure11.Api.ApiInterface;
import com.selnerel.mysure11.Extras.AppUtils;
import com.selnerel.mysure11.Extras.ConnectionDetector;
import com.selnerel.mysure11.Extras.GlobalVariables;
import com.selnerel.mysure11.Extras.UserSessionManager;
import com.selnerel.mysure11.GetSet.InvestorGetSet;
import com.selnerel.mysure11.GetSet.seriesGetSet;
import com.selnerel.mysure11.R;
import com.selnerel.mysure11.Static.SeriesHowToPlayActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are filled by initialize and by the Retrofit callbacks. The nested adapters are inner
 * classes, so they read the lists they are given by reference rather than copies.
 */
public class InvestorFragment extends Fragment {

    View view;

    /**
     * seriesId changes only when a prize card request returns 200. titlename holds the name of the
     * series last chosen and is sent as the "title" extra when the info view is tapped.
     */
    String seriesId, titlename = "";
    LinearLayout weeksLL, infoLeader, top_layout;
    Spinner seriesSpinner;
    Dialog progressDialog;
    String checkValue = "1";
    UserSessionManager session;
    ConnectionDetector cd;
    GlobalVariables gv;
    RequestQueue requestQueue;
    HorizontalScrollView weeks;
    /**
     * Kept in server order, the same order as the spinner entries, so a spinner position indexes
     * this list directly.
     */
    ArrayList<seriesGetSet> seriesList;
    RecyclerView leaderboard_rv, pricebreakup_rv;
    /**
     * priceData holds the prize card. teams holds the full ranked list. lowerRanked holds the
     * entries whose rank number is above 3. shownLowerRanked holds the prefix of lowerRanked
     * currently bound to the leaderboard adapter.
     */
    ArrayList<InvestorGetSet> priceData, teams, lowerRanked, shownLowerRanked;
    TabLayout tabLayout;
    /**
     * Bound to shownLowerRanked; the scroll listener notifies it after each append.
     */
    private leaderboardInvAdapter adapter;
    ArrayList<InvestorGetSet> weekList;
    ImageView userimage_firstrank, userimage_seondrank, userimage_thirdrank;
    TextView username_firstrank, username_seondrank, username_thirdrank;
    TextView useramount_firstrank, useramount_seondrank, useramount_thirdrank;
    ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated before initialize runs, because initialize finds every child
        // through view.
        view = inflater.inflate(R.layout.fragment_invester, container, false);
        initialize();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Volley queue created in initialize; the requests in this class go through
        // Retrofit calls instead.
        requestQueue.stop();
    }

    /**
     * Builds the helpers, binds the views, sets the layout managers and the spinner listener, then
     * starts getSeries only when a connection is reported. It must run after view is assigned.
     */
    public void initialize() {

        cd = new ConnectionDetector(getContext());
        gv = (GlobalVariables) (getActivity().getApplicationContext());
        requestQueue = Volley.newRequestQueue(getContext());
        session = new UserSessionManager(getContext());
        progressDialog = new AppUtils().getProgressDialog(getContext());
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        infoLeader = view.findViewById(R.id.infoLeader);
        leaderboard_rv = view.findViewById(R.id.leaderboard_rv);
        pricebreakup_rv = view.findViewById(R.id.pricebreakup_rv);
        top_layout = view.findViewById(R.id.top_layout);

        userimage_seondrank = view.findViewById(R.id.userimage_seondrank);
        userimage_firstrank = view.findViewById(R.id.userimage_firstrank);
        userimage_thirdrank = view.findViewById(R.id.userimage_thirdrank);

        username_firstrank = view.findViewById(R.id.username_firstrank);
        username_seondrank = view.findViewById(R.id.username_seondrank);
        username_thirdrank = view.findViewById(R.id.username_thirdrank);

        useramount_seondrank = view.findViewById(R.id.useramount_seondrank);
        useramount_firstrank = view.findViewById(R.id.useramount_firstrank);
        useramount_thirdrank = view.findViewById(R.id.useramount_thirdrank);

        leaderboard_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The prize card is laid out as a two-column grid, while the leaderboard is a single
        // vertical list.
        pricebreakup_rv.setLayoutManager(new GridLayoutManager(getContext(), 2));

        weeks = view.findViewById(R.id.weeks);
        weeksLL = view.findViewById(R.id.weeksLL);

        seriesSpinner = view.findViewById(R.id.seriesSpinner);

        seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection reloads the prize card, and through it the leaderboard, for that
                // series. The item view is cast to TextView and turned white, so the
                // SpinnerAdapter's item views must be TextViews.
                RankAmount(seriesList.get(position).getId());
                titlename = seriesList.get(position).getName();
                ((TextView) view).setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Without a connection only the no-internet notice appears and nothing loads. getSeries
        // also shows the dialog itself, so the show here is repeated.
        if (cd.isConnectingToInternet()) {
            progressDialog.show();
            getSeries();
        } else {
            new AppUtils().NoInternet(getContext());
        }

    }

    /**
     * Requests the user's series. On 200 it fills the spinner and starts loading the first or
     * requested series. On 401 it ends the session. On any other status or failure it offers a
     * Retry that calls getSeries again.
     */
    public void getSeries() {
        progressDialog.show();
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<seriesGetSet>> call = apiService.getInvestorSeries(session.getUserId());
        call.enqueue(new Callback<ArrayList<seriesGetSet>>() {
            @Override
            public void onResponse(Call<ArrayList<seriesGetSet>> call, Response<ArrayList<seriesGetSet>> response) {

                Log.i("Match", response.toString());
                Log.i("Match", response.message());
                if (response.code() == 200) {
                    seriesList = response.body();
                    progressDialog.dismiss();
                    // With an empty list only a toast appears; top_layout keeps whatever
                    // visibility the layout gave it.
                    if (seriesList.size() > 0) {
                        top_layout.setVisibility(View.VISIBLE);
                        // The first series starts loading before the spinner adapter is set, so
                        // data appears even if no selection event follows.
                        RankAmount(seriesList.get(0).getId());
                        titlename = seriesList.get(0).getName();

                        String[] seriesNames = new String[seriesList.size()];
                        for (int i = 0; i < seriesList.size(); i++) {
                            seriesNames[i] = seriesList.get(i).getName();
                        }

                        SpinnerAdapter seriesAdapter = new SpinnerAdapter(getContext(), seriesNames);
                        seriesSpinner.setAdapter(seriesAdapter);

                        // If the activity was started with a "Sid" extra, the series with that id
                        // is selected and its name becomes titlename; the spinner listener then
                        // loads it. For example, series A, B and C with Sid equal to B's id select
                        // position 1. If several ids match, the last match wins.
                        for (int i = 0; i < seriesList.size(); i++) {
                            if (getActivity().getIntent().hasExtra("Sid") && getActivity().getIntent().getExtras().getString("Sid").equals(seriesList.get(i).getId())) {
                                seriesSpinner.setSelection(i);
                                titlename = seriesList.get(i).getName();
                            }
                        }

                        // The listener reads titlename when tapped, not when it is set, so the
                        // title sent follows later spinner choices.
                        infoLeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(getContext(), SeriesHowToPlayActivity.class).
                                        putExtra("title", titlename));
                            }
                        });
                    } else {
                        new AppUtils().Toast(getContext(), "No data Available");
                    }
                } else if (response.code() == 401) {
                    // On 401 the user sees a toast, the dialog is closed if showing, the session
                    // is cleared, and finishAffinity closes this activity and the ones below it in
                    // the task.
                    new AppUtils().Toast(getContext(), "session Timeout");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }
                    session.logoutUser();
                    getActivity().finishAffinity();
                } else {
                    // Any other status closes the progress dialog and offers Retry, which re-runs
                    // getSeries; Cancel only closes the dialog.
                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Something went wrong");
                    builder.setCancelable(false);
                    builder.setMessage("Something went wrong, Please try again");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getSeries();
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    // Any exception thrown while showing the dialog is printed and not rethrown.
                    try {
                        builder.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<seriesGetSet>> call, Throwable t) {
                // Unlike the status branches, this path is reached when the request itself fails,
                // for example with no network reply at all.
                progressDialog.dismiss();
                // A network failure offers the same retry as an error status.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Something went wrong");
                builder.setCancelable(false);
                builder.setMessage("Something went wrong, Please try again");
                builder.setPositiveButton("Retry", (dialog, which) -> getSeries());
                builder.setNegativeButton("Cancel", null);
                try {
                    builder.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the prize card for series_id. On 200 it stores series_id in seriesId and starts
     * getNewLeaderboard before binding the card. The final series_id is captured so that every
     * Retry repeats the same series.
     */
    public void RankAmount(final String series_id) {

        progressDialog.show();
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Log.d("serciseID", series_id);
        Call<ArrayList<InvestorGetSet>> call = apiService.investors_PriceCard(session.getUserId(), series_id);
        call.enqueue(new Callback<ArrayList<InvestorGetSet>>() {
            @Override
            public void onResponse(Call<ArrayList<InvestorGetSet>> call, Response<ArrayList<InvestorGetSet>> response) {
                // These log lines print the response only; their text does not affect any logic.
                Log.i("TAG", "Number of movies received: complete");
                Log.i("TAG", "Number of movies received: " + response.toString());
                if (response.code() == 200) {
                    // seriesId is updated only here, after a 200, so a failed load leaves the
                    // previous series id in place.
                    seriesId = series_id;


                    // The 200 branch never dismisses the progress dialog itself. The leaderboard
                    // request shows it again and dismisses it when its own reply arrives.
                    getNewLeaderboard(seriesId);

                    try {
                        priceData = response.body();
                        // An empty card hides the grid. A null body throws here and falls into the
                        // catch below, which offers a Retry.
                        if (priceData.size() > 0) {
                            pricebreakup_rv.setVisibility(View.VISIBLE);
                            pricebreakup_rv.setAdapter(new priceBreakupAdapter(getContext(), priceData));
                        } else {
                            pricebreakup_rv.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        // Any exception while binding the card leads to a Retry dialog for the
                        // same series.
                        e.printStackTrace();

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("Something went wrong");
                        builder.setCancelable(false);
                        builder.setMessage("Something went wrong, Please try again");

                        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                RankAmount(series_id);
                            }
                        });
                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        try {
                            builder.show();

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (response.code() == 401) {
                    // Unlike the 401 branches in the other two requests, this one also opens
                    // LoginActivity before finishing the task's activities.
                    session.logoutUser();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().finishAffinity();
                } else {
                    // Logs the status code, closes the progress dialog, and offers a Retry of
                    // RankAmount for the same series.
                    Log.i("", "Responce code " + response.code());
                    progressDialog.dismiss();

                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Something went wrong");
                    builder.setCancelable(false);
                    builder.setMessage("Something went wrong, Please try again");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            RankAmount(series_id);
                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    try {
                        builder.show();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ArrayList<InvestorGetSet>> call, Throwable t) {
                progressDialog.dismiss();
                // This builder comes from the platform AlertDialog rather than the AppCompat one.
                // Its Cancel button finishes the hosting activity, whereas the other Cancel
                // buttons only close the dialog.
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext());
                builder.setTitle("Something went wrong");
                builder.setCancelable(false);
                builder.setMessage("Something went wrong, Please try again");

                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RankAmount(series_id);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });
                try {
                    builder.show();

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Loads the ranked list for series_id and fills the podium and the paged list. It also sets
     * the collapsing header's scroll behaviour based on whether any entries came back.
     */
    public void getNewLeaderboard(String series_id) {

        progressDialog.show();

        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<ArrayList<InvestorGetSet>> call = apiService.investors(session.getUserId(), series_id);
        call.enqueue(new Callback<ArrayList<InvestorGetSet>>() {
            @Override
            public void onResponse(Call<ArrayList<InvestorGetSet>> call, Response<ArrayList<InvestorGetSet>> response) {

                Log.i("Match", response.toString());
                Log.i("Match", response.message());
                if (response.code() == 200) {
                    teams = response.body();
                    // Both lists are recreated on every 200 reply, so entries from a previously
                    // loaded series never reach the new adapter or the paging listener.
                    shownLowerRanked = new ArrayList<>();
                    progressDialog.dismiss();
                    lowerRanked = new ArrayList<>();
                    if (teams != null && teams.size() > 0) {
                        leaderboard_rv.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.llTopRank).setVisibility(View.VISIBLE);

                        CollapsingToolbarLayout mCollapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout);
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) mCollapsingToolbarLayout.getLayoutParams();
                        // With SCROLL and ENTER_ALWAYS the header scrolls away with the list and
                        // comes back on any downward scroll. The empty branch clears the flags so
                        // the header stays fixed.
                        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
                        mCollapsingToolbarLayout.setLayoutParams(params);

                        for (InvestorGetSet item : teams) {
                            // Each rank must parse as an integer, because Integer.parseInt throws
                            // on any other string and nothing here catches that. For example,
                            // ranks "1" to "5" put only the entries ranked 4 and 5 into
                            // lowerRanked.
                            if (Integer.parseInt(item.getRank()) > 3) {
                                lowerRanked.add(item);
                            }
                        }

                        if (lowerRanked != null) {
                            // shownLowerRanked is the slice shown so far; over 50 lower-ranked
                            // entries start it at the first 50.
                            if (lowerRanked.size() > 50) {
                                // A new list is copied from the subList view, so later appends do
                                // not write into lowerRanked. In the else branch both names refer
                                // to one list, so their sizes are equal and the listener never
                                // appends.
                                shownLowerRanked = new ArrayList<>(lowerRanked.subList(0, 50));
                            } else {
                                // With 50 or fewer it is every lower-ranked entry.
                                shownLowerRanked = lowerRanked;
                            }
                            // The podium receives the full teams list, not just lowerRanked, since
                            // it looks for ranks 1 to 3.
                            setRankWiseUser(teams);
                            // The adapter shows shownLowerRanked, which the scroll listener
                            // extends.
                            adapter = new leaderboardInvAdapter(getContext(), shownLowerRanked, series_id);
                            leaderboard_rv.setAdapter(adapter);
                            // Appends up to 50 more entries once the list is scrolled to the bottom;
                            // the listener of an earlier load is removed first.
                            leaderboard_rv.clearOnScrollListeners();
                            leaderboard_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                @Override
                                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                    super.onScrolled(recyclerView, dx, dy);

                                    // canScrollVertically(1) returns false once the list cannot
                                    // scroll any further down, which means the last row has been
                                    // reached.
                                    if (!recyclerView.canScrollVertically(1)) {

                                        // Paging continues only while lowerRanked has entries
                                        // beyond shownLowerRanked; each step adds at most 50.
                                        if (lowerRanked.size() > shownLowerRanked.size()) {

                                            int loopSize = 0;
                                            if (lowerRanked.size() - shownLowerRanked.size() >= 50) {
                                                // For example, lowerRanked of 120 and
                                                // shownLowerRanked of 50 gives loopSize 100,
                                                // copying indices 50 to 99.
                                                loopSize = shownLowerRanked.size() + 50;
                                            } else {
                                                // Copies every remaining entry; e.g. 120 and 100
                                                // copies indices 100 to 119.
                                                loopSize = lowerRanked.size();
                                            }

                                            for (int i = shownLowerRanked.size(); i < loopSize; i++) {
                                                shownLowerRanked.add(lowerRanked.get(i));
                                            }
                                            // Rebinds the whole list after appending, so the new
                                            // rows appear below the old ones.
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                }

                            });

                        }
                    } else {
                        // With a null or empty list, the podium and leaderboard are hidden, and
                        // clearing the scroll flags pins the header.
                        CollapsingToolbarLayout mCollapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar_layout);
                        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams)
                                mCollapsingToolbarLayout.getLayoutParams();
                        params.setScrollFlags(0);

                        mCollapsingToolbarLayout.setLayoutParams(params);
                        view.findViewById(R.id.llTopRank).setVisibility(View.GONE);
                        leaderboard_rv.setVisibility(View.GONE);
                    }
                } else if (response.code() == 401) {
                    // As in getSeries, the session is cleared and the task's activities are
                    // finished. Here the context is cast to Activity, so the fragment must be
                    // attached to an Activity when the reply arrives.
                    new AppUtils().Toast(getContext(), "session Timeout");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    session.logoutUser();
                    ((Activity) getContext()).finishAffinity();
                } else {
                    // Any other status offers a Retry of getNewLeaderboard for the same series;
                    // Cancel only closes the dialog.
                    progressDialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("Something went wrong");
                    builder.setCancelable(false);
                    builder.setMessage("Something went wrong, Please try again");

                    builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getNewLeaderboard(series_id);

                        }
                    });
                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    try {
                        builder.show();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<InvestorGetSet>> call, Throwable t) {

                progressDialog.dismiss();
                // A network failure offers the same retry as an error status.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Something went wrong");
                builder.setCancelable(false);
                builder.setMessage("Something went wrong, Please try again");
                builder.setPositiveButton("Retry", (dialog, which) -> getNewLeaderboard(series_id));
                builder.setNegativeButton("Cancel", null);
                try {
                    builder.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fills the podium by matching rank strings "1", "2" and "3"; each fill starts from empty
     * slots, so missing ranks stay empty, and repeated ranks overwrite each other.
     */
    public void setRankWiseUser(ArrayList<InvestorGetSet> teamsList) {
        // The podium is made visible even when no entry holds rank 1, 2 or 3.
        view.findViewById(R.id.llTopRank).setVisibility(View.VISIBLE);
        for (ImageView image : new ImageView[]{userimage_firstrank, userimage_seondrank, userimage_thirdrank}) {
            // Clearing first cancels any pending Glide load for that slot, so an image from an
            // earlier series cannot arrive after the reset to the avatar.
            Glide.with(getContext()).clear(image);
            image.setImageResource(R.drawable.avatar);
        }
        for (TextView text : new TextView[]{username_firstrank, username_seondrank, username_thirdrank,
                useramount_firstrank, useramount_seondrank, useramount_thirdrank}) {
            text.setText("");
        }
        // The ranks are compared as exact strings, so "01" or " 1" fills no slot.
        if (teamsList.get(0) != null && teamsList.size() > 0) {
            for (InvestorGetSet item : teamsList) {
                if (item.getRank().equals("1")) {
                    Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.avatar).into(userimage_firstrank);
                    // The amount is shown as the server gives it, with a rupee sign in front.
                    useramount_firstrank.setText("₹" + item.getAmount());
                    username_firstrank.setText(item.getTeam());
                } else if (item.getRank().equals("2")) {
                    Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.avatar).into(userimage_seondrank);
                    useramount_seondrank.setText("₹" + item.getAmount());
                    username_seondrank.setText(item.getTeam());
                } else if (item.getRank().equals("3")) {
                    Glide.with(getContext()).load(item.getImage()).placeholder(R.drawable.avatar).into(userimage_thirdrank);
                    useramount_thirdrank.setText("₹" + item.getAmount());
                    username_thirdrank.setText(item.getTeam());
                }
            }
        }
    }

    /**
     * One prize card row: the rank and its prize amount.
     */
    public class priceBreakupAdapter extends RecyclerView.Adapter<priceBreakupAdapter.MyViewHolder> {
        /**
         * The list is held by reference, so it shows priceData as it was when the adapter was
         * created.
         */
        Context context;
        ArrayList<InvestorGetSet> list;

        public priceBreakupAdapter(Context context, ArrayList<InvestorGetSet> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.price_breakup_row, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The rank is shown as returned by the server, without any parsing.
            holder.rank.setText(list.get(position).getRank());
            holder.amount.setText("₹" + list.get(position).getAmount());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView rank, amount;

            MyViewHolder(View itemView) {
                super(itemView);
                rank = itemView.findViewById(R.id.rank);
                amount = itemView.findViewById(R.id.amount);
            }
        }
    }

    /**
     * One leaderboard row: rank, team, amount and the team's image.
     */
    public class leaderboardInvAdapter extends RecyclerView.Adapter<leaderboardInvAdapter.MyViewHolder> {
        Context context;
        /**
         * This is the same list object as shownLowerRanked, so rows appended by the scroll
         * listener become visible after notifyDataSetChanged.
         */
        ArrayList<InvestorGetSet> list;

        public leaderboardInvAdapter(Context context, ArrayList<InvestorGetSet> list, String series_id) {
            this.context = context;
            this.list = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.winner_list_row, parent, false));
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            InvestorGetSet item = list.get(position);
            holder.rank.setText(item.getRank());
            holder.team.setText(item.getTeam());
            holder.amount.setText("₹" + item.getAmount());
            // Shows the avatar while the image loads or if the request is not ready, just like the
            // podium slots.
            Glide.with(context).load(item.getImage()).placeholder(R.drawable.avatar).into(holder.image);
        }

        @Override
        public int getItemCount() {
            // The count grows as the scroll listener appends rows, up to the size of lowerRanked.
            return list.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView image;
            TextView rank, team, amount;

            MyViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.userImage);
                rank = itemView.findViewById(R.id.txtRank);
                team = itemView.findViewById(R.id.txtName);
                amount = itemView.findViewById(R.id.txtWinAmount);
            }
        }
    }
}
