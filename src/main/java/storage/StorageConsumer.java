/*
 * Callback that receives a StorageAccess to read or write values.
 */
package storage;

public interface StorageConsumer {
    void accept(StorageAccess storage);
}
