/*
 * Collects an order's delivery choice and writes it as key-value pairs into a StorageAccess
 * target. The choice is made up of a method code, an address with notes, a delivery time and
 * free-form params.
 */
package eu.pelravex.vas.checkout2;

import eu.pelravex.vas.deliverytime.DeliveryTime;
import order.OrderIdParams;
import storage.StorageAccess;

import java.util.Map;

public class DeliveryParams extends OrderIdParams {

    private String methodCode;

    private AddressWithNotes address;

    private DeliveryTime deliveryTime;

    private Map<String, Object> params;

    public DeliveryParams(long orderId, String methodCode, AddressWithNotes address,
                          DeliveryTime deliveryTime, Map<String, Object> params) {
        super(orderId);
        this.methodCode = methodCode;
        this.address = address;
        this.deliveryTime = deliveryTime;
        this.params = params;
    }

    /**
     * Stores the order id through the superclass, then one key per field. A null deliveryTime is
     * stored as null; otherwise only its getParams() result is stored, not the DeliveryTime
     * itself.
     */
    @Override
    public void accept(StorageAccess storage) {
        super.accept(storage);
        storage.putValue("MethodCode", methodCode);
        storage.putValue("Address", address);
        storage.putValue("DeliveryTime", deliveryTime == null ? null : deliveryTime.getParams());
        storage.putValue("Params", params);
    }
}
