/*
 * Robolectric tests of the scratch card screen against a local mock HTTP server. They cover the
 * grid of cards in each display state, scratching a card to reveal and submit it, opening a card's
 * match details, the empty-list notice, a retry after an unreadable reply, and the behaviour on a
 * failed connection and with no network. Each test queues JSON replies in the order the screen
 * asks for them. It then reads the recorded requests back in that order to check their paths,
 * headers and bodies. A fresh server is made before each test and shut down after it.
 */
package com.selnerel.mysure11.Activity;

import static com.selnerel.mysure11.Phone.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.selnerel.mysure11.Phone;
import com.selnerel.mysure11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AllScratchCardActivityTest {
    /**
     * The third test replaces it, so tearDown shuts down whichever server is current.
     */
    MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = Phone.server();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // Undoes the zone set in the first test; null makes the JVM fall back to its initial
        // default.
        TimeZone.setDefault(null);
    }

    /**
     * Builds an allscratch reply with five cards, one per display case. Card 1 takes the given
     * status and expires in ten days, card 2 is already scratched, card 3 has status 2 and a fixed
     * expiry string, card 4 is worth zero and expires tomorrow, and card 5 has an expiry that is
     * not a date. The relative dates come from today, so the day counts shown stay fixed.
     */
    static String cards(String firstStatus) {
        String in10 = LocalDate.now().plusDays(10).toString();
        return "[{\"bonus\":\"150\",\"cashback\":\"40\",\"scratch\":["
                + card("1", firstStatus, in10, "25") + "," + card("2", "1", in10, "10") + ","
                + card("3", "2", "2026-01-01", "5") + "," + card("4", "0", LocalDate.now().plusDays(1).toString(), "0") + "," + card("5", "0", "soon", "5") + "]}]";
    }

    /**
     * Values are pasted in without escaping, so callers must pass text with no quotes or
     * backslashes.
     */
    static String card(String id, String status, String date, String amount) {
        return "{\"scratch_id\":\"" + id + "\",\"status\":\"" + status + "\",\"expire_date\":\"" + date
                + "\",\"amount\":\"" + amount + "\",\"title\":\"Card " + id + "\",\"description\":\"About " + id + "\"}";
    }

    /**
     * This helper and the next search only inside the given view, so a grid cell or a dialog's
     * decor view limits the lookup.
     */
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int visibility(View view, int id) {
        return view.findViewById(id).getVisibility();
    }

    @Test
    public void showsCardsRevealsOneAndOpensItsDetails() throws Exception {
        // Pins the default zone so the dates built here and the day counts on screen use one zone;
        // tearDown resets it.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        server.enqueue(json(cards("0")));
        AllScratchCardActivity activity = Robolectric.buildActivity(AllScratchCardActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.allscratchcardlist);
        // One child per card appears once the first reply is parsed.
        Phone.until(() -> grid.getChildCount() == 5);

        // The first recorded request is the initial list fetch, and it carries the session user
        // id.
        assertEquals(Phone.USER_ID, server.takeRequest(5, TimeUnit.SECONDS).getHeader("Authorization"));
        assertEquals("Scratch cards", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals("₹150", text(activity.getWindow().getDecorView(), R.id.bonus));
        assertEquals("₹40", text(activity.getWindow().getDecorView(), R.id.cashback));
        View unscratched = grid.getChildAt(0);
        // Status 0 shows the unscratched cover and hides the value; an expiry ten days ahead reads
        // Expires in 10 days.
        assertEquals(View.VISIBLE, visibility(unscratched, R.id.noscr));
        assertEquals(View.GONE, visibility(unscratched, R.id.scrvlue));
        assertEquals("Expires in 10 days", text(unscratched, R.id.ex));
        // Status 1 shows the revealed value.
        assertEquals(View.VISIBLE, visibility(grid.getChildAt(1), R.id.scrvlue));
        View expired = grid.getChildAt(2);
        // Status 2 turns on the enabledBG overlay and shows the raw expiry text in ex1.
        assertEquals(View.VISIBLE, visibility(expired, R.id.enabledBG));
        assertEquals("2026-01-01", text(expired, R.id.ex1));
        // A zero amount hides the amount text, and a one-day expiry uses the singular day.
        assertEquals(View.GONE, visibility(grid.getChildAt(3), R.id.scramt));
        assertEquals("Expires in 1 day", text(grid.getChildAt(3), R.id.ex));
        // An expiry that is not a date is shown unchanged.
        assertEquals("soon", text(grid.getChildAt(4), R.id.ex));

        unscratched.findViewById(R.id.scratchcardimage).performClick();
        Dialog scratchDialog = ShadowDialog.getLatestDialog();
        ScratchView scratchView = scratchDialog.findViewById(R.id.scratch_view);
        // Touch moves need a laid-out view, so the test waits for a nonzero width first.
        Phone.until(() -> scratchView.getWidth() > 0);
        // Both replies are queued before scratching, in the order the screen asks for them: first
        // the submit answer, then a reload in which card 1 has status 1.
        server.enqueue(json("{\"status\":true}"));
        server.enqueue(json(cards("1")));
        // Moves over nine points in a three-by-three pattern. For cell 5, x = (2*3+1.5)/10 = 75%
        // of the width and y = (1*3+1.5)/10 = 45% of the height, so the points sit at 15, 45 and
        // 75 percent on each axis.
        for (int cell = 0; cell < 9; cell++) {
            float x = (cell % 3 * 3 + 1.5f) * scratchView.getWidth() / 10;
            float y = (cell / 3 * 3 + 1.5f) * scratchView.getHeight() / 10;
            scratchView.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // After the moves the scratch layer is gone and card 1's amount shows as ₹25.
        assertEquals(View.GONE, scratchView.getVisibility());
        assertEquals("₹25", text(scratchDialog.getWindow().getDecorView(), R.id.scramt));
        RecordedRequest submit = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /submitScratchCard HTTP/1.1", submit.getRequestLine());
        // The form body must match exactly, trailing ampersand included.
        assertEquals("scratch_id=1&", submit.getBody().readUtf8());
        assertEquals(Phone.USER_ID, submit.getHeader("Authorization"));
        // Waits for the third request, the reload, and for cell 0 to show its value under the new
        // status.
        Phone.until(() -> server.getRequestCount() == 3 && visibility(grid.getChildAt(0), R.id.scrvlue) == View.VISIBLE);
        assertEquals("/allscratch", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        assertEquals(View.VISIBLE, visibility(grid.getChildAt(0), R.id.scrvlue));

        // scratch_amount already carries the rupee sign and is shown as is; win_amount and
        // entryfee get the sign added inside the sentence.
        server.enqueue(json("[{\"matchdate\":\"2026-12-01\",\"team1\":\"MUM\",\"team2\":\"CHE\",\"series_name\":\"Winter League\","
                + "\"win_amount\":\"10000\",\"entryfee\":\"49\",\"scratch_amount\":\"₹25\"}]"));
        // Tapping the revealed value of a scratched card, not the cover, opens its match details.
        grid.getChildAt(0).findViewById(R.id.scrvlue).performClick();
        // The details open in a new dialog, so the wait compares against the scratch dialog.
        Phone.until(() -> ShadowDialog.getLatestDialog() != scratchDialog);
        assertEquals("/scratchdetails?scratch_id=1", server.takeRequest(5, TimeUnit.SECONDS).getPath());
        View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Joined pot where winning amount is ₹10000 and entry fee is ₹49", text(details, R.id.winingAmount));
        assertEquals("Winter League", text(details, R.id.seriesname));
        assertEquals("MUM", text(details, R.id.team1name));
        assertEquals("₹25", text(details, R.id.scramtdetails));
    }

    /**
     * Two separate activities share one server, so its request count adds up across them.
     */
    @Test
    public void emptyListShowsTheNoticeAndAnUnreadableReplyOffersRetry() throws Exception {
        server.enqueue(json("[{\"bonus\":\"0\",\"cashback\":\"0\",\"scratch\":[]}]"));
        AllScratchCardActivity empty = Robolectric.buildActivity(AllScratchCardActivity.class).setup().get();
        Phone.until(() -> empty.findViewById(R.id.textscr).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.allscratchcard).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textscr).getVisibility());

        // An empty array gives no element to read, and the screen answers it with a retry dialog.
        server.enqueue(json("[]"));
        Robolectric.buildActivity(AllScratchCardActivity.class).setup();
        Phone.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Something went wrong", shadowOf(error).getTitle().toString());
        server.enqueue(json(cards("0")));
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One request for the empty list, one for the empty array and one retry make three.
        Phone.until(() -> server.getRequestCount() == 3);
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void networkFailureOpensLoginAndNoConnectionAsksNothing() throws Exception {
        // With the server down the list request fails, so the screen finishes and starts
        // LoginActivity.
        server.shutdown();
        AllScratchCardActivity failed = Robolectric.buildActivity(AllScratchCardActivity.class).setup().get();
        Phone.until(failed::isFinishing);
        assertTrue(failed.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(failed).getNextStartedActivity().getComponent().getClassName());

        // A new server gives tearDown something to shut down and counts any request made.
        server = Phone.server();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connectivity shadow now reports no active network.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(AllScratchCardActivity.class).setup();
        Phone.until(() -> false);
        // With no network the screen must not send any request.
        assertEquals(0, server.getRequestCount());
    }
}
