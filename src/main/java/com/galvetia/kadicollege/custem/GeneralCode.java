/*
 * Static helpers with no state of their own: a connectivity check, a no-connection alert, a
 * blank-text test and a styled Snackbar. Screens call isConnectingToInternet before a request and
 * fall back to showDialog when it is false, as StaffTimeTableActivity does.
 */
package com.galvetia.kadicollege.custem;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.galvetia.kadicollege.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Checks shared by every screen: the network, and empty form fields; and the app's Snackbar.
 */
public class GeneralCode {

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline. isConnected only says a link exists, not that the server can be reached.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The OK button has a null listener, so tapping it only closes the alert.
     */
    public static void showDialog(Context context) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static boolean isEmptyString(String text) {
        // Null, "" and whitespace-only text such as "   " all count as empty.
        return text == null || text.trim().isEmpty();
    }

    /** The app's Snackbar, white text on black, anchored on the given view. */
    public static void showSnackbar(View anchor, String text) {
        Context context = anchor.getContext();
        Snackbar snackbar = Snackbar.make(anchor, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.md_white_1000));
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.md_black_1000));
        // snackbar_text is the Material library's id for the message view inside the Snackbar, so
        // its color has to be set on that child.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.md_white_1000));
        snackbar.show();
    }
}
