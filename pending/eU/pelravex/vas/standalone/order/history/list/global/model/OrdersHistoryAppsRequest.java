/*
 * Request for the order-history apps query, marked @Json and mapped by Simple XML to a root
 * element named request. The no-arg constructor sets its query object to the OrdersHistoryApps
 * entry, and the Parcel constructor restores it through the base class.
 */
package eu.pelravex.vas.standalone.order.history.list.global.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.impl.model.GetDsQueries;
import eu.pelravex.vas.impl.model.GetDsQueryObject;
import eu.pelravex.vas.impl.model.Request;
import eu.pelravex.vas.model.json.Json;

import org.simpleframework.xml.Root;

import com.dorrebex.android.parcel.ClassParcelableCreator;

@Json
@Root(name = "request")
public class OrdersHistoryAppsRequest extends Request {
	public static final Parcelable.Creator<OrdersHistoryAppsRequest> CREATOR =
			new ClassParcelableCreator<OrdersHistoryAppsRequest>(OrdersHistoryAppsRequest.class);

	public OrdersHistoryAppsRequest() {
		super(new GetDsQueryObject(GetDsQueries.OrdersHistoryApps));
	}

	public OrdersHistoryAppsRequest(Parcel in) {
		super(in);
	}
}
