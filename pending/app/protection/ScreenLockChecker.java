/*
 * Reports, through KeyguardManager, whether the device has a secure lock screen.
 */
package app.protection;

import android.app.KeyguardManager;
import android.content.Context;

import app.rasp.detection.RaspManager;

public final class ScreenLockChecker {
    public final Context context;
    public final ConfigNode logNode2;

    public ScreenLockChecker(Context context) {
        this.context = context;
        logNode2 = new ConfigNode("ScLck", RaspManager.companion.getCore2());
    }

    public final boolean isDeviceSecure2() {
        Object systemService = this.context.getSystemService("keyguard");
        // isDeviceSecure is true when a PIN, pattern or password is set, and it needs API 23 or
        // later.
        boolean isDeviceSecure = ((KeyguardManager) systemService).isDeviceSecure();
        return isDeviceSecure;
    }
}
