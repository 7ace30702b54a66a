/*
 * Scan callback that, on start, starts a dedicated handler thread and attaches a ForegroundHandler
 * to its looper. This happens only on SDK levels that the foreground-app-observer feature flag
 * allows. The running flag is volatile, so other threads see it once the handler exists.
 */
package app.protection;

import android.os.HandlerThread;
import android.os.Looper;

import antivirus.Antivirus;

import com.braladex.android.antimalware.callbacks.FeatureFlag;

import java.util.concurrent.TimeUnit;

public final class HandlerMonitor implements ScanCallbacks {
    /**
     * Five seconds converted to milliseconds, giving 5000.
     */
    public static final long STARTUP_DELAY = TimeUnit.SECONDS.toMillis(5);

    public Looper looper;
    public final ThreatQueryScheduler source;
    public volatile boolean running = false;
    public ForegroundHandler observer;
    public final ConfigNode logger;

    public HandlerMonitor(ThreatQueryScheduler source) {
        this.source = source;
        this.logger = new ConfigNode("FTOM", Antivirus.Companion.getCore());
    }

    @Override
    public final void onStart() {
        if (!SdkRange.isInSdkRange(FeatureFlag.FOREGROUND_APP_OBSERVERS)) {
            return;
        }
        HandlerThread thread = new HandlerThread("FTOM");
        thread.start();
        this.looper = thread.getLooper();
        Looper l = this.looper;
        this.observer = new ForegroundHandler(this, l != null ? l : null);
        this.running = true;
    }

    @Override
    public final void onScan() {
    }
}
