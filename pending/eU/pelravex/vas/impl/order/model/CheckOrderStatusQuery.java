/*
 * Stores a CheckOrderStatusRequest built by the caller, and two overrides tie it to the service.
 * getServiceClass returns the service's class token, and fetchResult passes the stored request to
 * call and returns that ServiceCall as is.
 */
package eu.pelravex.vas.impl.order.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.entity.TypedResponse;

import unnamed.CheckOrderStatusService;
import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.checkout2.ServiceCall;

/**
 * Asks CheckOrderStatusService for an order status. The answer comes wrapped in a
 * TypedResponse around one CheckOrderStatusResult.
 */
public class CheckOrderStatusQuery extends BaseNetworkQuery<TypedResponse<CheckOrderStatusResult>, CheckOrderStatusService, CheckOrderStatusRequest> {

    public static final Parcelable.Creator<CheckOrderStatusQuery> CREATOR = new ClassParcelableCreator<CheckOrderStatusQuery>(CheckOrderStatusQuery.class);

    public CheckOrderStatusQuery(CheckOrderStatusRequest queryObject) {
        super(queryObject);
    }

    /**
     * The whole parcel is handed to BaseNetworkQuery, which rebuilds the stored request.
     */
    protected CheckOrderStatusQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<TypedResponse<CheckOrderStatusResult>> fetchResult(CheckOrderStatusService service, CheckOrderStatusRequest request) {
        return service.call(request);
    }

    @Override
    public Class<CheckOrderStatusService> getServiceClass() {
        return CheckOrderStatusService.class;
    }
}
