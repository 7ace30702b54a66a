/*
 * Request body that sets an order's billing address, made from the registered
 * SET_ORDER_BILLING_ADDRESS query filled from AddressParams.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.model.json.Json;

@Json
public class SetBillingAddressOrder extends QueryRequest {

    public static final Parcelable.Creator<SetBillingAddressOrder> CREATOR
            = new ParcelCreator<>(SetBillingAddressOrder.class);

    public SetBillingAddressOrder(Parcel in) {
        super(in);
    }

    /**
     * addRegisteredQuery receives both the params and the action, so the order id and the
     * "Address" entry end up in the body.
     */
    public SetBillingAddressOrder(AddressParams params) {
        super(addRegisteredQuery(params, ActionType.SET_ORDER_BILLING_ADDRESS));
    }
}
