/*
 * Network query that checks a set of filter parameters: the constructor wraps
 * FilterValidationParams in a FilterValidationRequest, and fetchResult submits it through
 * FiltersService.validateFilter, whose call yields a FilterValidationResult with the invalid field
 * codes and the message.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FilterValidationParams;
import unnamed.FiltersService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FilterValidationQuery extends BaseNetworkQuery<FilterValidationResult, FiltersService, FilterValidationRequest> {

    public static final Parcelable.Creator<FilterValidationQuery> CREATOR =
            new ClassParcelableCreator<FilterValidationQuery>(FilterValidationQuery.class);

    /**
     * The params are not checked here; the request builds its post query from them when it is
     * constructed.
     */
    public FilterValidationQuery(FilterValidationParams queryParams ) {
        super(new FilterValidationRequest(queryParams));
    }

    protected FilterValidationQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<FilterValidationResult> fetchResult(FiltersService service, FilterValidationRequest request) {
        return service.validateFilter(request);
    }

    @Override
    public Class<FiltersService> getServiceClass() {
        return FiltersService.class;
    }

}
