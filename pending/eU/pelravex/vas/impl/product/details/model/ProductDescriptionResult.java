/*
 * Typed response carrying an ItemDescription rather than a ProductDescription. Its no-argument
 * constructor and its parcel constructor both defer to TypedResponse.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.items.ItemDescription;
import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class ProductDescriptionResult extends TypedResponse<ItemDescription> {
	public static final Parcelable.Creator<ProductDescriptionResult> CREATOR = new ClassParcelableCreator<ProductDescriptionResult>(ProductDescriptionResult.class);

	public ProductDescriptionResult() {
		super();
	}

	public ProductDescriptionResult(Parcel in) {
		super(in);
	}
}
