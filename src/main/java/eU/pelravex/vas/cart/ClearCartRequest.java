/*
 * Parcelable request whose body is a QueryRequest naming ActionType.CLEAR_CART. It is sent through
 * CartApi.clearCart and answered with a SingleResultResponse.
 */
package eu.pelravex.vas.cart;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.SingleResultResponse;
import eu.pelravex.vas.query.Call2;

public class ClearCartRequest extends BaseRequest<SingleResultResponse, CartApi, QueryRequest> {

	public static final Parcelable.Creator<ClearCartRequest> CREATOR = new ParcelCreator<>(ClearCartRequest.class);

	public ClearCartRequest() {
		super(new QueryRequest(new NamedItem(ActionType.CLEAR_CART)));
	}

	/**
	 * Restores the request through BaseRequest and is used when unparcelling through CREATOR.
	 */
	protected ClearCartRequest(final Parcel in) {
		super(in);
	}

	@Override
	public Class<CartApi> getServiceClass() {
		return CartApi.class;
	}

	@Override
	protected Call2<SingleResultResponse> createCall(final CartApi service, final QueryRequest request) {
		return service.clearCart(request);
	}
}
