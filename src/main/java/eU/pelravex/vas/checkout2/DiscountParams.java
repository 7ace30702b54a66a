/*
 * Carries an order id together with a discount map, and writes both into a StorageAccess target.
 */
package eu.pelravex.vas.checkout2;

import order.OrderIdParams;
import storage.StorageAccess;

import java.util.Map;

public class DiscountParams extends OrderIdParams {

    private Map<String, Object> discounts;

    public DiscountParams(long orderId, Map<String, Object> discounts) {
        super(orderId);
        this.discounts = discounts;
    }

    /**
     * The order id goes in through the superclass first; the map is then stored as given under
     * "Discounts".
     */
    @Override
    public void accept(StorageAccess storage) {
        super.accept(storage);
        storage.putValue("Discounts", discounts);
    }
}
