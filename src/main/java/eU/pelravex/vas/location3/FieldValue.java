/*
 * Pairs a field code with its current location and writes both into a StorageAccess under the keys
 * FieldCode and CurrentLocation. The copy constructor shares the same location object rather than
 * cloning it.
 */
package eu.pelravex.vas.location3;

import storage.StorageAccess;
import storage.StorageConsumer;

/**
 * Wartość dla pola lokalizacyjnego
 */
public class FieldValue<T extends LocationBase> implements StorageConsumer {
    private final String fieldCode;
    private T currentLocation;

    protected FieldValue(FieldValue<T> fieldValue) {
        this(fieldValue.fieldCode, fieldValue.currentLocation);
    }

    public FieldValue(String fieldCode, T currentLocation) {
        this.fieldCode = fieldCode;
        this.currentLocation = currentLocation;
    }

    @Override
    public void accept(StorageAccess storage) {
        storage.putValue("FieldCode", fieldCode);
        storage.putValue("CurrentLocation", currentLocation == null ? null : currentLocation);
    }
}
