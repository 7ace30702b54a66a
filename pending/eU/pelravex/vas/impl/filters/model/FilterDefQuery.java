/*
 * Network query that loads the filter definition for one proposition: the id goes into a
 * FilterDefRequest, and fetchResult sends it through FiltersService.getFilterDef, whose call
 * yields a FilterDefResult that holds a SimpleForm.
 */
package eu.pelravex.vas.impl.filters.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.FiltersService;
import eu.pelravex.vas.checkout2.ServiceCall;

public class FilterDefQuery extends BaseNetworkQuery<FilterDefResult, FiltersService, FilterDefRequest> {

    public static final Parcelable.Creator<FilterDefQuery> CREATOR =
            new ClassParcelableCreator<FilterDefQuery>(FilterDefQuery.class);

    public FilterDefQuery(long propositionId) {
        super(new FilterDefRequest(propositionId));
    }

    public FilterDefQuery(Parcel in) {
        super(in);
    }

    @Override
    protected ServiceCall<FilterDefResult> fetchResult(FiltersService service, FilterDefRequest request) {
        return service.getFilterDef(request);
    }

    /**
     * Uses FiltersService, not the Service used by the favourites queries.
     */
    @Override
    public Class<FiltersService> getServiceClass() {
        return FiltersService.class;
    }

}
