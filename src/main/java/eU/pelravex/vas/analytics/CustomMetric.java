/*
 * Marker interface with no methods for a custom metric that a TrackingHit carries through
 * setCustomMetric.
 */
package eu.pelravex.vas.analytics;

public interface CustomMetric {
}
