/*
 * Response to an order-status query. Its expired, retryable and rejected checks each pass the
 * response status to a different OrderDeliveryRequests test: isState4, isState3 and isState2.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.checkout.OrderDeliveryRequests;
import eu.pelravex.vas.entity.SingleResultResponse;
import order.RetryableResult;

public class OrderStatusResult extends SingleResultResponse implements RetryableResult {

    public OrderStatusResult() {
    }

    public OrderStatusResult(Parcel in) {
        super(in);
    }

    @Override
    public boolean isExpired() {
        return OrderDeliveryRequests.isState4(getStatus());
    }

    @Override
    public boolean isRetryable() {
        return OrderDeliveryRequests.isState3(getStatus());
    }

    @Override
    public boolean isRejected() {
        return OrderDeliveryRequests.isState2(getStatus());
    }

    public static final Creator<OrderStatusResult> CREATOR = new ParcelCreator<>(OrderStatusResult.class);
}
