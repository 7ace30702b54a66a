/*
 * Enabled when brand and model both match the two strings, compared ignoring case; QuirkFactory
 * reaches it through the package-visible check method.
 */
package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk enabled on the Sony G3125.
 */
public class SonyG3125Quirk implements Quirk {
    private static boolean checkSonyG3125() {
        return "Sony".equalsIgnoreCase(Build.BRAND) && "G3125".equalsIgnoreCase(Build.MODEL);
    }

    static boolean isSonyG3125() {
        return checkSonyG3125();
    }
}
