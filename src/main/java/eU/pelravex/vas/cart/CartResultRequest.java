/*
 * Result type of CartBasicRequest, selected by class in bindCart to build the cart loader.
 */
package eu.pelravex.vas.cart;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.cart.SimplifiedCart;

/**
 * Typed response whose result is SimplifiedCart. CartPresenter reads it through getResult.
 */
public class CartResultRequest extends TypedResponse<SimplifiedCart> {
    /**
     * Parcel restoration goes through the Parcel constructor below.
     */
    public static final Parcelable.Creator<CartResultRequest> CREATOR = new ParcelCreator<>(CartResultRequest.class);

    public CartResultRequest() {
        super();
    }

    public CartResultRequest(Parcel source) {
        super(source);
    }
}
