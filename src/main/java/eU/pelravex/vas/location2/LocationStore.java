/*
 * Loads and saves a LocationBase by key, the key choosing which stored location is meant.
 */
package eu.pelravex.vas.location2;

import eu.pelravex.vas.location3.LocationBase;

public interface LocationStore {
    LocationBase load(String key);

    void save(LocationBase location, String key);
}
