/*
 * Adds nothing to ViewableListing beyond the JSON marker and a parcel creator. It is the filter
 * type that ProductsListPage.getFilter casts to.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.list.ViewableListing;
import eu.pelravex.vas.model.json.Json;

@Json
public class ProductsListInfo extends ViewableListing{

	public static final Parcelable.Creator<ProductsListInfo> CREATOR = new ParcelCreator<>(ProductsListInfo.class);

	public ProductsListInfo() {
	}

	public ProductsListInfo(Parcel in) {
		super(in);
	}
}
