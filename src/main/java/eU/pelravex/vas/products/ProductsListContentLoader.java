/*
 * Loads a ProductsListPage for a filtering tab and page. It builds a ProductsListResponse body and
 * sends it through the postProductsList endpoint.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.BaseServiceRequest;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.productlist.FilteringTab;

import listing.ItemSourceProvider;

public class ProductsListContentLoader extends BaseServiceRequest<ProductsListPage, ProductsListApi, ProductsListResponse> implements
		ItemSourceProvider {

	public static final Parcelable.Creator<ProductsListContentLoader> CREATOR = new ParcelCreator<>(ProductsListContentLoader.class);

	protected ProductsListContentLoader(Parcel in) {
		super(in);
	}

	public ProductsListContentLoader(FilteringTab filteringTab, PageInfo request) {
		// The body is built once here from the tab and page info, through
		// ProductsListResponse.create.
		super(ProductsListResponse.create(filteringTab, request));
	}

	@Override
	public Class<ProductsListApi> getServiceClass() {
		return ProductsListApi.class;
	}

	@Override
	protected eu.pelravex.vas.query.Call2<ProductsListPage> createCall(ProductsListApi api, ProductsListResponse data) {
		// Wraps the Retrofit call so the base service request can run it as a Call2.
		return new eu.pelravex.vas.query.RetrofitCall<>(api.postProductsList(data));
	}
}
