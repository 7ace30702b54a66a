/*
 * Creates a new, empty Android WindowInsets.Builder on each call.
 */
package app.resources9;

import android.view.WindowInsets;

public final class WindowInsetsBuilders {

    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
