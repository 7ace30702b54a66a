/*
 * BaseRequest for an order-status query. It names OrderStatusApi as the service, and createCall
 * passes its OrderStatusParams to getOrderStatus, which yields an OrderStatusResult. The params
 * come from OrderStatusParams.forOrderStatus or from a Parcel.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.BaseRequest;

public class OrderStatusTask extends BaseRequest<OrderStatusResult, OrderStatusApi, OrderStatusParams> {

    public OrderStatusTask(Parcel in) {
        super(in);
    }

    public OrderStatusTask(OrderStatusParams params) {
        super(params);
    }

    @Override
    public Class<OrderStatusApi> getServiceClass() {
        return OrderStatusApi.class;
    }

    @Override
    protected Call2<OrderStatusResult> createCall(OrderStatusApi api, OrderStatusParams params) {
        return api.getOrderStatus(params);
    }

    public static final Creator<OrderStatusTask> CREATOR = new ParcelCreator<>(OrderStatusTask.class);
}
