/*
 * Quirk whose check is true only on SDK levels below 34.
 */
package app.quirks;

import android.os.Build;

import androidx.camera.core.impl.Quirk;

public class Api34Quirk implements Quirk {
    static boolean isAffected() {
        return Build.VERSION.SDK_INT < 34;
    }
}
