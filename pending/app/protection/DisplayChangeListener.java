/*
 * Relays display additions and removals from DisplayManager to a DisplayMonitor as
 * DISPLAY_ADDITION or DISPLAY_REMOVAL events; the display id is not passed on.
 */
package app.protection;

import android.hardware.display.DisplayManager;

import com.braladex.android.antimalware.callbacks.DisplayEventType;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final DisplayMonitor monitor;

    public DisplayChangeListener(DisplayMonitor displayMonitor) {
        this.monitor = displayMonitor;
    }

    @Override
    public final void onDisplayAdded(int i) {
        DisplayMonitor.getLogger(this.monitor).getClass();
        DisplayMonitor.onDisplayEvent(this.monitor, DisplayEventType.DISPLAY_ADDITION);
    }

    @Override
    public final void onDisplayChanged(int i) {
        // Changes to an existing display produce no event.
        DisplayMonitor.getLogger(this.monitor).getClass();
    }

    @Override
    public final void onDisplayRemoved(int i) {
        DisplayMonitor.getLogger(this.monitor).getClass();
        DisplayMonitor.onDisplayEvent(this.monitor, DisplayEventType.DISPLAY_REMOVAL);
    }
}
