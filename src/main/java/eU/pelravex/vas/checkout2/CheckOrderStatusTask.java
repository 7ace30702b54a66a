/*
 * Wraps a check-order-status call as a BaseRequest. It names OrderApi as the service class, and
 * createCall hands its CheckOrderStatusParams to OrderApi.checkOrderStatus, whose response is a
 * TypedResponse of OrderStatusInfo. The long-based constructor builds those params through
 * CheckOrderStatusParams.forCheckOrderStatus.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.query.Call2;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.TypedResponse;

public class CheckOrderStatusTask extends BaseRequest<TypedResponse<OrderStatusInfo>, OrderApi, CheckOrderStatusParams> {

    public CheckOrderStatusTask(long orderId) {
        this(CheckOrderStatusParams.forCheckOrderStatus(orderId));
    }

    protected CheckOrderStatusTask(Parcel in) {
        super(in);
    }

    public CheckOrderStatusTask(CheckOrderStatusParams params) {
        super(params);
    }

    @Override
    protected Call2<TypedResponse<OrderStatusInfo>> createCall(OrderApi api, CheckOrderStatusParams params) {
        return api.checkOrderStatus(params);
    }

    @Override
    public Class<OrderApi> getServiceClass() {
        return OrderApi.class;
    }

    public static final Creator<CheckOrderStatusTask> CREATOR = new ParcelCreator<>(CheckOrderStatusTask.class);
}
