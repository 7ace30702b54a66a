/*
 * Response carrying the favourite items of one product. The product is set through accept and
 * survives parcelling along with the typed result, which getProductFavourites returns unchanged.
 */
package eu.pelravex.vas.favourites;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.common.ProductWithFavourites;
import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.favourites.FavouriteItems;
import eu.pelravex.vas.matchers.ParamConsumer;

public class FavouriteProductRequest<Product extends Parcelable> extends TypedResponse<FavouriteItems> implements ParamConsumer<Product>, ProductWithFavourites<Product, FavouriteItems> {
	@SuppressWarnings("unchecked")
	public static final Parcelable.Creator<FavouriteProductRequest> CREATOR = new ParcelCreator<>(FavouriteProductRequest.class);
	private Product product;

	public FavouriteProductRequest() {
	}

	public FavouriteProductRequest(Parcel parcel) {
		super(parcel);
		// Read after the superclass fields, in the order writeToParcel writes them. This class's
		// loader resolves the concrete product type.
		this.product = parcel.readParcelable(this.getClass().getClassLoader());
	}

	@Override
	public Product getProduct() {
		return this.product;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		super.writeToParcel(parcel, flags);
		parcel.writeParcelable(this.product, flags);
	}

	@Override
	public FavouriteItems getProductFavourites() {
		return this.getResult();
	}

	@Override
	public void accept(Product t) {
		// Replaces any product that was set earlier.
		this.product = t;
	}
}
