/*
 * Forwards ActiveCallDetection events to a ThreatMonitor.
 */
package app.protection;

import java.util.Objects;

import com.braladex.android.rasp.ActiveCallDetection;

public final class RaspEventHandler implements RaspEventListener {
    public final ThreatMonitor threatMonitor;

    public RaspEventHandler(ThreatMonitor threatMonitor) {
        this.threatMonitor = threatMonitor;
    }

    public final void onRaspEvent(ActiveCallDetection event) {
        ConfigNode node = ThreatMonitor.getLogger(threatMonitor);
        Objects.toString(event);
        node.getClass();

        // Publishes through the static ThreatMonitor helper with false and the value 4.
        // ThreatEventHandler makes the same call with 6.
        ThreatMonitor.publishResult(threatMonitor, event, false, 4);
    }
}
