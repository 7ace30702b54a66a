/*
 * Start/stop callback pair; ThreatReporter sends due reports from onStop.
 */
package app.protection;

public interface Lifecycle2 {
    void onStart();

    void onStop();
}
