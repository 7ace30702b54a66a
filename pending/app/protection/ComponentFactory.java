/*
 * Picks the capture-detection component for the running platform: a ScreenCaptureDetector given
 * the runner's scheduler on API 34 and later, otherwise a ThreatResultHandler.
 */
package app.protection;

import android.content.Context;
import android.os.Build;

import app.rasp.detection.RaspConfig;

public final class ComponentFactory {
    public final RaspConfig config;

    public ComponentFactory(RaspConfig config) {
        this.config = config;
    }

    /**
     * Returns a detector responsible for the capture / recording detection
     */
    public static PolicyMarker create(
            Context context,
            ScheduledTaskRunner threadManager
    ) {
        // UPSIDE_DOWN_CAKE is API level 34; any older release takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            return new ScreenCaptureDetector(context, threadManager.scheduler);
        } else {
            return new ThreatResultHandler();
        }
    }
}
