/*
 * Builds the request that sets an order's payment method. The static factory creates a post query
 * for that operation and lets the caller's payment method provider fill it before wrapping it in
 * the request. A second constructor and the creator rebuild the request from a parcel.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseSerializableQuery;
import eu.pelravex.vas.impl.model.PostQueries;
import eu.pelravex.vas.impl.model.PostQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PaymentMethodProvider;

@Json
@Root(name = "request")
public class SetOrderPaymentMethodRequest extends Request {

	/**
	 * The provider writes its own data into the query object, so the request carries only what the
	 * provider puts there.
	 */
	public static SetOrderPaymentMethodRequest create(PaymentMethodProvider form) {
		PostQueryObject queryObject = new PostQueryObject(PostQueries.SET_ORDER_PAYMENT_METHOD);
		form.fill(queryObject);

		return new SetOrderPaymentMethodRequest(queryObject);
	}

	/**
	 * Private, so instances built in code come only from create and always hold the payment-method
	 * query.
	 */
	private SetOrderPaymentMethodRequest(BaseSerializableQuery... querys) {
		super(querys);
	}

	public SetOrderPaymentMethodRequest(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<SetOrderPaymentMethodRequest> CREATOR =
			new ClassParcelableCreator<>(SetOrderPaymentMethodRequest.class);
}
