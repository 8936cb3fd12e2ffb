/*
 * An activity that adds nothing to AppCompatActivity.
 */
package com.selnerel.mysure11.Static;

import androidx.appcompat.app.AppCompatActivity;

public class SeriesHowToPlayActivity extends AppCompatActivity {
}
