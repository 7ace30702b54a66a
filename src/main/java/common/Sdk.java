package common;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

/**
 * Platform version checks for code that still supports older Android releases.
 */
public final class Sdk {

    private Sdk() {
    }

    /**
     * True when the device runs the given API level or a later one.
     */
    public static boolean isAtLeast(int apiLevel) {
        return Build.VERSION.SDK_INT >= apiLevel;
    }

    /**
     * Shows the drawable as the view's icon: a plain view draws it as its background.
     */
    public static void setIcon(View view, Drawable icon) {
        view.setBackground(icon);
    }
}
