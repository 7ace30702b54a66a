/*
 * Casts the value to ScanListener and does nothing with it; any other type throws
 * ClassCastException.
 */
package app.protection;

public final class ThreatResultHandler implements PolicyMarker {
    @Override
    public final void handle(Object value) {
        ScanListener listener = (ScanListener) value;
    }
}
