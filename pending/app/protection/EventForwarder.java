/*
 * Passes screen reader detections to a ThreatMonitor. handleEvent publishes each detection through
 * ThreatMonitor.publishResult with the arguments false and 6, the same values ProxyCheckReceiver
 * passes for proxy detections.
 */
package app.protection;

import app.rasp.detection.ScreenReaderDetection;

import org.jetbrains.annotations.NotNull;

public final class EventForwarder implements ThreatSink {
    @NotNull
    public final ThreatMonitor monitor;


    public EventForwarder(@NotNull ThreatMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    public final void handleEvent(@NotNull ScreenReaderDetection detection) {
        ConfigNode logger = ThreatMonitor.getLogger(this.monitor);
        detection.getNotAllowedScreenReaders();

        ThreatMonitor.publishResult(this.monitor, detection, false, 6);
    }
}
