/*
 * ContentObserver that, on each settings change, refreshes an AccessibilityMonitor, snapshots its
 * screen-reader state and passes that state to the monitor's listeners.
 */
package app.protection;

import android.database.ContentObserver;
import android.os.Handler;

import java.util.Objects;

import app.rasp.detection.ScreenReaderDetection;

public final class SettingsChangeObserver extends ContentObserver {
    public final AccessibilityMonitor monitor;

    public SettingsChangeObserver(AccessibilityMonitor monitor, Handler handler) {
        // The handler decides which thread onChange runs on.
        super(handler);
        this.monitor = monitor;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // The refresh must come before the snapshot, so listeners receive the state after the
        // change rather than before it.
        AccessibilityMonitor.refreshFromCallback(monitor);
        ScreenReaderDetection state = monitor.snapshot();

        ConfigNode log = AccessibilityMonitor.getLog(monitor);
        Objects.toString(state);
        log.getClass();

        monitor.notifyListeners(state);
    }
}
