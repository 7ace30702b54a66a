/*
 * Declares nothing of its own and only inherits the members of AppCheckMarker.
 */
package app.protection;

import app.security.list.AppCheckMarker;

public interface ThreatEventSink extends AppCheckMarker {
}
