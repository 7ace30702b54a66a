/*
 * Holds a category's products as a parcelable, JSON-mapped group. The generic base supplies the
 * category info and reads items through fetchItems. Parcel data is the superclass part, read with
 * CategoryInfo.CREATOR, followed by the typed product list.
 */
package eu.pelravex.vas.products;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.list.CategoryGroup;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

@Json
public class ProductList extends CategoryGroup<ProductList, CategoryGroup.CategoryInfo, Product> {

	public static final Parcelable.Creator<ProductList> CREATOR = new ParcelCreator<>(ProductList.class);

	/**
	 * Stays null until set by JSON, setItems or the Parcel constructor, and fetchItems returns it
	 * as is.
	 */
	private List<Product> products;

	public ProductList() {
	}

	public ProductList(Parcel in) {
		super(in, CategoryInfo.CREATOR);
		// Must follow super(in), because writeToParcel writes the list after the superclass data.
		products = ParcelUtils.readTypedList(in, Product.CREATOR);
	}

	@Override
	public void setItems(List<Product> products) {
		// Keeps the caller's list reference, so later changes to that list show through
		// fetchItems.
		this.products = products;
	}

	@Override
	protected List<Product> fetchItems() {
		return products;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(products);
	}
}
