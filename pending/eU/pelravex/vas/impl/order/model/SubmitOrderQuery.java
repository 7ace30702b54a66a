/*
 * Sends a submit-order request to the order service and makes sure the result carries the
 * submitted order's id. The constructor builds the request from the parameters and keeps the order
 * id. fetchResult wraps the service call in a mapper that writes that id into the result it
 * returns. The id also survives parceling, being written after the base state and read back in the
 * same order.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderService;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ResultMapper;
import unnamed.SubmitOrderParams;

public class SubmitOrderQuery extends BaseNetworkQuery<SubmitOrderResult, OrderService, SubmitOrderRequest> {

	/**
	 * Kept on the query, because the id is written into whatever result the service returns.
	 */
	private final long orderId;

	public SubmitOrderQuery(SubmitOrderParams params) {
		super(SubmitOrderRequest.create(params));
		this.orderId = params.getOrderId();
	}

	/**
	 * Must read the base state first and the long after it, in the order writeToParcel writes
	 * them.
	 */
	protected SubmitOrderQuery(Parcel in) {
		super(in);
		this.orderId = in.readLong();
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		super.writeToParcel(parcel, i);
		parcel.writeLong(orderId);
	}

	@Override
	protected ServiceCall<SubmitOrderResult> fetchResult(OrderService service, SubmitOrderRequest getQuery) {
		// The service call is wrapped rather than returned, so the caller receives a result that
		// already holds the order id.
		ServiceCall<SubmitOrderResult> idApplyingQuery = service.submitOrder(getQuery);
		return new OrderIdApplyingQuery(idApplyingQuery, orderId);
	}

	@Override
	public Class<OrderService> getServiceClass() {
		return OrderService.class;
	}
	
	/**
	 * Mapper that stamps a fixed order id onto each result passing through it.
	 */
	static class OrderIdApplyingQuery extends ResultMapper<SubmitOrderResult> {

		private long orderId;

		public OrderIdApplyingQuery(ServiceCall<SubmitOrderResult> idApplyingQuery, long orderId) {
			super(idApplyingQuery);
			this.orderId = orderId;
		}

		@Override
		protected SubmitOrderResult transform(SubmitOrderResult result) {
			// Changes the service's result object itself and returns that same instance.
			result.setOrderId(orderId);
			return result;
		}
	}

	public static final Parcelable.Creator<SubmitOrderQuery> CREATOR = new ClassParcelableCreator<>(SubmitOrderQuery.class);
}
