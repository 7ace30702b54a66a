/*
 * Value object for a chosen delivery window held as start and end Calendars, passed back from the
 * selection screen through DateRangeIntents. It is parcelled in start-then-end order, and can be
 * exported to and rebuilt from a map keyed by START_DATE and END_DATE.
 */
package eu.pelravex.vas.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorrebex.android.parcel.ParcelUtils;

import app.parcel.ParcelCreator;

import eu.pelravex.android.utils.collection.MapBuilder;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;
import java.util.Map;

@Json
public class DeliveryTimeRange implements DeliveryTime {

	public static final Parcelable.Creator<DeliveryTimeRange> CREATOR = new ParcelCreator<>(DeliveryTimeRange.class);

	private static final String START_DATE = "START_DATE";
	private static final String END_DATE = "END_DATE";

	private Calendar startDate;
	private Calendar endDate;

	public DeliveryTimeRange() {}

	public DeliveryTimeRange(Parcel parcel) {
		// Reads in the same order writeToParcel writes.
		startDate = ParcelUtils.readCalendar(parcel);
		endDate = ParcelUtils.readCalendar(parcel);
	}

	public DeliveryTimeRange(Calendar startDate, Calendar endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	/**
	 * Expects the START_DATE and END_DATE keys written by getParams. A missing key yields a null date,
	 * and a value that is not a Calendar throws ClassCastException.
	 */
	public static DeliveryTimeRange fromMap(Map<String, Object> startAndEndTime) {
		return new DeliveryTimeRange((Calendar) startAndEndTime.get(START_DATE), (Calendar) startAndEndTime.get(END_DATE));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public Calendar getTo() {
		return endDate;
	}

	@Override
	public Calendar getFrom() {
		return startDate;
	}

	@Override
	public Map<String, Object> getParams() {
		// The map holds the Calendar objects themselves, which fromMap casts back.
		return new MapBuilder<String, Object>()
				.put(START_DATE, startDate)
				.put(END_DATE, endDate)
				.getMap();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		ParcelUtils.writeCalendar(startDate, dest);
		ParcelUtils.writeCalendar(endDate, dest);
	}
}
