package eu.pelravex.vas.geo;

import storage.StorageAccess;
import storage.StorageConsumer;

public class PlaceContextDefaults implements StorageConsumer {

    public static void setDefaultPlaceContext(StorageAccess storage, Long id) {
        // Sets the default only when no place context is stored yet; an existing value is never
        // overwritten.
        if (storage.getValue("PlaceCtx") == null) {
            storage.putValue("PlaceCtx", id);
        }
    }
}
