/*
 * Request that sends a product list as a ProductQuery through ProductApi and receives a
 * TypedResponse<Long>. The parcel constructor is used by CREATOR; the public one builds the query
 * from a ProductList.
 */
package eu.pelravex.vas.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.checkout2.ProductList;

import app.parcel.ParcelCreator;

public class ProductListRequest extends BaseRequest<TypedResponse<Long>, ProductApi, ProductQuery> {

	public static final Parcelable.Creator<ProductListRequest> CREATOR = new ParcelCreator<ProductListRequest>(ProductListRequest.class);

	protected ProductListRequest(Parcel parcel) {
		super(parcel);
	}

	public ProductListRequest(ProductList products) {
		// The list is turned into a single pre-order query before being handed to the base
		// request.
		super(ProductQuery.ofProducts(products));
	}

	@Override
	public Class<ProductApi> getServiceClass() {
		return ProductApi.class;
	}

	@Override
	protected eu.pelravex.vas.query.Call2<TypedResponse<Long>> createCall(ProductApi api, ProductQuery query) {
		// Wraps the Retrofit call so the base request can run it.
		return new eu.pelravex.vas.query.RetrofitCall<>(api.fetchProducts(query));
	}
}
