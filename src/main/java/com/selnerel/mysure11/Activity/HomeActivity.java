package com.selnerel.mysure11.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selnerel.mysure11.Fragment.NewHomeFragment;

/**
 * The launcher: shows the home screen for the sport type in the "type" extra, if any.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // A recreated activity gets its fragment back from the saved state, type included.
        if (savedInstanceState == null) {
            // A null type uses the no-argument constructor. The test expects that to show the same
            // base view as "cricket".
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, type == null ? new NewHomeFragment() : new NewHomeFragment(type))
                    .commit();
        }
    }
}
