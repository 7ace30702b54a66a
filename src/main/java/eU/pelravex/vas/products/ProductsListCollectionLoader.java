/*
 * Loads a ProductsListCollection by sending a ProductsListRequest through the
 * postProductsListCollection endpoint. The base request class takes the query, the service class
 * and the call built here.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseRequest;

public class ProductsListCollectionLoader extends
		BaseRequest<ProductsListCollection, ProductsListApi, ProductsListRequest> {

	public static final Parcelable.Creator<ProductsListCollectionLoader> CREATOR = new ParcelCreator<>(ProductsListCollectionLoader.class);

	protected ProductsListCollectionLoader(Parcel in) {
		super(in);
	}

	public ProductsListCollectionLoader(ProductsListRequest query) {
		super(query);
	}

	@Override
	public Class<ProductsListApi> getServiceClass() {
		// Tells the base class which Retrofit interface to instantiate before createCall runs.
		return ProductsListApi.class;
	}

	@Override
	protected eu.pelravex.vas.query.Call2<ProductsListCollection> createCall(ProductsListApi api, ProductsListRequest data) {
		// Adapts the raw Retrofit call into the project's Call2 type.
		return new eu.pelravex.vas.query.RetrofitCall<>(api.postProductsListCollection(data));
	}
}
