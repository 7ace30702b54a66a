/*
 * Network query that fetches the parameter data for one product. The product id becomes a
 * ProductParamsRequest, and createCall hands that request to getProductParams on the
 * ProductParamsService named by getServiceClass, yielding a ProductParamsResult.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;
import unnamed.ProductParamsService;

public class ProductParamsQuery extends BaseNetworkQuery<ProductParamsResult, ProductParamsService, ProductParamsRequest> {
	public ProductParamsQuery(long productId) {
		super(new ProductParamsRequest(productId));
	}

	@Override
	protected ServiceCall<ProductParamsResult> createCall(ProductParamsService dataApi, ProductParamsRequest request) {
		return dataApi.getProductParams(request);
	}

	@Override
	public Class<ProductParamsService> getServiceClass() {
		return ProductParamsService.class;
	}

	/**
	 * Restores the query and its request from a Parcel through the base class.
	 */
	protected ProductParamsQuery(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<ProductParamsQuery> CREATOR = new ClassParcelableCreator<>(ProductParamsQuery.class);
}
