/*
 * Sends a billing address to AddressApi.setBillingAddress. The constructor builds the
 * SetBillingAddressOrder body from AddressParams. It also hands the bare address to ParamQuery as
 * a separate parameter, of the same Address2 type that OrderWithAddress accepts as a
 * ParamConsumer.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.entity.ParamQuery;

public class AddressRequest extends ParamQuery<OrderWithAddress, AddressApi, SetBillingAddressOrder, Address2> {


    public static final Parcelable.Creator<AddressRequest> CREATOR
            = new ParcelCreator<>(AddressRequest.class);

    public AddressRequest(Parcel in) {
        super(in);
    }

    /**
     * The body and the extra parameter both come from the same params object, so they always refer
     * to the same address.
     */
    public AddressRequest(AddressParams params) {
        super(new SetBillingAddressOrder(params), params.getAddress());
    }

    @Override
    public Class<AddressApi> getServiceClass() {
        return AddressApi.class;
    }

    @Override
    protected Call2<OrderWithAddress> createBaseCall(AddressApi addressApi, SetBillingAddressOrder setBillingAddressOrder) {
        return addressApi.setBillingAddress(setBillingAddressOrder);
    }
}
