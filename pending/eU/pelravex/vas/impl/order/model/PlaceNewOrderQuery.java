/*
 * Sends a PLACE_NEW_ORDER request, built from a PlaceNewOrderDocket, to OrderService. The
 * FullOrderResult comes back with no post-processing. A single ProductDocket can also be passed
 * in, and it is wrapped in a one-item docket first.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.product.purchase.ProductDocket;

import java.util.Collections;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class PlaceNewOrderQuery
		extends BaseNetworkQuery<FullOrderResult, OrderService, PlaceNewOrderRequest> {

	public static final Parcelable.Creator<PlaceNewOrderQuery> CREATOR = new ClassParcelableCreator<>(PlaceNewOrderQuery.class);

	public PlaceNewOrderQuery(PlaceNewOrderDocket newOrderDocket) {
		super(PlaceNewOrderRequest.create(newOrderDocket));
	}

    public PlaceNewOrderQuery(ProductDocket productDocket) {
        // Collections.singletonList is immutable, so the docket's product list cannot be added to
        // or removed from later.
        this(new PlaceNewOrderDocket(Collections.singletonList(productDocket)));
    }

	public PlaceNewOrderQuery(Parcel parcel) {
		super(parcel);
	}

	@Override
	protected ServiceCall<FullOrderResult> fetchResult(OrderService service, PlaceNewOrderRequest request) {
		// The service call is returned unwrapped; unlike PlaceAndSubmitQuery, nothing from the
		// request is copied into the result.
		return service.execute(request);
	}

	@Override
	public Class<OrderService> getServiceClass() {
		return OrderService.class;
	}
}
