/*
 * Runs the reset-password call. The BaseNetworkQuery base holds the ResetPasswordRequest, gets a
 * ResetPasswordService through getServiceClass, and passes that service and the request to
 * fetchResult to get the ServiceCall.
 */
package eu.pelravex.vas.impl.access;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.ResetPasswordService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class ResetPasswordQuery extends BaseNetworkQuery<ResetPasswordResult, ResetPasswordService, ResetPasswordRequest> {

    public static final Parcelable.Creator<ResetPasswordQuery> CREATOR = new ClassParcelableCreator<>(ResetPasswordQuery.class);

    public ResetPasswordQuery(ResetPasswordRequest request) {
        super(request);
    }

    /**
     * Rebuilds the query from a Parcel; this class has no fields of its own, so the base
     * constructor does all the reading.
     */
    protected ResetPasswordQuery(Parcel parcel) {
        super(parcel);
    }

    @Override
    protected ServiceCall<ResetPasswordResult> fetchResult(ResetPasswordService service, ResetPasswordRequest request) {
        return service.fetch(request);
    }

    @Override
    public Class<ResetPasswordService> getServiceClass() {
        return ResetPasswordService.class;
    }
}
