package com.selnerel.mysure11.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnerel.mysure11.Fragment.InvestorFragment;

/**
 * Shows the investor leaderboard; an optional "Sid" extra preselects that series.
 */
public class InvestorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            // The fragment goes straight into the content view, so this activity needs no layout
            // of its own.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new InvestorFragment())
                    .commit();
        }
    }
}
