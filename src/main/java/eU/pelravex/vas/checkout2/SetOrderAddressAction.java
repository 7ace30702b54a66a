/*
 * Submits an order through OrderApi.submitOrder, using a SubmitOrderAction built from the given
 * OrderIdParams. The order id is also kept in this object and written to the Parcel after the base
 * data. createCall wraps the service call in OrderIdBinder, which stamps that id onto the returned
 * SubmitOrderResult.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.MappingCall;

import order.OrderIdParams;

public class SetOrderAddressAction extends BaseRequest<SubmitOrderResult, OrderApi, SubmitOrderAction> {

    private final long orderId;

    protected SetOrderAddressAction(Parcel in) {
        super(in);
        // Read after the base data, matching writeLong after super.writeToParcel.
        orderId = in.readLong();
    }

    public SetOrderAddressAction(OrderIdParams orderIdParams) {
        super(SubmitOrderAction.create(orderIdParams));
        orderId = orderIdParams.getOrderId();
    }

    @Override
    public Class<OrderApi> getServiceClass() {
        return OrderApi.class;
    }

    @Override
    protected Call2<SubmitOrderResult> createCall(OrderApi service, SubmitOrderAction request) {
        // The wrapper makes the result carry the order id of this request, whatever the response
        // body holds.
        return new OrderIdBinder(service.submitOrder(request), orderId);
    }

    public static final Parcelable.Creator<SetOrderAddressAction> CREATOR = new ParcelCreator<>(SetOrderAddressAction.class);

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(orderId);
    }

    private static class OrderIdBinder extends MappingCall<SubmitOrderResult, SubmitOrderResult> {

        private long orderId;

        public OrderIdBinder(Call2<SubmitOrderResult> submitOrderResultCall2, long orderId) {
            super(submitOrderResultCall2);
            this.orderId = orderId;
        }

        @Override
        protected SubmitOrderResult convert(SubmitOrderResult submitOrderResult) {
            // Sets the id on the same result object and returns that object, rather than building
            // a new one.
            submitOrderResult.setOrderId(orderId);
            return submitOrderResult;
        }
    }
}
