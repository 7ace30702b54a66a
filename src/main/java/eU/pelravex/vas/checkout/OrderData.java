/*
 * Map-backed result of finishing an order, with typed accessors for the valid-to time, the
 * affected local item ids and the final price. Each accessor casts the stored value.
 */
package eu.pelravex.vas.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.entity.MapResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.parcel.ParcelCreator;

/**
 * Result of finishing an order.
 */
public class OrderData extends MapResult<Object> {
	public static final Parcelable.Creator<OrderData> CREATOR = new ParcelCreator<>(OrderData.class);

	public OrderData() {

	}

	public OrderData(final Parcel source) {
		super(source);
	}

	@SuppressWarnings("unchecked")
	public Calendar getValidTo() {
		// Returns null when the key is missing; a stored value of another type fails with a
		// ClassCastException.
		return (Calendar) getValue("ValidTo");
	}

	@SuppressWarnings("unchecked")
	public List<Long> getAffectedLocalItemIds() {
		List<Long> ids = (List<Long>) getValue("AffectedLocalItemIds");
		// A missing list gives a fresh empty list, which is not stored back, so callers never get
		// null.
		return ids == null ? new ArrayList<>() : ids;
	}

	@SuppressWarnings("unchecked")
	public BigDecimal getFinalPrice() {
		return (BigDecimal) getValue("FinalPrice");
	}
}
