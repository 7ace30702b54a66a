/*
 * Puts an AreaFilter into the given storage under the key AreaFilter.
 */
package eu.pelravex.vas.location8;

import storage.StorageAccess;

class AreaFilterRegistrar {

    public static void addAreaFilter(StorageAccess writer, AreaFilter areaFilter) {
        writer.putValue("AreaFilter", areaFilter);
    }
}
