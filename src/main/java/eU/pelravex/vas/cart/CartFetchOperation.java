/*
 * Parcelable request that fetches the cart. The no-argument constructor wraps a new CartRequest,
 * and createCall sends it through CartApi.fetchCart. getServiceClass names CartApi, which is the
 * type createCall receives as its service, and the Parcel constructor with CREATOR lets the
 * operation be restored.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class CartFetchOperation extends BaseRequest<CartResult, CartApi, CartRequest> {

	public static final Parcelable.Creator<CartFetchOperation> CREATOR = new ParcelCreator<>(CartFetchOperation.class);

	public CartFetchOperation() {
		super(new CartRequest());
	}

	public CartFetchOperation(final Parcel in) {
		super(in);
	}

	@Override
	public Class<CartApi> getServiceClass() {
		return CartApi.class;
	}

	@Override
	protected Call2<CartResult> createCall(final CartApi service, final CartRequest request) {
		return service.fetchCart(request);
	}

}
