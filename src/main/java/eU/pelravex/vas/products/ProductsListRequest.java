/*
 * Carries a product-list query for the collection endpoint, built from a filtering tab and page
 * info.
 */
package eu.pelravex.vas.products;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.matchers.PageInfo;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.productlist.FilteringTab;

@Json
public class ProductsListRequest extends QueryRequest{

	public static final Parcelable.Creator<ProductsListRequest> CREATOR = new ParcelCreator<>(ProductsListRequest.class);

	protected ProductsListRequest(Parcel in) {
		super(in);
	}

	public ProductsListRequest(FilteringTab tab, PageInfo pageInfo) {
		// Creates and registers the query for the ProductsListContent screen type before passing
		// it to QueryRequest.
		super(createAndRegisterQuery(tab, ScreenType2.ProductsListContent, pageInfo));
	}
}
