/*
 * The two display modes BankingMapFragment switches between: all objects, or a route.
 */
package eu.pelravex.android.finance.maps;

public enum MapWorkMode {
    MAP_OBJECTS,
    ROUTE
}
