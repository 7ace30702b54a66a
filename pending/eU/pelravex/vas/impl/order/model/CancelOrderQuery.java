/*
 * Network query that sends a CancelOrderRequest to CancelOrderService and expects a
 * BasicOrderStatusResult, whose status the caller can test with isInProgress or isFinished.
 * getServiceClass names the service type whose call fetchResult uses.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import unnamed.CancelOrderService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

public class CancelOrderQuery extends BaseNetworkQuery<BasicOrderStatusResult, CancelOrderService, CancelOrderRequest> {

	public static final Parcelable.Creator<CancelOrderQuery> CREATOR = new ClassParcelableCreator<CancelOrderQuery>(CancelOrderQuery.class);

	public CancelOrderQuery(CancelOrderRequest request) {
		super(request);
	}

	public CancelOrderQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	protected ServiceCall<BasicOrderStatusResult> fetchResult(CancelOrderService service, CancelOrderRequest request) {
		return service.call(request);
	}

	@Override
	public Class<CancelOrderService> getServiceClass() {
		return CancelOrderService.class;
	}
}
