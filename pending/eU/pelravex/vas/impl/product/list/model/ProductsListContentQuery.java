/*
 * A network query that sends a ProductsListContentRequest through Service and expects a
 * ProductsListContentResponse. The base query handles parcelling the request and gets the service
 * type from getServiceClass.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ProductsListContentQuery extends BaseNetworkQuery<ProductsListContentResponse, Service, ProductsListContentRequest> {

	public ProductsListContentQuery(ProductsListContentRequest request) {
		super(request);
	}

	protected ProductsListContentQuery(Parcel in) {
		super(in);
	}

	@Override
	public Class<Service> getServiceClass() {
		return Service.class;
	}

	@Override
	protected ServiceCall<ProductsListContentResponse> fetchResult(Service svc, ProductsListContentRequest request) {
		// The generic types fix the call's result type as ProductsListContentResponse for this
		// request type.
		return svc.call(request);
	}

    public static final Parcelable.Creator<ProductsListContentQuery> CREATOR = new ClassParcelableCreator<>(ProductsListContentQuery.class);

}
