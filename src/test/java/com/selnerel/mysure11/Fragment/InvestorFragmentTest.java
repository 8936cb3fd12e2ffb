/*
 * Tests the investor screen, where InvestorActivity hosts an InvestorFragment that fetches the
 * series list, then the chosen series' price card and leaderboard. Phone's MockWebServer answers
 * from the replies map, keyed by exact path and query. setUp fills that map with two series and
 * their data, and tests override single entries, while asked records every request in order.
 * launch() starts the activity, optionally with a Sid extra, and waits until requests stop. The
 * tests then check spinner, prize list, podium and leaderboard, and drive error dialogs, session
 * timeouts and a missing network.
 */
package com.selnerel.mysure11.Fragment;

import static com.selnerel.mysure11.Phone.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selnerel.mysure11.Activity.InvestorActivity;
import com.selnerel.mysure11.Activity.LoginActivity;
import com.selnerel.mysure11.Extras.UserSessionManager;
import com.selnerel.mysure11.Phone;
import com.selnerel.mysure11.R;
import com.selnerel.mysure11.Static.SeriesHowToPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

@RunWith(RobolectricTestRunner.class)
public class InvestorFragmentTest {
    MockWebServer server;
    /**
     * Thread-safe collections, since the dispatcher runs on MockWebServer's threads while the test
     * thread reads and clears them.
     */
    final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    final List<RecordedRequest> asked = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = Phone.server();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request);
                // The key includes the query string, so each series_id is matched exactly; any
                // unlisted request gets a 404.
                return replies.getOrDefault(request.getPath(), new MockResponse().setResponseCode(404));
            }
        });
        replies.put("/getInvestorSeries", json("[{\"id\":\"11\",\"name\":\"Winter League\"},{\"id\":\"12\",\"name\":\"Spring Cup\"}]"));
        replies.put("/investors_PriceCard?series_id=11", json("[{\"rank\":\"1\",\"amount\":\"5000\"},{\"rank\":\"2\",\"amount\":\"3000\"}]"));
        replies.put("/investors_PriceCard?series_id=12", json("[{\"rank\":\"1-5\",\"amount\":\"700\"}]"));
        StringBuilder leaders = new StringBuilder("[");
        // Series 11 gets five leaders, Team 1 to Team 5, with amount 600 - rank*100: rank 1 gives
        // 500, rank 5 gives 100.
        for (int rank = 1; rank <= 5; rank++) {
            leaders.append(rank > 1 ? "," : "").append("{\"rank\":\"").append(rank).append("\",\"team\":\"Team ").append(rank)
                    .append("\",\"amount\":\"").append(600 - rank * 100).append("\",\"image\":\"\"}");
        }
        replies.put("/investors?series_id=11", json(leaders + "]"));
        replies.put("/investors?series_id=12", json("[{\"rank\":\"1\",\"team\":\"Spring 1\",\"amount\":\"700\",\"image\":\"\"}]"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    Activity launch(String sid) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestorActivity.class);
        if (sid != null) {
            intent.putExtra("Sid", sid);
        }
        Activity activity = Robolectric.buildActivity(InvestorActivity.class, intent).setup().get();
        // seen[0] holds the last request count and seen[1] how many checks in a row saw it
        // unchanged.
        int[] seen = {-1, 0};
        // Java evaluates the left seen[0] before the assignment on the right, so this compares old
        // count with new; waiting ends once more than five checks pass unchanged with at least one
        // request made, or when Phone.until gives up.
        Phone.until(() -> (seen[1] = seen[0] == (seen[0] = asked.size()) ? seen[1] + 1 : 0) > 5 && asked.size() > 0);
        return activity;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String row(RecyclerView list, int position, int id) {
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /**
     * Waits for an error dialog other than shown, presses its negative button, then requires the
     * first fragment, cast to InvestorFragment, to have hidden its progress dialog.
     */
    static void cancelNextError(Activity activity, Dialog shown) throws Exception {
        Phone.until(() -> ShadowDialog.getLatestDialog() != shown);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertFalse(((InvestorFragment) ((AppCompatActivity) activity).getSupportFragmentManager().getFragments().get(0)).progressDialog.isShowing());
    }

    /**
     * Expects the launch to end on an error dialog; clearing asked before pressing retry makes
     * asked.get(0) the retried request, which must repeat the failing path before the next error
     * is cancelled.
     */
    Activity retryAsksAgainThenCancel(String path) throws Exception {
        Activity activity = launch(null);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        asked.clear();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.until(() -> asked.size() > 0);
        assertTrue(asked.size() > 0);
        assertEquals(path, asked.get(0).getPath());
        cancelNextError(activity, error);
        return activity;
    }

    @Test
    public void showsSeriesPrizesPodiumAndLeaderboard() throws Exception {
        Activity activity = launch(null);
        Spinner spinner = activity.findViewById(R.id.seriesSpinner);
        assertEquals("Winter League", spinner.getAdapter().getItem(0));
        assertEquals("Spring Cup", spinner.getAdapter().getItem(1));
        assertEquals(Color.WHITE, ((TextView) spinner.getSelectedView()).getCurrentTextColor());
        RecyclerView prizes = activity.findViewById(R.id.pricebreakup_rv);
        // Position 1 of the price card is rank 2, shown with the rupee sign: "3000" becomes
        // "₹3000".
        assertEquals("2", row(prizes, 1, R.id.rank));
        assertEquals("₹3000", row(prizes, 1, R.id.amount));
        View podium = activity.getWindow().getDecorView();
        // The first three leaders fill the podium: rank 1 Team 1, rank 2 amount ₹400, rank 3 Team
        // 3.
        assertEquals("Team 1", text(podium, R.id.username_firstrank));
        assertEquals("₹400", text(podium, R.id.useramount_seondrank));
        assertEquals("Team 3", text(podium, R.id.username_thirdrank));
        assertNotNull(((ImageView) podium.findViewById(R.id.userimage_firstrank)).getDrawable());
        RecyclerView leaders = activity.findViewById(R.id.leaderboard_rv);
        // The leaderboard list holds only the ranks after the podium: five leaders minus three
        // gives two rows, starting at rank 4.
        assertEquals(2, leaders.getAdapter().getItemCount());
        assertEquals("4", row(leaders, 0, R.id.txtRank));
        assertEquals("Team 5", row(leaders, 1, R.id.txtName));
        assertEquals("₹100", row(leaders, 1, R.id.txtWinAmount));
        // An empty image URL still leaves a drawable in place.
        assertNotNull(((ImageView) leaders.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.userImage)).getDrawable());
        for (RecordedRequest request : asked) {
            // Every request carries the stored user id, unprefixed, as its Authorization header.
            assertEquals(Phone.USER_ID, request.getHeader("Authorization"));
        }

        spinner.setSelection(1);
        // Choosing Spring Cup reloads; its single leader goes to the podium, leaving the list
        // visible but empty.
        Phone.until(() -> leaders.getVisibility() == View.VISIBLE && leaders.getAdapter().getItemCount() == 0);
        assertEquals("₹700", row(prizes, 0, R.id.amount));
        assertEquals("Spring 1", text(podium, R.id.username_firstrank));
        // The second and third podium slots must be cleared, not keep Winter League's entries.
        assertEquals("", text(podium, R.id.username_seondrank) + text(podium, R.id.useramount_thirdrank));

        // With Sid "12" the spinner starts on the series with that id, at position 1.
        Activity preselected = launch("12");
        assertEquals(1, ((Spinner) preselected.findViewById(R.id.seriesSpinner)).getSelectedItemPosition());
        // The info button must open SeriesHowToPlayActivity titled with the selected series' name.
        preselected.findViewById(R.id.infoLeader).performClick();
        Intent howToPlay = shadowOf(preselected).getNextStartedActivity();
        assertEquals(SeriesHowToPlayActivity.class.getName(), howToPlay.getComponent().getClassName());
        assertEquals("Spring Cup", howToPlay.getStringExtra("title"));
    }

    @Test
    public void emptyRepliesSessionTimeoutsAndNoConnection() throws Exception {
        // An empty leaderboard hides podium and list, and scroll flags of 0 stop the toolbar from
        // collapsing.
        replies.put("/investors?series_id=11", json("[]"));
        Activity noLeaders = launch(null);
        assertEquals(View.GONE, noLeaders.findViewById(R.id.llTopRank).getVisibility());
        assertEquals(View.GONE, noLeaders.findViewById(R.id.leaderboard_rv).getVisibility());
        assertEquals(0, ((AppBarLayout.LayoutParams) noLeaders.findViewById(R.id.collapsing_toolbar_layout).getLayoutParams()).getScrollFlags());

        replies.put("/getInvestorSeries", json("[]"));
        launch(null);
        assertEquals("No data Available", ShadowToast.getTextOfLatestToast());

        // A 401 on the price card must clear the stored user id and open LoginActivity.
        replies.put("/investors_PriceCard?series_id=11", new MockResponse().setResponseCode(401));
        replies.put("/getInvestorSeries", json("[{\"id\":\"11\",\"name\":\"Winter League\"}]"));
        Activity priceTimeout = launch(null);
        assertEquals("", new UserSessionManager(priceTimeout).getUserId());
        assertEquals(LoginActivity.class.getName(), shadowOf(priceTimeout).getNextStartedActivity().getComponent().getClassName());

        // A 401 on the series list must show a toast and finish the activity instead.
        replies.put("/getInvestorSeries", new MockResponse().setResponseCode(401));
        Activity seriesTimeout = launch(null);
        assertEquals("session Timeout", ShadowToast.getTextOfLatestToast());
        assertTrue(seriesTimeout.isFinishing());

        asked.clear();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, no request may be sent; until(() -> false) runs its full 100
        // rounds, about 5 s, so any late request would still be recorded.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(InvestorActivity.class).setup();
        Phone.until(() -> false);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(0, asked.size());
    }

    @Test
    public void errorsOfferRetryAndAFailureLiftsTheProgressDialog() throws Exception {
        replies.put("/investors?series_id=11", new MockResponse().setResponseCode(500));
        Activity leaderboardFails = retryAsksAgainThenCancel("/investors?series_id=11");
        replies.put("/investors_PriceCard?series_id=12", new MockResponse().setResponseCode(500));
        // After the leaderboard error is cancelled, selecting series 12 with a failing price card
        // must raise a new error whose cancel also lifts the progress dialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        ((Spinner) leaderboardFails.findViewById(R.id.seriesSpinner)).setSelection(1);
        cancelNextError(leaderboardFails, shown);

        // The connection is dropped after the request is read, so the client sees an I/O failure
        // rather than an HTTP status; retry and cancel must work for both kinds.
        MockResponse unreachable = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
        replies.put("/investors?series_id=11", unreachable);
        retryAsksAgainThenCancel("/investors?series_id=11");
        replies.put("/investors_PriceCard?series_id=11", unreachable);
        shown = ShadowDialog.getLatestDialog();
        cancelNextError(launch(null), shown);

        // Failures of the first request, the series list, must offer the same retry, both for a
        // 500 and for a dropped connection.
        replies.put("/getInvestorSeries", new MockResponse().setResponseCode(500));
        retryAsksAgainThenCancel("/getInvestorSeries");
        replies.put("/getInvestorSeries", unreachable);
        retryAsksAgainThenCancel("/getInvestorSeries");
    }
}
