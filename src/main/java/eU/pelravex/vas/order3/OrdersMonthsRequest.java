/*
 * Query request for the months list, tagged with the orders-months screen type and carrying no
 * other values; the Parcel constructor and the creator restore it together with its base query.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;

@Json
public class OrdersMonthsRequest extends QueryRequest {

    public OrdersMonthsRequest() {
        super(new PageQuery(ScreenType2.OrdersListMonths));
    }

    public OrdersMonthsRequest(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<OrdersMonthsRequest> CREATOR = new ParcelCreator<OrdersMonthsRequest>(OrdersMonthsRequest.class);

}
