/*
 * Empty interface that EventForwarder implements, used as a type tag with no methods.
 */
package app.protection;

public interface ThreatSink {
}
