/*
 * Starts a service while catching any Exception that startService throws, so the caller never sees
 * the failure.
 */
package app.protection;

import android.app.BackgroundServiceStartNotAllowedException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.braladex.android.antimalware.internal.threatobserver.ThreatObserverService;

public abstract class ServiceStarter {
    public static void startServiceSafely(Context context, Intent intent) {
        try {
            context.startService(intent);
        } catch (Exception e) {
            NoOpTracker tracker = ThreatObserverService.getLogger().getTracker();
            e.getMessage();
            tracker.getClass();
            // On API 31 and later, the background-start exception is singled out, but every caught
            // exception ends the method without a retry and the service stays unstarted.
            if (Build.VERSION.SDK_INT >= 31 && (e instanceof BackgroundServiceStartNotAllowedException)) {
                ThreatObserverService.getLogger().getClass();
            }
        }
    }
}
