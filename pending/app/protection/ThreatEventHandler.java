/*
 * Forwards tapjacking detections to a ThreatMonitor through publishResult, with false and the
 * value 6.
 */
package app.protection;

import app.rasp.detection.TapjackingDetection;

public final class ThreatEventHandler {
    public final ThreatMonitor threatMonitor;

    public ThreatEventHandler(ThreatMonitor threatMonitor) {
        this.threatMonitor = threatMonitor;
    }

    public final void handleEvent(TapjackingDetection event) {
        ThreatMonitor.publishResult(threatMonitor, event, false, 6);
    }
}
