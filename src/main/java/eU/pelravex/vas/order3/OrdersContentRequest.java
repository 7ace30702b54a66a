/*
 * Query request for one month of orders, tagged with the orders-content screen type. The month
 * goes into the query under "Month" together with the given page info. Paging handles are stored
 * and read under that same screen type.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import eu.pelravex.vas.matchers.PageInfo;

import listing.ItemSourceProvider;

import java.util.Calendar;

@Json
public class OrdersContentRequest extends QueryRequest implements ItemSourceProvider {

    /**
     * Shared key used both to build the query and to store and read its paging handle.
     */
    private static final ScreenType2 contentType = ScreenType2.OrdersListContent;

    public OrdersContentRequest(Parcel in) {
        super(in);
    }

    public OrdersContentRequest(Calendar month, PageInfo info) {
        super(new PageQuery(contentType, info).putValue("Month", month));
    }

    public static final Parcelable.Creator<OrdersContentRequest> CREATOR = new ParcelCreator<OrdersContentRequest>(
            OrdersContentRequest.class);

    @Override
    public void setItemSource(PageInfo info) {
        // Replaces the paging handle, so the same request can be reused for another page.
        setHandleOf(info, contentType);
    }

    @Override
    public PageInfo getItemSource() {
        return getHandleOf(contentType);
    }
}
