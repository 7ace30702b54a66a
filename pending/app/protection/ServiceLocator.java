/*
 * Returns ThreatReporter's static instance as an EventStore, or null when none is set.
 */
package app.protection;

public abstract class ServiceLocator {
    public static EventStore getCurrent() {
        EventStore it = ThreatReporter.instance;
        return it != null ? it : null;
    }
}
