/*
 * Builds address request pipelines that route results through an order-aware handler. subscribe
 * wraps the observer in a new OrderResultHandler, together with the suggestions source, the order
 * holder, the response handler and the config. That handler is then subscribed to the address
 * request source. The returned action is what callers invoke with an Address2, so request results
 * reach the OrderResultHandler rather than the observer directly. Each subscribe call creates its
 * own handler.
 */
package eu.pelravex.vas.checkout;

import operation.binding.ResultListener;

import eu.pelravex.vas.address2.Address2;
import eu.pelravex.vas.checkout2.OrderAddressSuggestions;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.HasNumber;

import com.dorrebex.android.base.interfaces.ValueAction;

public class OrderDeliveryDataSource implements ResultSubscriberFactory<Address2, Object> {

	private ResultSubscriberFactory<? super Address2, ?> requestSource;
	private ResultSubscriberFactory<? super Long, ? extends OrderAddressSuggestions> paramsSource;
	private ValueAction<? super OrderAddressSuggestions> responseHandler;
	private OrderHolder orderDetails;
	private HasNumber config;

	public OrderDeliveryDataSource(ResultSubscriberFactory<? super Address2, ?> requestProvider,
	        ResultSubscriberFactory<? super Long, ? extends OrderAddressSuggestions> paramsSource,
	        ValueAction<? super OrderAddressSuggestions> responseHandler,
	        OrderHolder orderDetails,
	        HasNumber config) {
		this.requestSource = requestProvider;
		this.paramsSource = paramsSource;
		this.responseHandler = responseHandler;
		this.orderDetails = orderDetails;
		this.config = config;
	}

	private OrderResultHandler createRequest(ResultListener<? super Object> observer) {
		// The suggestions source is keyed by Long, while the outer request source takes Address2.
		return new OrderResultHandler(paramsSource, observer, orderDetails, responseHandler, config);
	}

	@Override
	public ValueAction<? super Address2> subscribe(ResultListener<? super Object> observer) {
		return requestSource.subscribe(createRequest(observer));
	}
}
