/*
 * Network query that loads a MenuResult through MenuApi, built either from query parameters or
 * from a single code. Both constructors wrap a MenuRequest, which the base class stores, parcels
 * and passes to fetchResult.
 */
package eu.pelravex.vas.impl.menu;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.vas.menu.MenuApi;
import unnamed.QueryParams;
import eu.pelravex.vas.checkout2.ServiceCall;

public class MenuQuery extends BaseNetworkQuery<MenuResult, MenuApi, MenuRequest> {
    public static final Parcelable.Creator<MenuQuery> CREATOR = new ClassParcelableCreator<>(MenuQuery.class);

    public MenuQuery(QueryParams params) {
        super(MenuRequest.create(params));
    }

    public MenuQuery(String code) {
        super(MenuRequest.create(code));
    }

    protected MenuQuery(Parcel in) {
        super(in);
    }

    /**
     * Called by the base createLoader with the stored request; it only forwards the request to the
     * service's fetch.
     */
    @Override
    public ServiceCall<MenuResult> fetchResult(MenuApi service, MenuRequest request) {
        return service.fetch(request);
    }

    @Override
    public Class<MenuApi> getServiceClass() {
        return MenuApi.class;
    }
}
