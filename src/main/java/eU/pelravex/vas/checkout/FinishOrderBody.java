/*
 * Request body that finishes an ongoing order, holding one named item with the finish action, the
 * order id and extra parameters. It can be rebuilt from a parcel through its creator.
 */
package eu.pelravex.vas.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.ActionType;
import eu.pelravex.vas.entity.NamedItem;
import eu.pelravex.vas.entity.QueryRequest;
import eu.pelravex.vas.entity.QueryBase;
import eu.pelravex.vas.model.json.Json;

import order.OrderIdParams;

import java.util.Map;

import app.parcel.ParcelCreator;

/**
 * Request utilizing {@link FinishOrderService}.
 */
@Json
public class FinishOrderBody extends QueryRequest {

	public static final Parcelable.Creator<FinishOrderBody> CREATOR = new ParcelCreator<>(FinishOrderBody.class);

	public FinishOrderBody(final Parcel source) {
		super(source);
	}

	/**
	 * Private, so outside code builds bodies only through create or a parcel.
	 */
	private FinishOrderBody(final QueryBase... queries) {
		super(queries);
	}

	/**
	 * Puts the order id and params into a single named item with the finish-ongoing-order action.
	 */
	public static FinishOrderBody create(final Long orderId, final Map<String, Object> params) {
		final NamedItem order = new NamedItem(ActionType.FINISH_ONGOING_ORDER);
		OrderIdParams.putOrderId(order, orderId);
		OrderIdParams.putParams(order, params);
		return new FinishOrderBody(order);
	}

}
