/*
 * Marker interface with no methods.
 */
package app.protection;

public interface ThreatMarker {
}
