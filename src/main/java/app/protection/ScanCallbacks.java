/*
 * Two-step scan contract. ThreatScanner implements onScan to seed its database and leaves onStart
 * empty.
 */
package app.protection;

public interface ScanCallbacks {

    void onScan();

    void onStart();
}
