/*
 * Typed response whose result is the full Cart. getCart is a named accessor for TypedResponse's
 * getResult, and the Parcel constructor leaves restoring to the base class.
 */
package eu.pelravex.vas.impl.cart;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;

public class CartResult extends TypedResponse<Cart> {

    public static final Parcelable.Creator<CartResult> CREATOR = new ClassParcelableCreator<CartResult>(
            CartResult.class);

    public CartResult() {
    }

    public CartResult(Parcel source) {
        super(source);
    }

    public Cart getCart() {

        return getResult();
    }
}
