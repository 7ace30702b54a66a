/*
 * Request for one month of orders, sent as a GetDsQueryObject of kind OrdersListContent that
 * carries page info and a Month parameter. setPageRequest can later replace the paging on that
 * same query kind.
 */
package eu.pelravex.vas.impl.order.history;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.PageInfo;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.PageableRequest;

@Json
@Root(name = "request")
public class OrdersListRequest extends Request implements PageableRequest {

    private static final String MONTH_PARAM_NAME = "Month";

    public static final Parcelable.Creator<OrdersListRequest> CREATOR = new ClassParcelableCreator<OrdersListRequest>(OrdersListRequest.class);

    /**
     * Shared by the constructor and setPageRequest, so both refer to the same query kind.
     */
    private static final GetDsQueries ORDERS_LIST_CONTENT = GetDsQueries.OrdersListContent;

    /**
     * The Calendar is stored under the name Month. putParameter returns the query object, which is
     * why the call can be chained straight into super.
     */
    public OrdersListRequest(Calendar month, PageInfo pageRequest) {
        super(new GetDsQueryObject(ORDERS_LIST_CONTENT, pageRequest)
                .putParameter(MONTH_PARAM_NAME, month));
    }

    public OrdersListRequest(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void setPageRequest(PageInfo pageRequest) {
        setPageRequestOn(pageRequest, ORDERS_LIST_CONTENT);
    }
}
