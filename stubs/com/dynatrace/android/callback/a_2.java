package com.dynatrace.android.callback;

import android.view.View;

/**
 * Stand-in for the Dynatrace monitoring SDK's click instrumentation callbacks (the SDK is not in the
 * tree and no registry serves it). The app brackets its click handlers with g (enter) and h (exit);
 * without the monitoring agent there is no user action to open or close, so both do nothing.
 */
public final class a_2 {

    private a_2() {
    }

    /** Click handler entered for the given view. */
    public static void g(View view) {
    }

    /** Click handler left. */
    public static void h() {
    }
}
