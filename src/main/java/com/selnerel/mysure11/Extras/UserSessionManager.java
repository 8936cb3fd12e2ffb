package com.selnerel.mysure11.Extras;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's session, kept in SharedPreferences; the user id is sent as Authorization.
 */
public class UserSessionManager {
    public static final String PREFER_NAME = "UserSession";
    public static final String KEY_USER_ID = "user_id";
    SharedPreferences pref;

    public UserSessionManager(Context context) {
        pref = context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
    }

    public String getUserId() {
        // With no stored user this returns an empty string, not null.
        return pref.getString(KEY_USER_ID, "");
    }

    /**
     * Clears the session only; the caller decides whether to open LoginActivity.
     */
    public void logoutUser() {
        // Removes every key in the UserSession file; apply writes to disk in the background.
        pref.edit().clear().apply();
    }
}
