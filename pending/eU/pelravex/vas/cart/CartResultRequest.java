package eu.pelravex.vas.cart;

import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.impl.cart.CartData;

/**
 * Typed response whose result is CartData. CartPresenter reads it through getResult.
 */
public class CartResultRequest extends TypedResponse<CartData> {
    public static final Parcelable.Creator<CartResultRequest> CREATOR = new ParcelCreator<>(CartResultRequest.class);

    public CartResultRequest() {
        super();
    }

    public CartResultRequest(Parcel source) {
        super(source);
    }
}
