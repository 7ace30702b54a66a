/*
 * Holds an order id and writes it to storage under "OrderID" when accepted as a storage consumer.
 * Static helpers also store a bare id, or a parameter map under "params".
 */
package order;

import java.util.Map;

import storage.StorageAccess;
import storage.StorageConsumer;

public class OrderIdParams implements StorageConsumer {
    private long orderId;

    public OrderIdParams(long orderId) {
        this.orderId = orderId;
    }

    public static void putOrderId(StorageAccess storageAccess, Long id) {
        storageAccess.putValue("OrderID", id);
    }

    public static void putParams(StorageAccess storageAccess, Map<String, Object> params) {
        storageAccess.putValue("params", params);
    }

    public long getOrderId() {
        return orderId;
    }

    @Override
    public void accept(StorageAccess access) {
        putOrderId(access, orderId);
    }
}
