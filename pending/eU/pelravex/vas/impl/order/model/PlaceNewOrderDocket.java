/*
 * Carries the list of products to add to a new order. It maps to XML as placeOrderDocket, with
 * each ProductDocket written as a product entry under productsToAdd, and it is Parcelable. The
 * list is its only state, so the parcel form, equality and hash code all depend on that list
 * alone.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.product.purchase.ProductDocket;
import eu.pelravex.vas.model.json.Json;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
@Root(name = "placeOrderDocket")
public class PlaceNewOrderDocket implements Parcelable {

	public static final String PLACE_ORDER_DOCKET = "placeOrderDocket";

	public static final Parcelable.Creator<PlaceNewOrderDocket> CREATOR = new ClassParcelableCreator<>(PlaceNewOrderDocket.class);

	@ElementList(entry = "product", name = "productsToAdd", type = ProductDocket.class)
	private List<ProductDocket> productsToAdd;

	public PlaceNewOrderDocket(Parcel parcel) {
		// Reads back the typed list that writeToParcel writes, using ProductDocket.CREATOR.
		productsToAdd = ParcelUtils.readCollection(parcel, ProductDocket.CREATOR);
	}

	/**
	 * Leaves productsToAdd null until it is set from elsewhere.
	 */
	public PlaceNewOrderDocket() {
	}

	public PlaceNewOrderDocket(List<ProductDocket> productsToAdd) {
		this.productsToAdd = productsToAdd;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(productsToAdd);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PlaceNewOrderDocket that = (PlaceNewOrderDocket) o;

		// Null-safe comparison: two dockets with null lists are equal. Otherwise List.equals
		// decides, so element order counts; a list of A then B differs from B then A.
		if (productsToAdd != null ? !productsToAdd.equals(that.productsToAdd) : that.productsToAdd != null) return false;

		return true;
	}

	@Override
	public int hashCode() {
		// A null list hashes to 0, which matches the equals rule for null lists.
		return productsToAdd != null ? productsToAdd.hashCode() : 0;
	}

	public List<ProductDocket> getProductsToAdd() {
		return productsToAdd;
	}
}
