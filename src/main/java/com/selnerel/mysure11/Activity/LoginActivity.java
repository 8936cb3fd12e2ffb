/*
 * Adds nothing to AppCompatActivity; the scratch card screen starts it when its list request
 * fails.
 */
package com.selnerel.mysure11.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
