/*
 * Wraps a ProductList response and exposes it to paged list UI code. Every paging query and update
 * goes through PageUtils on getResult, so the wrapped list's own page state is the only state
 * involved. Product data is taken out of the result with mapResult.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.collections3.CollectionFunctions;
import app.parcel.ParcelCreator;

import com.dorrebex.android.toolkit.adapters.infinite.HasMoreInfoProvider;
import com.dorrebex.android.toolkit.model.CountProvider;
import com.dorrebex.android.toolkit.model.DataCollection;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.matchers.PageUtils;

import listing.ItemCounter;
import listing.PositionListener;

import java.util.List;

public class ProductsListCollection extends TypedResponse<ProductList> implements HasMoreInfoProvider, PositionListener, ItemCounter,
		CountProvider, DataCollection<Product> {

	public static final Parcelable.Creator<ProductsListCollection> CREATOR = new ParcelCreator<>(ProductsListCollection.class);

	public ProductsListCollection() {
	}

	/**
	 * Protected, so outside the class hierarchy and package it is reached through CREATOR.
	 */
	protected ProductsListCollection(Parcel in) {
		super(in);
	}

	@Override
	public void onPositionChanged(int position) {
		// Records the new position on the wrapped result rather than on this object.
		PageUtils.setPageOf(getResult(), position);
	}

	@Override
	public int getCount() {
		// getCount gives the result's size, while count below gives its position. The two are not
		// interchangeable.
		return PageUtils.sizeOf(getResult());
	}

	@Override
	public List<Product> getData() {
		return getProducts();
	}

	@Override
	public boolean hasMore() {
		return PageUtils.hasMoreOf(getResult());
	}

	@Override
	public int count() {
		return PageUtils.positionOf(getResult());
	}

	public List<Product> getProducts() {
		// Extracts the result's data list through mapResult with the collectionData function.
		// getData returns the same value.
		return mapResult(CollectionFunctions.collectionData());
	}
}
