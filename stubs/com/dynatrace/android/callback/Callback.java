package com.dynatrace.android.callback;

import android.view.MenuItem;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;

/**
 * Stand-in for the Dynatrace monitoring SDK's instrumentation callbacks (the SDK is not in the tree
 * and no registry serves it). The app brackets its click, item-click and menu handlers with an
 * _ENTER and an _EXIT call and routes its URL connections through here. Without the monitoring
 * agent there is no user action to open or close, so the brackets do nothing and the connection
 * calls go straight to the connection.
 */
public final class Callback {

    private Callback() {
    }

    /** Click handler entered for the given view. */
    public static void onClick_ENTER(View view) {
    }

    /** Click handler left. */
    public static void onClick_EXIT() {
    }

    /** Item-click handler entered for the given item view and position. */
    public static void onItemClick_ENTER(View view, int position) {
    }

    /** Item-click handler left. */
    public static void onItemClick_EXIT() {
    }

    /** Options-menu handler entered for the given item. */
    public static void onOptionsItemSelected_ENTER(MenuItem item) {
    }

    /** Options-menu handler left. */
    public static void onOptionsItemSelected_EXIT() {
    }

    /** Menu-item click handler entered for the given item. */
    public static void onMenuItemClick_ENTER(MenuItem item) {
    }

    /** Menu-item click handler left. */
    public static void onMenuItemClick_EXIT() {
    }

    /** A connection was opened (the agent would start timing it); its caller still sets it up and connects. */
    public static void openConnection(URLConnection connection) throws IOException {
    }

    /** The connection's response code. */
    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    /** The connection's input stream. */
    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }
}
