/*
 * Sends order discounts through the generic ApiService.sendRequest rather than a dedicated
 * interface. The body comes from SetOrderDiscountsParams.ofDiscounts, and the reply is read as
 * ExtendedOrderDetails.
 */
package eu.pelravex.vas.checkout2;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.query.Call2;
import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.BaseRequest;

public class DiscountRequest
        extends BaseRequest<ExtendedOrderDetails, ApiService, SetOrderDiscountsParams> {

    public static final Parcelable.Creator<DiscountRequest> CREATOR
            = new ParcelCreator<>(DiscountRequest.class);

    public DiscountRequest(Parcel source) {
        super(source);
    }

    public DiscountRequest(DiscountParams params) {
        super(SetOrderDiscountsParams.ofDiscounts(params));
    }

    @Override
    public Class<ApiService> getServiceClass() {
        return ApiService.class;
    }

    /**
     * ApiService is the service type returned by getServiceClass, so the instance passed in here
     * is of that type.
     */
    @Override
    protected Call2<ExtendedOrderDetails> createCall(ApiService service, SetOrderDiscountsParams query) {
        return service.sendRequest(query);
    }
}
