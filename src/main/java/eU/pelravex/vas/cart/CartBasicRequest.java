/*
 * Defines the request that fetches the simplified cart: it wraps a fresh SimplifiedCartRequest,
 * targets CartApi, and its call returns a CartResultRequest. createRequest describes it as a query
 * taking no input, producing a new instance for each load.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;

public class CartBasicRequest extends BaseRequest<CartResultRequest, CartApi, SimplifiedCartRequest> {
    public static final Parcelable.Creator<CartBasicRequest> CREATOR = new ParcelCreator<>(CartBasicRequest.class);

    public CartBasicRequest() {
        super(new SimplifiedCartRequest());
    }

    protected CartBasicRequest(Parcel source) {
        super(source);
    }

    public static QuerySpec<Void, CartBasicRequest, CartResultRequest> createRequest() {
        // The Void input is ignored; each call builds a new request with a default
        // SimplifiedCartRequest body.
        return new QueryDescriptor<>(CartResultRequest.class, ignore -> createInstance(ignore));
    }

    @Override
    public Class<CartApi> getServiceClass() {
        return CartApi.class;
    }

    private static CartBasicRequest createInstance(Void ignore) {
        return new CartBasicRequest();
    }

    @Override
    protected Call2<CartResultRequest> createCall(CartApi api, SimplifiedCartRequest request) {
        // The simplified-cart body is sent through updateCartItem on CartApi.
        return api.updateCartItem(request);
    }
}
