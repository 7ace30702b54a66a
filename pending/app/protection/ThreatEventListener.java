/*
 * Subtype of ThreatListener that adds no methods.
 */
package app.protection;

import antivirus.ThreatListener;

public interface ThreatEventListener extends ThreatListener{

}
