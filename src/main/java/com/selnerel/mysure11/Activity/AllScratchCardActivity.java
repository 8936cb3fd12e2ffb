/*
 * Lists the user's scratch cards with bonus and cashback totals, and lets the user scratch or
 * inspect each card. When a connection is present, onCreate loads the list through Retrofit in
 * allscratch, which fills the totals from the first response element and binds
 * AllScratchCardAdapter to the grid. Scratching a card in the adapter's dialog calls revealed,
 * which posts the reveal through Volley; its response calls allscratch again, so the grid is
 * rebuilt with a new adapter. Tapping a card's value area calls details, which fetches that card's
 * details and shows them in a dialog. The adapter uses the activity's session, request queue and
 * detail list.
 */
package com.selnerel.mysure11.Activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.anupkumarpanwar.scratchview.ScratchView;
import com.selnerel.mysure11.Api.ApiClient;
import com.selnerel.mysure11.Api.ApiInterface;
import com.selnerel.mysure11.Extras.AppUtils;
import com.selnerel.mysure11.Extras.ConnectionDetector;
import com.selnerel.mysure11.Extras.ExpandableHeightGridView;
import com.selnerel.mysure11.Extras.GlobalVariables;
import com.selnerel.mysure11.Extras.UserSessionManager;
import com.selnerel.mysure11.GetSet.ScratchCardGetSet;
import com.selnerel.mysure11.GetSet.ScratchCardMainGetSet;
import com.selnerel.mysure11.GetSet.ScratchcardDetailGetSet;
import com.selnerel.mysure11.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllScratchCardActivity extends AppCompatActivity {
    Toolbar toolbar;
    RequestQueue requestQueue;
    GlobalVariables globalVariables;
    UserSessionManager sessionManager;
    TextView bonus, cashback;
    ExpandableHeightGridView allscratchcardlist;
    ConnectionDetector cd;
    ArrayList<ScratchCardMainGetSet> scratchmainlist;
    ArrayList<ScratchCardGetSet> scratchlist;
    /**
     * Filled by the adapter's details call; each reply replaces the previous list.
     */
    ArrayList<ScratchcardDetailGetSet> scratchdetailslist;
    String TAG = "";
    LinearLayout allscratchcard;
    TextView textscr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_scratch_card);
        sessionManager = new UserSessionManager(getApplicationContext());
        cd = new ConnectionDetector(getApplicationContext());
        // This Volley queue is used only by the reveal request in revealed; the list and the
        // details go through Retrofit.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        globalVariables = (GlobalVariables) getApplicationContext();
        textscr = findViewById(R.id.textscr);
        bonus = findViewById(R.id.bonus);
        cashback = findViewById(R.id.cashback);
        allscratchcard = findViewById(R.id.allscratchcard);
        allscratchcardlist = findViewById(R.id.allscratchcardlist);
        // Without a connection nothing is requested, and no message is shown here.
        if (cd.isConnectingToInternet()) {
            allscratch();
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = findViewById(R.id.title);
        title.setText("Scratch cards");
    }

    public void allscratch() {
        ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
        // The request is keyed by the session's user id and runs asynchronously; Retrofit delivers
        // callbacks on the main thread, so views are updated directly.
        Call<ArrayList<ScratchCardMainGetSet>> call = client.allscratch(sessionManager.getUserId());
        call.enqueue(new Callback<ArrayList<ScratchCardMainGetSet>>() {
            @Override
            public void onResponse(Call<ArrayList<ScratchCardMainGetSet>> call, Response<ArrayList<ScratchCardMainGetSet>> response) {
                Log.i("Match", response.toString());
                Log.i("Match", response.message());
                try {
                    scratchmainlist = response.body();
                    // Only element 0 is read; it carries the totals and the card list. A null
                    // body, an empty list or a null card list throws and ends in the catch, which
                    // shows the retry dialog.
                    scratchlist = scratchmainlist.get(0).getScratch();
                    bonus.setText("₹" + scratchmainlist.get(0).getBonus());
                    cashback.setText("₹" + scratchmainlist.get(0).getCashback());
                    // A non-empty list shows the container and binds a new adapter each time, so a
                    // refresh after a reveal replaces every row. An empty list hides the container
                    // and shows textscr.
                    if (scratchlist.size() > 0) {
                        allscratchcard.setVisibility(View.VISIBLE);
                        allscratchcardlist.setAdapter(new AllScratchCardAdapter(AllScratchCardActivity.this, scratchlist));
                    } else {
                        allscratchcard.setVisibility(View.GONE);
                        textscr.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {

                    Log.i("errortest", "challenges activity");
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                            AllScratchCardActivity.this);
                    alertDialogBuilder.setTitle("Something went wrong");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("Something went wrong, Please try again");
                    // Retry repeats the whole request. Cancel only closes the dialog, and
                    // setCancelable(false) stops the back key from dismissing it.
                    alertDialogBuilder.setPositiveButton("Retry",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    allscratch();
                                }
                            });
                    alertDialogBuilder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });

                    final AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                }

            }

            @Override
            public void onFailure(Call<ArrayList<ScratchCardMainGetSet>> call, Throwable t) {
                // A network or conversion failure sends the user to LoginActivity, and
                // finishAffinity closes this activity and those below it with the same affinity.
                Log.i("print error", t.toString());
                Intent i = new Intent(AllScratchCardActivity.this, LoginActivity.class);
                startActivity(i);
                finishAffinity();
            }
        });
    }

    /**
     * Binds each card in scratchlist to a scratchcardlist row. getItem and getItemId return no
     * data, so every lookup goes by position.
     */
    public class AllScratchCardAdapter extends BaseAdapter {
        Context context;
        ArrayList<ScratchCardGetSet> scratchlist;
        /**
         * Holds whichever dialog was created last, the scratch dialog or the details dialog; each
         * tap replaces the reference.
         */
        Dialog cardDialog;

        public AllScratchCardAdapter(Context context, ArrayList<ScratchCardGetSet> scratchlist) {
            this.context = context;
            this.scratchlist = scratchlist;
        }

        @Override
        public int getCount() {
            return scratchlist.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A fresh row is inflated on every call, and its listeners capture position, so each
            // click refers to the card bound here.
            View view = inflater.inflate(R.layout.scratchcardlist, null);

            ImageView scratchcardimage = view.findViewById(R.id.scratchcardimage);
            RelativeLayout noscr = view.findViewById(R.id.noscr);
            RelativeLayout scrvlue = view.findViewById(R.id.scrvlue);
            TextView scramt = view.findViewById(R.id.scramt);
            TextView title = view.findViewById(R.id.title);
            TextView subtitle = view.findViewById(R.id.subtitle);
            TextView ex = view.findViewById(R.id.ex);
            TextView ex1 = view.findViewById(R.id.ex1);
            TextView enabledBG = view.findViewById(R.id.enabledBG);

            // Status "1" shows the value area and any other status shows noscr. Status "2" is
            // handled again below and also ends with the value area shown.
            if (scratchlist.get(position).getStatus().equals("1")) {
                scrvlue.setVisibility(View.VISIBLE);
                noscr.setVisibility(View.GONE);
            } else {
                scrvlue.setVisibility(View.GONE);
                noscr.setVisibility(View.VISIBLE);

            }

            // The expiry text is parsed as midnight in the device's default time zone, and date
            // stays null if parsing fails. dateFormatNew only formats the log line.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dateFormatNew = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Date date = null;
            try {
                date = dateFormat.parse(scratchlist.get(position).getExpire_date());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Log.i("DATE", "" + (date == null ? scratchlist.get(position).getExpire_date() : dateFormatNew.format(date)));

            // Days left until expiry, counting the current day; an unreadable date shows as it came
            Date currentTime = new Date();
            // With no parsed date, currentTime stands in, so diff is 0 and days ends at 1, but
            // that count is never displayed.
            Date orderDate = date == null ? currentTime : date;
            long startTime = orderDate.getTime();
            long now = currentTime.getTime();
            long diff = startTime - now;
            // Integer division truncates toward zero, and the final +1 counts today. Example: an
            // expiry midnight 36 hours ahead gives 129,600,000 ms, then 129,600 s, 2,160 min, 36 h
            // and 1 day, plus 1 makes 2, shown as "Expires in 2 days". A midnight 10 hours past
            // gives -10 h and 0 days, plus 1 makes 1, shown as "Expires in 1 day".
            long days = (diff / 1000);
            days = days / 60;
            days = days / 60;
            days = days / 24;
            days = days + 1;
            Log.d("days", "" + days);
            // Status "2" shows the value area with enabledBG over it and the raw expiry text, with
            // no countdown.
            if (scratchlist.get(position).getStatus().equals("2")) {
                scrvlue.setVisibility(View.VISIBLE);
                noscr.setVisibility(View.GONE);
                enabledBG.setVisibility(View.VISIBLE);
                ex.setText(scratchlist.get(position).getExpire_date());
                ex1.setText(scratchlist.get(position).getExpire_date());
            } else {
                enabledBG.setVisibility(View.GONE);
                if (date == null) {
                    ex.setText(scratchlist.get(position).getExpire_date());
                    ex1.setText(scratchlist.get(position).getExpire_date());
                } else if (days == 1) {
                    ex.setText("Expires in " + days + " day");
                    ex1.setText("Expires in " + days + " day");
                } else {
                    ex.setText("Expires in " + days + " days");
                    ex1.setText("Expires in " + days + " days");
                }

            }
            // The check compares text, so an amount such as "0.00" counts as non-zero and stays
            // visible.
            if (scratchlist.get(position).getAmount().equals("0")) {
                scramt.setVisibility(View.GONE);
            } else {
                scramt.setVisibility(View.VISIBLE);
                scramt.setText("₹" + scratchlist.get(position).getAmount());
            }
            scramt.setText("₹" + scratchlist.get(position).getAmount());
            title.setText(scratchlist.get(position).getTitle());
            subtitle.setText(scratchlist.get(position).getDescription());
            // Tapping the value area loads that card's details, and tapping the image opens the
            // scratch dialog.
            scrvlue.setOnClickListener(v -> details(position));
            scratchcardimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is built on each tap. Its amount, title and description are
                    // filled only after the card is revealed.
                    cardDialog = new Dialog(context);
                    cardDialog.setContentView(R.layout.scratch_card);
                    final GifImageView gifIma = cardDialog.findViewById(R.id.gifIma);
                    TextView scramt = cardDialog.findViewById(R.id.scramt);
                    TextView t = cardDialog.findViewById(R.id.title);
                    TextView s = cardDialog.findViewById(R.id.subtitle);
                    ScratchView scratchView = cardDialog.findViewById(R.id.scratch_view);
                    ImageView logo = cardDialog.findViewById(R.id.logo);
                    // onRevealed first reports the reveal to the server, then fills the dialog
                    // from the local list, hides the scratch layer and shows the GIF for 2,500 ms.
                    scratchView.setRevealListener(new ScratchView.IRevealListener() {
                        @Override
                        public void onRevealed(ScratchView scratchView) {

                            revealed(position);
                            if (scratchlist.get(position).getAmount().equals("0")) {
                                scramt.setVisibility(View.GONE);
                            } else {
                                scramt.setVisibility(View.VISIBLE);
                                scramt.setText("₹" + scratchlist.get(position).getAmount());
                            }
                            logo.setImageResource(R.drawable.logo);
                            t.setText(scratchlist.get(position).getTitle());
                            s.setText(scratchlist.get(position).getDescription());
                            scratchView.setVisibility(View.GONE);
                            gifIma.setVisibility(View.VISIBLE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    gifIma.setVisibility(View.GONE);
                                }
                            }, 2500);
                        }

                        @Override
                        public void onRevealPercentChangedListener(ScratchView scratchView, float percent) {
                            // This only logs once percent reaches 0.5; the reveal itself is
                            // handled by onRevealed above.
                            if (percent >= 0.5) {
                                Log.d("Reveal Percentage", "onRevealPercentChangedListener: " + percent);
                            }
                        }
                    });
                    cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    cardDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    cardDialog.setCanceledOnTouchOutside(true);
                    // A dialog cannot attach its window to a finishing activity, so it is not
                    // shown then.
                    if (!isFinishing()) {
                        cardDialog.show();
                    }
                }
            });
            return view;
        }

        /**
         * Requests the details of the card at position, using its scratch id and the session user
         * id. Only element 0 of the reply is displayed.
         */
        public void details(int position) {
            ApiInterface client = ApiClient.getClient().create(ApiInterface.class);
            Call<ArrayList<ScratchcardDetailGetSet>> call = client.scratchdetails(sessionManager.getUserId(), String.valueOf(scratchlist.get(position).getScratch_id()));
            call.enqueue(new Callback<ArrayList<ScratchcardDetailGetSet>>() {
                @Override
                public void onResponse(Call<ArrayList<ScratchcardDetailGetSet>> call, Response<ArrayList<ScratchcardDetailGetSet>> response) {

                    try {
                        // A null or empty body throws inside the try and shows the retry dialog.
                        // Its Retry reloads the card list through allscratch rather than repeating
                        // this request.
                        scratchdetailslist = response.body();
                        cardDialog = new Dialog(context);
                        cardDialog.setContentView(R.layout.scratch_card_details);
                        TextView date = cardDialog.findViewById(R.id.datedetails);
                        TextView team1name = cardDialog.findViewById(R.id.team1name);
                        TextView team2name = cardDialog.findViewById(R.id.team2name);
                        TextView seriesname = cardDialog.findViewById(R.id.seriesname);
                        TextView winAmount = cardDialog.findViewById(R.id.winingAmount);

                        TextView scrAmtdetails = cardDialog.findViewById(R.id.scramtdetails);

                        date.setText(scratchdetailslist.get(0).getMatchdate());
                        team1name.setText(scratchdetailslist.get(0).getTeam1());
                        team2name.setText(scratchdetailslist.get(0).getTeam2());
                        seriesname.setText(scratchdetailslist.get(0).getSeries_name());
                        winAmount.setText("Joined pot where winning amount is ₹" + scratchdetailslist.get(0).getWin_amount() + " and entry fee is ₹" + scratchdetailslist.get(0).getEntryfee());
                        scrAmtdetails.setText(scratchdetailslist.get(0).getScratch_amount());
                        cardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        cardDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        cardDialog.setCanceledOnTouchOutside(true);
                        if (!isFinishing()) {
                            cardDialog.show();
                        }


                    } catch (Exception e) {

                        Log.i("errortest", "challenges activity");
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                                AllScratchCardActivity.this);
                        alertDialogBuilder.setTitle("Something went wrong");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage("Something went wrong, Please try again");
                        alertDialogBuilder.setPositiveButton("Retry",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        allscratch();
                                    }
                                });
                        alertDialogBuilder.setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });

                        final AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();

                    }

                }

                @Override
                public void onFailure(Call<ArrayList<ScratchcardDetailGetSet>> call, Throwable t) {
                    // A failure here is only logged, and the user sees no dialog.
                    Log.i("print error", t.toString());

                }
            });
        }

        /**
         * Posts the card's scratch id to the app_url base plus submitScratchCard, with the user id
         * as the Authorization header, through the activity's Volley queue.
         */
        public void revealed(final int pos) {
            try {
                final String url = context.getResources().getString(R.string.app_url) + "submitScratchCard";
                Log.i("url", url);
                StringRequest stringreq = new StringRequest(Request.Method.POST, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    Log.i("Response is", response);
                                    JSONObject successobject = new JSONObject(response);
                                    // A false status only shows a toast, and allscratch still
                                    // runs, so the grid is reloaded after any reply that parses. A
                                    // reply that is not JSON or has no status field is only
                                    // logged.
                                    if (!successobject.getBoolean("status")) {
                                        new AppUtils().Toast(context, "Something went wrong, Please try again");
                                    }
                                    allscratch();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.i("ErrorResponce", error.toString());
                        new AppUtils().Toast(context, "Something went wrong, Please try again");

                    }
                }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> map1 = new HashMap<String, String>();
                        // Volley sends this map as a form-encoded POST body. pos was captured when
                        // the dialog opened, so it must still index the same card in scratchlist.
                        map1.put("scratch_id", scratchlist.get(pos).getScratch_id());

                        Log.e("MAP", map1.toString());
                        return map1;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Authorization", sessionManager.getUserId());
                        return headers;
                    }
                };
                // Caching is off, so each reveal is sent to the server instead of coming from the
                // Volley cache.
                stringreq.setShouldCache(false);
                stringreq.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1));
                requestQueue.add(stringreq);

            } catch (Exception e) {
                // An exception while building or queueing the request is only logged.
                Log.i("Exception", e.getMessage());
            }
        }
    }
}
