/*
 * Request that finishes an order: it builds a finish body from the order id and params and calls
 * the finish service with it to get order data. A parcel constructor and creator let it be
 * restored from a parcel.
 */
package eu.pelravex.vas.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;

import java.util.Map;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.query.Call2;

public class FinishOrderRequest extends BaseRequest<OrderData, FinishOrderService, FinishOrderBody> {
	public static final Parcelable.Creator<FinishOrderRequest> CREATOR = new ParcelCreator<>(FinishOrderRequest.class);

	/**
	 * The primitive id is boxed when passed to FinishOrderBody.create, which takes a Long.
	 */
	public FinishOrderRequest(final long orderId, final Map<String, Object> params) {
		super(FinishOrderBody.create(orderId, params));
	}

	public FinishOrderRequest(final Parcel source) {
		super(source);
	}

	@Override
	public Class<FinishOrderService> getServiceClass() {
		return FinishOrderService.class;
	}

	@Override
	protected Call2<OrderData> createCall(final FinishOrderService service, final FinishOrderBody body) {
		return service.finishOrder(body);
	}

}
