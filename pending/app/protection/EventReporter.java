/*
 * Wraps the string passed to reportEvent in a ReportedEvent and publishes it through the
 * ThreatMonitor, with false and 6 as fixed extra arguments.
 */
package app.protection;

import app.rasp.detection.ReportedEvent;

public final class EventReporter implements ScanListener {
    public final ThreatMonitor threatHandler;

    public EventReporter(ThreatMonitor threatMonitor) {
        this.threatHandler = threatMonitor;
    }

    public final void reportEvent(String str) {
        ThreatMonitor.getLogger(this.threatHandler).getClass();
        ThreatMonitor.publishResult(this.threatHandler, new ReportedEvent(str), false, 6);
    }
}
