/*
 * Response type for the order-history apps query. State handling lives in TypedResponse, and the
 * Parcel constructor defers to it so CREATOR can rebuild instances. The no-arg constructor leaves
 * everything at the base defaults.
 */
package eu.pelravex.vas.standalone.order.history.list.global.model;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.TypedResponse;
import eu.pelravex.vas.order3.AppList;

import com.dorrebex.android.parcel.ClassParcelableCreator;

/**
 * Result that holds a single AppList value.
 */
public class OrdersHistoryAppsResult extends TypedResponse<AppList> {
	public static final Parcelable.Creator<OrdersHistoryAppsResult> CREATOR =
			new ClassParcelableCreator<OrdersHistoryAppsResult>(OrdersHistoryAppsResult.class);

	public OrdersHistoryAppsResult() {
	}

	public OrdersHistoryAppsResult(Parcel in) {
		super(in);
	}
}
