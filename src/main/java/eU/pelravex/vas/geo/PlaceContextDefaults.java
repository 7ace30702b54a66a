/*
 * Stores id under "PlaceCtx" only when no value is stored there yet.
 */
package eu.pelravex.vas.geo;

import storage.StorageAccess;

public class PlaceContextDefaults {

    public static void setDefaultPlaceContext(StorageAccess storage, Long id) {
        if (storage.getValue("PlaceCtx") == null) {
            storage.putValue("PlaceCtx", id);
        }
    }
}
