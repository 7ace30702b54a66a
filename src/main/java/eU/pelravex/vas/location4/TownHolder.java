/*
 * Read-only access to a town name, implemented by the town location and postcode types.
 */
package eu.pelravex.vas.location4;

public interface TownHolder {

    String getTown();
}
