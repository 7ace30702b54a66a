/*
 * Delivery time window held as a start and an end Calendar. It converts to and from a plain map
 * keyed by START_DATE and END_DATE and is carried across Parcels. toMap and fromMap use the same
 * two keys, so passing toMap's output to fromMap rebuilds an object holding the same two Calendar
 * references.
 */
package eu.pelravex.vas.impl.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import eu.pelravex.vas.deliverytime.DeliveryTime;
import eu.pelravex.vas.model.json.Json;

import java.util.Calendar;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import eu.pelravex.android.utils.collection.MapBuilder;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class DeliveryTimeObject implements DeliveryTime {
	public static final String startDateKey = "START_DATE";
	public static final String endDateKey = "END_DATE";
	public static final Parcelable.Creator<DeliveryTimeObject> CREATOR = new ClassParcelableCreator<>(DeliveryTimeObject.class);
	private Calendar startDate;
	private Calendar endDate;

	public DeliveryTimeObject(Parcel in) {
		startDate = ParcelUtils.readCalendar(in);
		endDate = ParcelUtils.readCalendar(in);
	}

	public DeliveryTimeObject() {

	}

	public DeliveryTimeObject(Calendar startDate, Calendar endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
	}

	public static DeliveryTimeObject fromMap(Map<String, Object> map) {
		// Values are cast directly, so a non-Calendar value under either key throws
		// ClassCastException. A key missing from a standard map yields a null field.
		return new DeliveryTimeObject((Calendar) map.get(startDateKey), (Calendar) map.get(endDateKey));
	}

	@Override
	public Calendar getStartDate() {
		return startDate;
	}

	@Override
	public Calendar getEndDate() {
		return endDate;
	}

	@Override
	public Map<String, Object> toMap() {
		return new MapBuilder<String, Object>().put(startDateKey, startDate)
				.put(endDateKey, endDate)
				.build();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes start, then end, which is the order the Parcel constructor reads them back.
		ParcelUtils.writeCalendar(startDate, dest);
		ParcelUtils.writeCalendar(endDate, dest);
	}
}
