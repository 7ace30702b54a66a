/*
 * Defines the cart update request: each CartUpdateData becomes an UpdateCartRequest body sent
 * through CartApi, and the call returns a CartResponse. createRequest describes this mapping as a
 * query spec; CartFragmentSupport.createObserver uses the same constructor reference when binding
 * the update pipeline.
 */
package eu.pelravex.vas.cart;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.QueryDescriptor;
import eu.pelravex.vas.query.QuerySpec;

public class CartUpdateRequest extends BaseRequest<CartResponse, CartApi, UpdateCartRequest> {
    public static final Parcelable.Creator<CartUpdateRequest> CREATOR = new ParcelCreator<CartUpdateRequest>(CartUpdateRequest.class);

    public CartUpdateRequest(Parcel source) {
        super(source);
    }

    public CartUpdateRequest(CartUpdateData cartUpdate) {
        super(new UpdateCartRequest(cartUpdate));
    }

    public static QuerySpec<CartUpdateData, CartUpdateRequest, CartResponse> createRequest() {
        // CartUpdateRequest::new resolves to the CartUpdateData constructor, since the spec's
        // input type is CartUpdateData.
        return new QueryDescriptor<>(CartResponse.class, CartUpdateRequest::new);
    }

    @Override
    public Class<CartApi> getServiceClass() {
        return CartApi.class;
    }

    public CartUpdateData getCart() {
        // Reads the update back out of the wrapped body, where UpdateCartRequest stored it under
        // "Docket".
        return getRequest().getDocket();
    }

    @Override
    protected Call2<CartResponse> createCall(CartApi api, UpdateCartRequest request) {
        // The update body goes through fetchTerms on CartApi, with the CartResponse as its result.
        return api.fetchTerms(request);
    }
}
