/*
 * Logout call that needs no input. The constructor creates a LogoutRequest, and the
 * BaseNetworkQuery base uses getServiceClass to get a LogoutService and fetchResult to get the
 * ServiceCall, which yields a SingleQueryResponse.
 */
package eu.pelravex.vas.impl.access.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.impl.model.SingleQueryResponse;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.LogoutService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class LogoutQuery extends BaseNetworkQuery<SingleQueryResponse, LogoutService, LogoutRequest> {

    public static final Parcelable.Creator<LogoutQuery> CREATOR = new ClassParcelableCreator<>(LogoutQuery.class);

    public LogoutQuery() {
        super(new LogoutRequest());
    }

    /**
     * Rebuilds from a Parcel; the base constructor reads all the state.
     */
    protected LogoutQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    public Class<LogoutService> getServiceClass() {
        return LogoutService.class;
    }

    @Override
    protected ServiceCall<SingleQueryResponse> fetchResult(LogoutService service, LogoutRequest request) {
        return service.fetch(request);
    }
}
