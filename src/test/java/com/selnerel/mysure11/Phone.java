/*
 * Shared helpers for the Robolectric tests: server() stores USER_ID as the logged-in user and
 * starts a MockWebServer, json() wraps a body as a JSON reply, and until() alternates looper idles
 * with short sleeps until a condition holds.
 */
package com.selnerel.mysure11;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.selnerel.mysure11.Api.ApiClient;
import com.selnerel.mysure11.Extras.UserSessionManager;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * What the tests do as the phone: a logged-in user, the server on the app's address, and the main
 * looper run until the replies have arrived.
 */
public class Phone {
    public static final String USER_ID = "101";

    public static MockWebServer server() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences(UserSessionManager.PREFER_NAME, Context.MODE_PRIVATE)
                .edit().putString(UserSessionManager.KEY_USER_ID, USER_ID).commit();
        MockWebServer server = new MockWebServer();
        // Only the port of BASE_URL is used, so the app's own client reaches this server
        // unchanged; starting fails if that port is already taken.
        server.start(HttpUrl.get(ApiClient.BASE_URL).port());
        return server;
    }

    public static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
    }

    /**
     * Checks up to 100 times with 50 ms sleeps (about 5 s) and returns quietly when time runs out,
     * leaving the callers' assertions to fail; the last idle runs work posted by the final reply.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
