/*
 * Product description model marked with @Json and restorable from a parcel. It adds no fields of
 * its own, so both constructors simply defer to ItemDescription for their state.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemDescription;
import eu.pelravex.vas.model.json.Json;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
public class ProductDescription extends ItemDescription {
	public static final Parcelable.Creator<eu.pelravex.vas.impl.product.details.model.ProductDescription> CREATOR = new ClassParcelableCreator<eu.pelravex.vas.impl.product.details.model.ProductDescription>(eu.pelravex.vas.impl.product.details.model.ProductDescription.class);

	public ProductDescription(Parcel in) {
		super(in);
	}

	public ProductDescription() {
		super();
	}
}
