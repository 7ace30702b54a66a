/*
 * Carries an order id and a billing address, and writes both into a StorageAccess target when
 * accept is called.
 */
package eu.pelravex.vas.checkout2;

import eu.pelravex.vas.address2.Address2;
import order.OrderIdParams;
import storage.StorageAccess;

public class AddressParams extends OrderIdParams {

    private Address2 address;

    public AddressParams(long orderId, Address2 address) {
        super(orderId);
        this.address = address;
    }

    public Address2 getAddress() {
        return address;
    }

    /**
     * The superclass stores the order id first; the address then goes under the "Address" key.
     */
    @Override
    public void accept(StorageAccess storage) {
        super.accept(storage);
        storage.putValue("Address", address);
    }
}
