/*
 * Stores a pre-order id in the given storage under the "PreOrderID" key through a static helper.
 */
package order;

import storage.StorageAccess;
import storage.StorageConsumer;

public class PreOrderIdParams implements StorageConsumer {
    public static void putPreOrderId(StorageAccess storage, Long id) {
        storage.putValue("PreOrderID", id);
    }
}
