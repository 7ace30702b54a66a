/*
 * The brand compare ignores case, and level 29 itself is not affected, only 28 and below.
 */
package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

/**
 * Quirk for Samsung devices below API 29.
 */
public class SamsungApi29Quirk implements Quirk {

    static boolean isAffected() {
        return "Samsung".equalsIgnoreCase(Build.BRAND)
                && Build.VERSION.SDK_INT < 29;
    }
}
