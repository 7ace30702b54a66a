package app.protection;

import android.content.Context;

import app.rasp.detection.RaspManager;

/**
 * Keeps only the Context it is given.
 */
public final class LocationMonitor {
    public final Context context;

    static {
        // the logger is created once for the class and not kept
        new ConfigNode("SpLoc", RaspManager.shared.logLevel());
    }

    public LocationMonitor(Context context) {
        this.context = context;
    }
}
