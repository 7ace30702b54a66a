/*
 * Wraps a map-based result that carries the cart summary under "CartSummary" and the simplified
 * cart under "SimplifiedCart", read by CartPresenter.accept.
 */
package eu.pelravex.vas.cart;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.MapResult;
import eu.pelravex.vas.impl.cart.SimplifiedCart;

public class CartResponse extends MapResult<Object> {
    public static final Parcelable.Creator<CartResponse> CREATOR = new ParcelCreator<CartResponse>(CartResponse.class);

    public CartResponse() {
        super();
    }

    public CartResponse(Parcel source) {
        super(source);
    }

    public CartState getCartSummary() {
        // The cast throws ClassCastException if the stored value has another type.
        return (CartState) getValue("CartSummary");
    }

    public SimplifiedCart getSimplifiedCart() {
        return (SimplifiedCart) getValue("SimplifiedCart");
    }
}
