/*
 * Sends a request that sets an order's payment method, built from PaymentMethodParams, to
 * PaymentMethodService and returns a SimpleOrderResult. The query keeps the request for parcelling
 * and restores it through the Parcel constructor.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PaymentMethodParams;
import unnamed.PaymentMethodService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SetOrderPaymentMethodQuery extends BaseNetworkQuery<SimpleOrderResult, PaymentMethodService, SetOrderPaymentMethodRequest> {

    public static final Parcelable.Creator<SetOrderPaymentMethodQuery> CREATOR = new ClassParcelableCreator<>(SetOrderPaymentMethodQuery.class);

    public SetOrderPaymentMethodQuery(PaymentMethodParams paymentMethod) {
        // The request is built once here by SetOrderPaymentMethodRequest.create.
        super(SetOrderPaymentMethodRequest.create(paymentMethod));
    }

    public SetOrderPaymentMethodQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<SimpleOrderResult> fetchResult(PaymentMethodService service, SetOrderPaymentMethodRequest request) {
        // Returns the service call directly, with no processing step.
        return service.execute(request);
    }

    @Override
    public Class<PaymentMethodService> getServiceClass() {
        return PaymentMethodService.class;
    }
}
