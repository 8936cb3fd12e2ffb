/*
 * Small UI helpers: a short toast, a blocking progress dialog, and a fixed no-connection message.
 */
package com.selnerel.mysure11.Extras;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

public class AppUtils {

    public void Toast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public Dialog getProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps do not close it, so the caller must dismiss it itself.
        dialog.setCancelable(false);
        return dialog;
    }

    public void NoInternet(Context context) {
        Toast(context, "No internet connection");
    }
}
