/*
 * Wraps ProductsListContent as a typed response and supports paging. Each paging method casts the
 * value returned by av_() to one interface and delegates to PagingHelper: hasMore, offset get and
 * set, count, and merging with the previous page. That value must implement HasMorePages,
 * Mergeable, Offsetable, OffsetSettable and CountableHolder, or the matching cast throws
 * ClassCastException. Products are produced through transform with the products supplier, and
 * getData returns the same list.
 */
package eu.pelravex.vas.impl.product.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import java.util.List;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.CountableHolder;
import unnamed.DataProvider;
import unnamed.HasMorePages;
import unnamed.Mergeable;
import unnamed.Offsetable;
import unnamed.OffsetSettable;
import unnamed.PagingHelper;
import unnamed.SupplierFactory;

public class ProductsListContentResponse extends TypedResponse<ProductsListContent> implements Offsetable, HasMorePages, Mergeable, CountableHolder, DataProvider<Product> {

	public ProductsListContentResponse() {
		// public constructor
	}

	protected ProductsListContentResponse(Parcel in) {
		super(in);
	}

	@Override
	public boolean hasMore() {
		return PagingHelper.hasMore((HasMorePages) av_());
	}

	@Override
	public void mergePrevious(Object previous) {
		// previous must be a ProductsListContentResponse, or the cast throws ClassCastException. A
		// null previous fails in mergeResponse at previous.av_().
		mergeResponse((ProductsListContentResponse) previous);
	}

	public void mergeResponse(ProductsListContentResponse previous) {
        // Passes the current response's value first and the previous response's value second.
        PagingHelper.merge((Mergeable) av_(), (Offsetable) previous.av_());
	}

	@Override
	public void setCurrentOffset(int o) {
        PagingHelper.setOffset((OffsetSettable) av_(), o);
	}

	@Override
	public int getCurrentOffset() {
		return PagingHelper.getOffset((Offsetable) av_());
	}

	@Override
	public int getCount() {
		return PagingHelper.getCount((CountableHolder) av_());
	}

	public List<Product> getProducts() {
		return transform(SupplierFactory.<Product>productsSupplier());
	}

	@Override
	public List<Product> getData() {
		// Exposes the products as DataProvider data, so both accessors return the same result.
		return getProducts();
	}

	public static final Parcelable.Creator<ProductsListContentResponse> CREATOR = new ClassParcelableCreator<>(ProductsListContentResponse.class);
}
