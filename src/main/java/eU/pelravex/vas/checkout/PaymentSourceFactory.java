package eu.pelravex.vas.checkout;

import operation.binding.Operation;
import operation.binding.ResultListener;

import com.dorrebex.android.base.interfaces.ValueAction;

import eu.pelravex.vas.checkout2.AddressParams;
import eu.pelravex.vas.checkout2.AddressRequest;
import eu.pelravex.vas.checkout2.OrderWithAddress;
import eu.pelravex.vas.query.ResultSubscriberFactory;

import order.CombinedHandlers;

import eu.pelravex.vas.query.RequestContext;

public class PaymentSourceFactory {

	private static ValueAction buildPaymentSource(RequestContext request, Operation operation, CombinedHandlers service,
			ResultListener resultBinder) {
		return request.getErrors().<AddressParams, OrderWithAddress, AddressRequest>executeSilently(operation,
				OrderDeliveryRequests.withUpdateFilter(resultBinder, service.getDefaultHandler(), service, service, service),
				AddressRequest::new);
	}

	/**
	 * All subscribers share one operation that reports failures and successes to the service. Each
	 * subscriber gets an AddressRequest action whose results pass an update filter tied to the
	 * service's default handler.
	 */
	public static ResultSubscriberFactory<? super AddressParams, ? extends OrderWithAddress> createPaymentSource(
			RequestContext request, CombinedHandlers service) {
		Operation operation = OrderDeliveryRequests.createAlternativeObserver(request, service.getFailureEvents(),
				service.getSuccessEvents(), OrderWithAddress.class);
		return resultBinder -> buildPaymentSource(request, operation, service, resultBinder);
	}
}
