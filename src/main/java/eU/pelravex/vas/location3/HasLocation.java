/*
 * Gives access to the LocationBase an object holds.
 */
package eu.pelravex.vas.location3;

public interface HasLocation {
    LocationBase getLocation();
}
