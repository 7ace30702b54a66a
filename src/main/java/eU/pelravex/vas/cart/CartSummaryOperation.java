/*
 * Parcelable request that fetches the cart summary. The no-argument constructor wraps a new
 * CartSummaryRequest, createCall sends it through CartApi.fetchCartSummary, and the response
 * arrives as a CartSummaryResult holding a CartState.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class CartSummaryOperation extends BaseRequest<CartSummaryResult, CartApi, CartSummaryRequest> {

	public static final Parcelable.Creator<CartSummaryOperation> CREATOR = new ParcelCreator<>(CartSummaryOperation.class);

	public CartSummaryOperation() {
		super(new CartSummaryRequest());
	}

	public CartSummaryOperation(final Parcel in) {
		super(in);
	}

	@Override
	public Class<CartApi> getServiceClass() {
		return CartApi.class;
	}

	@Override
	protected Call2<CartSummaryResult> createCall(final CartApi service, final CartSummaryRequest request) {
		return service.fetchCartSummary(request);
	}

}
