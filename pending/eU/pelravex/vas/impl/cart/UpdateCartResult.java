/*
 * Typed view over a map-based result. The two getters read fixed keys from the map inherited from
 * MapResult and cast the stored values to cart types, while restoring from a Parcel is left to the
 * superclass.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.MapResult;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class UpdateCartResult extends MapResult<Object> {

	private static final String cartSummaryKey = "CartSummary";
	private static final String simplifiedCartKey = "SimplifiedCart";
	public static final Parcelable.Creator<UpdateCartResult> CREATOR = new ClassParcelableCreator<>(UpdateCartResult.class);

	public UpdateCartResult() {}

	public UpdateCartResult(Parcel in) {
		super(in);
	}

	public SimplifiedCart getSimplifiedCart() {
		// The cast throws ClassCastException if the value under this key is of another type.
		return (SimplifiedCart) getValue(simplifiedCartKey);
	}

	public CartSummary getCartSummary() {
		return (CartSummary) getValue(cartSummaryKey);
	}

}
