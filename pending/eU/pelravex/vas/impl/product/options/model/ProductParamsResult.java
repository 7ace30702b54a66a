/*
 * Response type that carries one ProductParams for ProductParamsQuery.
 */
package eu.pelravex.vas.impl.product.options.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Wraps one ProductParams. Storage and parcelling are done by TypedResponse.
 */
public class ProductParamsResult extends TypedResponse<ProductParams> {

	public ProductParamsResult() {
		super();
	}

	/**
	 * Reads back only what TypedResponse wrote; this class adds nothing to the Parcel.
	 */
	public ProductParamsResult(Parcel in) {
		super(in);
	}


	public static final Parcelable.Creator<ProductParamsResult> CREATOR = new ClassParcelableCreator<>(ProductParamsResult.class);
}
