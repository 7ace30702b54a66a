/*
 * Order-id parameters extended with a PropertyCollection. accept writes the inherited order-id
 * entries into the storage and then the properties under "Properties". The single-argument
 * constructor uses an empty property list.
 */
package eu.pelravex.vas.checkout2;

import java.util.Collections;
import java.util.List;

import eu.pelravex.vas.property.PropertyCollection;
import eu.pelravex.vas.property.SimpleProperty;
import order.OrderIdParams;
import storage.StorageAccess;

public class OrderRequest extends OrderIdParams {

    private PropertyCollection properties;

    public OrderRequest(long orderId) {
        this(orderId, Collections.<SimpleProperty<?>> emptyList());
    }

    public OrderRequest(long orderId, List<SimpleProperty<?>> properties) {
        super(orderId);
        this.properties = new PropertyCollection(properties);
    }

    @Override
    public void accept(StorageAccess storage) {
        super.accept(storage);
        storage.putValue("Properties", properties);
    }

}
