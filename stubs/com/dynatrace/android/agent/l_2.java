package com.dynatrace.android.agent;

import android.webkit.WebView;

import com.dynatrace.android.agent.conf.UserPrivacyOptions;

import s3.e_2;
import s3.i_2;

/**
 * Stand-in for the Dynatrace monitoring SDK's entry point (the SDK is not in the tree and no
 * registry serves it): b opens an action, i modifies the user action in progress, l reports an
 * error, g tags the session with the user, a applies the privacy options, h instruments a web view,
 * c sends what was collected. Without the monitoring agent no user action is ever in progress, so
 * i calls nothing, and there is nowhere to report errors, users, options or web views to.
 */
public final class l_2 {

    /** Modifies the user action in progress. */
    public interface Modifier {
        void modify(i_2 action);
    }

    private l_2() {
    }

    /** Enters a new action with the given name. */
    public static e_2 b(String name) {
        return new e_2();
    }

    /** Hands the user action in progress to the modifier; there is none without the agent. */
    public static void i(Modifier modifier) {
    }

    /** Reports an error with its cause (which may be null). */
    public static void l(String message, Throwable throwable) {
    }

    /** Applies the user's privacy options; nothing is collected without the agent. */
    public static void a(UserPrivacyOptions options) {
    }

    /** Tags the session with the given user; there is no session without the agent. */
    public static void g(String user) {
    }

    /** Instruments the web view; nothing to do without the agent. */
    public static void h(WebView webView) {
    }

    /** Sends the collected data; nothing is collected without the agent. */
    public static void c() {
    }
}
