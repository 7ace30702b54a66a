/*
 * Fetches an embedded app's package, meaning its info and settings, for a given context. The
 * constructor pairs a request from EmbAppPackageRequest.create with a ContextId that
 * ReturnedParamQuery keeps beside it. fetchResult passes the request to the service's call, and
 * getServiceClass names the service type that call needs.
 */
package eu.pelravex.vas.impl.applauncher;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.app.context.ContextId;
import eu.pelravex.vas.impl.model.ReturnedParamQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.EmbAppPackageService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class EmbAppPackageQuery extends ReturnedParamQuery<EmbAppPackageResult, EmbAppPackageService, EmbAppPackageRequest, ContextId> {
    public static final Parcelable.Creator<EmbAppPackageQuery> CREATOR = new ClassParcelableCreator<EmbAppPackageQuery>(
            EmbAppPackageQuery.class);

    public EmbAppPackageQuery(ContextId contextId) {
        // The request is built without the contextId; the id goes only to the base query.
        super(EmbAppPackageRequest.create(), contextId);
    }

    protected EmbAppPackageQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<EmbAppPackageResult> fetchResult(EmbAppPackageService service, EmbAppPackageRequest request) {
        return service.call(request);
    }

    @Override
    public Class<EmbAppPackageService> getServiceClass() {
        return EmbAppPackageService.class;
    }

}
