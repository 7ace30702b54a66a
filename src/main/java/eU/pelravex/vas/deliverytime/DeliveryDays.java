/*
 * Holds the delivery days from the response, each with its time slots, and carries them through
 * JSON and Parcels. When JSON is read, a day keeps its raw range maps, and onDeserialized turns
 * them into DeliveryTimeSlot objects. Parcel constructors read fields in the order writeToParcel
 * writes them: the day list, then each day's date and slots, then each slot's start, end and flag.
 */
package eu.pelravex.vas.deliverytime;

import app.json.ListAdapter2;

import app.json.PostDeserializable;

import com.google.gson.annotations.JsonAdapter;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelCreator;

import com.dorrebex.android.parcel.ParcelUtils;

import eu.pelravex.vas.schedule.HourRange;
import eu.pelravex.vas.matchers.Readable;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import ui.calendar.BookingDay;
import ui.calendar.TimeSlot;

@Json
public class DeliveryDays implements Parcelable {

	public static final Parcelable.Creator<DeliveryDays> CREATOR = new ParcelCreator<>(
			DeliveryDays.class);

	private List<DeliveryDay> days = new LinkedList<>();

	public DeliveryDays() {
	}

	public DeliveryDays(Parcel parcel) {
		days = ParcelUtils.readTypedList(parcel, DeliveryDay.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public List<DeliveryDay> getDays() {
		return days;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(days);
	}

	@Json
	public static class DeliveryDay implements BookingDay<DeliveryTimeSlot>, PostDeserializable {

		public static final Parcelable.Creator<DeliveryDay> CREATOR = new ParcelCreator<>(
				DeliveryDay.class);

		/**
		 * Immutable empty list until onDeserialized or a Parcel fills it; padding days built from
		 * a date alone keep it, so they show no slots.
		 */
		private List<DeliveryTimeSlot> entries = Collections.emptyList();
		private Calendar date;

		@JsonAdapter(ListAdapter2.class)
		private List<Map<String, Object>> ranges;

		public DeliveryDay() {
		}

		public DeliveryDay(Parcel parcel) {
			date = ParcelUtils.readCalendar(parcel);
			entries = ParcelUtils.readTypedList(parcel, DeliveryTimeSlot.CREATOR);
		}

		public DeliveryDay(Calendar date) {
			this.date = date;
		}

		@Override
		public void onDeserialized() {
			// Without ranges the slots stay empty; otherwise each map becomes one slot.
			if (ranges != null) {
				entries = new ArrayList<>(ranges.size());
				for (Map<String, Object> map : ranges) {
					// Start and End fall back to 0 when absent, but Available is cast and unboxed,
					// so it must be present and Boolean.
					entries.add(new DeliveryTimeSlot(
							readIntOrZero(map, "Start"),
							readIntOrZero(map, "End"),
							(Boolean)map.get("Available")));
				}
			}
		}

		private int readIntOrZero(Map<String, Object> map, String key) {
			// Accepts any Number; intValue truncates, e.g. 9.0 gives 9.
			Number number = (Number)map.get(key);
			return number == null ? 0 : number.intValue();
		}

		@Override
		public Calendar getDate() {
			return date;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public List<DeliveryTimeSlot> getSlots() {
			return entries;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeCalendar(date, dest);
			dest.writeTypedList(entries);
		}
	}

	@Json
	public static class DeliveryTimeSlot implements TimeSlot, Readable {

		public static final Parcelable.Creator<DeliveryTimeSlot> CREATOR = new ParcelCreator<>(DeliveryTimeSlot.class);

		private int start;
		private int end;
		private boolean available;

		public DeliveryTimeSlot() {
		}

		public DeliveryTimeSlot(Parcel parcel) {
			start = parcel.readInt();
			end = parcel.readInt();
			available = ParcelUtils.readBoolean(parcel);
		}

		public DeliveryTimeSlot(int start, int end, boolean available) {
			this.start = start;
			this.end = end;
			this.available = available;
		}

		@Override
		public HourRange getPrice() {
			// Builds a new HourRange from start and end on each call; SchedulePage uses it as the
			// column key.
			return new HourRange(start, end);
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public boolean isReady() {
			// Reports the availability flag.
			return available;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(start);
			dest.writeInt(end);
			ParcelUtils.writeBoolean(available, dest);
		}
	}
}
