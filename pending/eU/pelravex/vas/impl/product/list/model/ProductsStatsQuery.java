/*
 * A network query for product statistics that sends a ProductsStatsRequest through Service. The
 * response comes back as a TypedResponse of ProductsStats, with no subclass of its own. The base
 * query handles parcelling and dispatch.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.Service;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ProductsStatsQuery extends BaseNetworkQuery<TypedResponse<ProductsStats>, Service, ProductsStatsRequest> {

    public ProductsStatsQuery() {
        // Takes no parameters. It always asks for the PRODUCTS_STATS query and gets a plain
        // TypedResponse back.
        super(new ProductsStatsRequest());
    }

	/**
	 * Used by CREATOR to rebuild the query, and its request, from a parcel.
	 */
	protected ProductsStatsQuery(Parcel in) {
		super(in);
	}

	@Override
	protected ServiceCall<TypedResponse<ProductsStats>> fetchResult(Service svc, ProductsStatsRequest request) {
        // The generic types fix the call's result as TypedResponse<ProductsStats> for this
        // request.
        return svc.call(request);
	}

	@Override
	public Class<Service> getServiceClass() {
		return Service.class;
	}


    public static final Parcelable.Creator<ProductsStatsQuery> CREATOR = new ClassParcelableCreator<>(ProductsStatsQuery.class);

}
