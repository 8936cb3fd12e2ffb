/*
 * Checks the two player pager adapters, MatchPlayerInfoViewPageAdapter over fantasyScorecardGetSet
 * and PlayerInfoViewPageAdapter over playerMatchStatsGetSet. Both are fed the same two-player
 * JSON, which Gson parses into each type. pages() puts an adapter in a ViewPager on a hosted
 * activity, idles the looper and returns the first two pages. The checks read texts by view id and
 * the resource each page's player picture came from.
 */
package com.selnerel.mysure11.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selnerel.mysure11.Activity.LoginActivity;
import com.selnerel.mysure11.GetSet.fantasyScorecardGetSet;
import com.selnerel.mysure11.GetSet.playerMatchStatsGetSet;
import com.selnerel.mysure11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PlayerInfoPagersTest {
    final Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    /**
     * The two players differ only in name, team and image: Sharma of team1 has an empty image URL
     * and Khan of team2 has one.
     */
    static final String PLAYERS = "[" + player("Sharma", "team1", "") + "," + player("Khan", "team2", "https://images.example/avtar1.png") + "]";

    static String player(String name, String team, String image) {
        return "{\"player_name\":\"" + name + "\",\"team\":\"" + team + "\",\"playerimage\":\"" + image + "\",\"startingpoints\":4,"
                + "\"runs\":45,\"fours\":5,\"sixs\":4,\"strike_rate\":6,\"century\":8,\"halfcentury\":4,\"negative\":0,\"wickets\":25,"
                + "\"maidens\":8,\"economy_rate\":2,\"bonus\":3,\"catch_points\":16,\"stumping\":1,\"runouts\":2,\"hitter\":3,"
                + "\"thrower\":4,\"total\":131,\"selectper\":\"56%\",\"lbw_bowled\":8,\"credit\":9.5}";
    }

    /**
     * A ViewPager keeps the current page and one neighbour by default, so after idling both page 0
     * and page 1 exist as children, in that order.
     */
    View[] pages(PagerAdapter adapter) {
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        return new View[]{pager.getChildAt(0), pager.getChildAt(1)};
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static int picture(View page) {
        return shadowOf(((ImageView) page.findViewById(R.id.playerImage)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void matchPagesAddTheirPointsAndPickEachTeamsPicture() {
        ArrayList<fantasyScorecardGetSet> players = new Gson().fromJson(PLAYERS, new TypeToken<ArrayList<fantasyScorecardGetSet>>() {
        }.getType());
        View[] pages = pages(new MatchPlayerInfoViewPageAdapter(activity, players));
        assertEquals("Sharma", text(pages[0], R.id.playerName));
        assertEquals("131", text(pages[0], R.id.playerPoints));
        // The match adapter shows 12 here, century 8 plus halfcentury 4, while the stats adapter
        // below shows the century alone.
        assertEquals("12", text(pages[0], R.id.points50));
        assertEquals("10", text(pages[0], R.id.stumpingPoints));
        assertEquals("9.5", text(pages[0], R.id.tv_credit));
        // The picture follows the team, not the URL: team1 gets player1 and team2 gets player2 at
        // the time of the check, even though Khan has an image URL.
        assertEquals(R.drawable.player1, picture(pages[0]));
        assertEquals(R.drawable.player2, picture(pages[1]));
    }

    @Test
    public void statsPagesShowTheCenturyAloneForFifty() {
        ArrayList<playerMatchStatsGetSet> players = new Gson().fromJson(PLAYERS, new TypeToken<ArrayList<playerMatchStatsGetSet>>() {
        }.getType());
        // Gson skips JSON fields the target type lacks, so the same string feeds both adapters.
        View[] pages = pages(new PlayerInfoViewPageAdapter(activity, players));
        assertEquals("Khan", text(pages[1], R.id.playerName));
        assertEquals("8", text(pages[1], R.id.points50));
        assertEquals("10", text(pages[1], R.id.stumpingPoints));
        // selectper is shown exactly as sent, percent sign included.
        assertEquals("56%", text(pages[1], R.id.selectper));
        assertEquals(R.drawable.player1, picture(pages[0]));
        assertEquals(R.drawable.player2, picture(pages[1]));
    }
}
