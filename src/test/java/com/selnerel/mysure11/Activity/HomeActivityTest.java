/*
 * Checks that HomeActivity, after a recreate, shows the basketball view only for the basketball
 * type and the base view for a null or cricket type.
 */
package com.selnerel.mysure11.Activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.selnerel.mysure11.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void basketballShowsTheBasketViewAndAnyOtherTypeTheBase() {
        for (String type : new String[]{null, "cricket", "basketball"}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("type", type);
            // recreate makes the check run on the fragment restored from saved state, which must
            // keep the type taken from the intent.
            Activity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().recreate().get();
            boolean basketball = "basketball".equals(type);
            assertEquals(basketball ? View.VISIBLE : View.GONE, home.findViewById(R.id.basket).getVisibility());
            assertEquals(basketball ? View.GONE : View.VISIBLE, home.findViewById(R.id.base).getVisibility());
        }
    }
}
