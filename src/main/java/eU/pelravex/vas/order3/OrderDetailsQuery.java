/*
 * Query payload for the order details screen: a single page query tagged with
 * ScreenType2.OrderDetails and carrying the order id.
 */
package eu.pelravex.vas.order3;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;
import eu.pelravex.vas.entity.PageQuery;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.ScreenType2;
import eu.pelravex.vas.model.json.Json;
import order.OrderIdParams;

@Json
public class OrderDetailsQuery extends QueryRequest {

	public static final Parcelable.Creator<OrderDetailsQuery> CREATOR = new ParcelCreator<OrderDetailsQuery>(OrderDetailsQuery.class);

	public OrderDetailsQuery(Parcel in) {
		super(in);
	}

	/**
	 * Private so that new queries are built only through ofOrder.
	 */
	private OrderDetailsQuery(QueryBase... queries) {
		super(queries);
	}

	/**
	 * For order 42 this yields one PageQuery for the OrderDetails screen with 42 stored through
	 * OrderIdParams, wrapped as the only query.
	 */
	public static OrderDetailsQuery ofOrder(long orderId) {
		PageQuery page = new PageQuery(ScreenType2.OrderDetails);
		OrderIdParams.putOrderId(page, orderId);
		return new OrderDetailsQuery(page);
	}

}
