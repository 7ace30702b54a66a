/*
 * Reply to the billing-address call, adding an Address2 to the status handled by
 * SingleResultResponse. The rejection, retry and expiry checks each test getStatus() with a
 * different OrderDeliveryRequests helper. The address arrives through accept, as a ParamConsumer,
 * and is parcelled after the superclass data.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.matchers.ParamConsumer;
import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import order.RetryableResult;

public class OrderWithAddress extends SingleResultResponse
        implements ParamConsumer<Address2>, RetryableResult {


    public static final Parcelable.Creator<OrderWithAddress> CREATOR
            = new ParcelCreator<>(OrderWithAddress.class);

    private Address2 address;

    public OrderWithAddress() {
        super();
    }

    /**
     * The address is read after the superclass state, matching writeToParcel.
     */
    public OrderWithAddress(Parcel in) {
        super(in);
        address = in.readParcelable(Address2.class.getClassLoader());
    }

    /**
     * Each status check calls its own helper on the same status value; none is derived from
     * another.
     */
    @Override
    public boolean isRejected() {
        return OrderDeliveryRequests.isState2(getStatus());
    }

    @Override
    public boolean isRetryable() {
        return OrderDeliveryRequests.isState3(getStatus());
    }

    @Override
    public boolean isExpired() {
        return OrderDeliveryRequests.isState4(getStatus());
    }

    public Address2 getAddress() {
        return address;
    }

    /**
     * Replaces any address already held, including one restored from a parcel.
     */
    @Override
    public void accept(Address2 address) {
        this.address = address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(address, 0);
    }
}
