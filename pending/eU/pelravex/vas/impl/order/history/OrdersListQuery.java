/*
 * Paged network query for the orders of one month. It wraps an OrdersListRequest supplied by the
 * caller and sends it through OrderHistoryService's call. Because it implements PageableRequest,
 * the page can be changed after construction.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.BaseNetworkQuery;
import eu.pelravex.vas.model.PageInfo;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.OrderHistoryService;
import unnamed.PageableRequest;
import eu.pelravex.vas.checkout2.ServiceCall;

public class OrdersListQuery extends BaseNetworkQuery<OrdersListResult, OrderHistoryService, OrdersListRequest> implements PageableRequest {
    public static final Parcelable.Creator<OrdersListQuery> CREATOR = new ClassParcelableCreator<OrdersListQuery>(OrdersListQuery.class);

    public OrdersListQuery(OrdersListRequest queryObject) {
        super(queryObject);
    }

    public OrdersListQuery(Parcel parcel) {
        super(parcel);
    }

    /**
     * Forwards the page to the held request through getRequest(). The query keeps no paging state
     * of its own.
     */
    @Override
    public void setPageRequest(PageInfo pageRequest) {
        getRequest().setPageRequest(pageRequest);
    }

    @Override
    protected ServiceCall<OrdersListResult> fetchResult(OrderHistoryService service, OrdersListRequest request) {
        return service.call(request);
    }

    @Override
    public Class<OrderHistoryService> getServiceClass() {
        return OrderHistoryService.class;
    }
}
