/*
 * Request object that sets an order's payment method. It is built from a MethodCodeRequest, which
 * SetPaymentMethodRequest.create converts, or it is restored from a Parcel through CREATOR. It
 * names SetPaymentMethodApi as its service class. createCall then turns the wrapped
 * SetPaymentMethodRequest into a Call2 of OrderDetails through setPaymentMethod.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;
import eu.pelravex.vas.query.Call2;

public class ServiceCall extends BaseRequest<OrderDetails, SetPaymentMethodApi, SetPaymentMethodRequest> {

	public static  final Parcelable.Creator<ServiceCall> CREATOR = new ParcelCreator<ServiceCall>(ServiceCall.class);

        @SuppressWarnings({"unused", "UnusedDeclaration", "WeakerAccess"})
	public ServiceCall(Parcel in) {
		super(in);
	}

        public ServiceCall(MethodCodeRequest req) {
            super(SetPaymentMethodRequest.create(req));
        }

	@Override
	public Class<SetPaymentMethodApi> getServiceClass() {
		return SetPaymentMethodApi.class;
	}

	@Override
	protected Call2<OrderDetails> createCall(SetPaymentMethodApi service, SetPaymentMethodRequest request) {
		return service.setPaymentMethod(request);
	}
}
