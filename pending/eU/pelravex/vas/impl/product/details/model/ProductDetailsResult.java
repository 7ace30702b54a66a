/*
 * Typed response carrying ProductDetails. It adds only an empty public constructor and a protected
 * parcel constructor that defers to TypedResponse.
 */
package eu.pelravex.vas.impl.product.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class ProductDetailsResult extends TypedResponse<ProductDetails> {
	public static final Parcelable.Creator<ProductDetailsResult> CREATOR = new ClassParcelableCreator<ProductDetailsResult>(ProductDetailsResult.class);

	public ProductDetailsResult() {
	}

	protected ProductDetailsResult(Parcel in) {
		super(in);
	}
}
