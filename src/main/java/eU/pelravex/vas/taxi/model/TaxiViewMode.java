/*
 * Whether taxi orders are shown as a list or on a map.
 */
package eu.pelravex.vas.taxi.model;

public enum TaxiViewMode {
    LIST, MAP
}
