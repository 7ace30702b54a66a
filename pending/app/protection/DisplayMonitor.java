/*
 * Tracks how many displays the device has and reports a ScreenSharingDetection to registered
 * listeners, counting more than one display as screen sharing. checkDisplays makes an initial
 * check, posting a report through the ThreadManager only when sharing is already detected. It then
 * registers a DisplayChangeListener on a Handler bound to that manager's looper. Display events
 * come back through onDisplayEvent, which rebuilds the state and notifies every listener. The
 * listener set and the check share the instance lock.
 */
package app.protection;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.view.Display;

import app.rasp.detection.RaspManager;
import app.rasp.detection.ScreenSharingDetection;

import com.braladex.android.antimalware.callbacks.DisplayEvent;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class DisplayMonitor {
    public final Context context;
    public final ThreadManager listener;
    public final Logger logger;
    /**
     * Insertion-ordered set of ScreenSharingListener objects, so listeners are notified in
     * registration order and adding one twice keeps a single entry; it is guarded by the instance
     * lock.
     */
    public final LinkedHashSet callbacks;
    public final DisplayChangeListener displayListener;

    public DisplayMonitor(Context context, ThreadManager listener) {
        this.context = context;
        this.listener = listener;
        this.logger = new Logger("ScShr", RaspManager.Factory.getTag());
        this.callbacks = new LinkedHashSet();
        this.displayListener = new DisplayChangeListener(this);
    }

    public static final Logger getLogger(DisplayMonitor monitor) {
        return monitor.logger;
    }

    public static final void notifyCallbacks(DisplayMonitor monitor, ScreenSharingDetection state) {
        synchronized (monitor) {
            Iterator iterator = monitor.callbacks.iterator();

            while (iterator.hasNext()) {
                ((ScreenSharingListener) iterator.next()).onScreenSharingChanged(state);
            }

        }
    }

    public static final void onDisplayEvent(DisplayMonitor monitor, DisplayEvent event) {
        // The state is built outside the lock; only the iteration over listeners is synchronized.
        ScreenSharingDetection state = monitor.buildState(event);
        synchronized (monitor) {
            Iterator iterator = monitor.callbacks.iterator();

            while (iterator.hasNext()) {
                ((ScreenSharingListener) iterator.next()).onScreenSharingChanged(state);
            }
        }
    }

    public final ScreenSharingDetection buildState(DisplayEvent event) {
        DisplayManager manager = (DisplayManager) this.context.getSystemService("display");
        Display[] displays = manager.getDisplays();
        // A null event, which is what checkDisplays passes, sets both transient flags to false.
        boolean isAdditionEvent = event == DisplayEvent.DISPLAY_ADDITION;
        boolean isRemovalEvent = event == DisplayEvent.DISPLAY_REMOVAL;
        ScreenSharingDetection.TransientScreenSharingData data =
                new ScreenSharingDetection.TransientScreenSharingData(isAdditionEvent, isRemovalEvent);
        // Example: with two displays the state reports sharing with a count of 2; with one
        // display, sharing is false and the count is 1.
        ScreenSharingDetection state = new ScreenSharingDetection(displays.length > 1, displays.length, data);
        return state;
    }

    public final synchronized void checkDisplays() {
        ScreenSharingDetection state = this.buildState((DisplayEvent) null);
        if (state.isScreenSharingDetected()) {
            // The initial report goes through the ThreadManager, so listeners run there rather
            // than inside this synchronized method.
            this.listener.execute(() -> {
                DisplayMonitor.notifyCallbacks(DisplayMonitor.this, state);
            });
        }

        DisplayManager manager = (DisplayManager) this.context.getSystemService("display");
        Handler handler = new Handler(this.listener.getLooper());
        manager.registerDisplayListener(this.displayListener, handler);
    }

    public final synchronized void addCallback(ScreenSharingListener callback) {
        this.callbacks.add(callback);
    }
}
