/*
 * Network query that fetches suggested items. It wraps a SuggestedItemsRequest and names
 * SuggestedItemsApi as its service type. fetchResult calls getSuggestedItems on that service with
 * the request, which yields a ServiceCall for a SuggestedItemsResult. Both hooks override
 * BaseNetworkQuery.
 */
package eu.pelravex.vas.impl.suggesteditems.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.suggested.SuggestedItemsApi;
import eu.pelravex.vas.checkout2.ServiceCall;

public class SuggestedItemsQuery extends BaseNetworkQuery<SuggestedItemsResult, SuggestedItemsApi, SuggestedItemsRequest> {
    public static final Parcelable.Creator<SuggestedItemsQuery> CREATOR = new ClassParcelableCreator<>(SuggestedItemsQuery.class);

    protected SuggestedItemsQuery(Parcel source) {
        super(source);
    }

    public SuggestedItemsQuery(@NonNull SuggestedItemsRequest suggestedItemsRequest) {
        super(suggestedItemsRequest);
    }

    /**
     * Builds a request for the given data object id through SuggestedItemsRequest.create, which
     * uses the default page info.
     */
    public SuggestedItemsQuery(@NonNull String dataObjectId) {
        this(SuggestedItemsRequest.create(dataObjectId));
    }

    @Override
    protected ServiceCall<SuggestedItemsResult> fetchResult(SuggestedItemsApi service, SuggestedItemsRequest request) {
        return service.getSuggestedItems(request);
    }

    @Override
    public Class<SuggestedItemsApi> getServiceClass() {
        return SuggestedItemsApi.class;
    }
}
