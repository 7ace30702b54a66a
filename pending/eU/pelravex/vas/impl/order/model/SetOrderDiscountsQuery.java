/*
 * Sends a SET_ORDER_DISCOUNTS request to DiscountsService and returns a FullOrderResult. The
 * request is built from DiscountsParams when the query is constructed, or restored from a Parcel.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DiscountsParams;
import unnamed.DiscountsService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SetOrderDiscountsQuery extends BaseNetworkQuery<FullOrderResult, DiscountsService, SetOrderDiscountsRequest> {

    public static final Parcelable.Creator<SetOrderDiscountsQuery> CREATOR = new ClassParcelableCreator<>(SetOrderDiscountsQuery.class);

    public SetOrderDiscountsQuery(DiscountsParams discounts) {
        // Delegates to the request's create factory, which lets the params write themselves into
        // the post query.
        super(SetOrderDiscountsRequest.create(discounts));
    }

    public SetOrderDiscountsQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<FullOrderResult> fetchResult(DiscountsService service, SetOrderDiscountsRequest request) {
        // The service result is returned as is, with no processing.
        return service.execute(request);
    }

    @Override
    public Class<DiscountsService> getServiceClass() {
        return DiscountsService.class;
    }
}
