/*
 * Delivery schedule made of a list of days, each with a date and a list of hour slots that carry
 * an availability flag. Gson fills each Day's raw ranges maps through MapListTypeAdapter, and
 * onDeserialized turns those maps into Entry objects. Only the date and entries go into Parcels,
 * not ranges. Entry stores hours as plain ints and exposes them as an HourRange.
 */
package eu.pelravex.vas.impl.deliverytime;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;

import eu.pelravex.vas.deliverytime.schedule.ScheduleDay;
import eu.pelravex.vas.deliverytime.schedule.ScheduleEntry;
import eu.pelravex.vas.model.json.Json;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.dorrebex.android.parcel.ClassParcelableCreator;
import unnamed.DeserializationAware;
import eu.pelravex.vas.schedule.HourRange;
import unnamed.HourRangeProvider;
import unnamed.MapListTypeAdapter;
import com.dorrebex.android.parcel.ParcelUtils;

@Json
public class DeliveryTimes implements Parcelable {

	public static final Parcelable.Creator<DeliveryTimes> CREATOR = new ClassParcelableCreator<>(DeliveryTimes.class);
	private List<Day> days;

	public DeliveryTimes() {
		// Starts with an empty mutable list, so getDays on a freshly built object returns an empty
		// list rather than null. Parcel-built instances hold whatever readTypedList returns.
		this.days = new LinkedList<Day>();
	}

	public DeliveryTimes(Parcel in) {
		days = ParcelUtils.readTypedList(in, Day.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeTypedList(days);
	}

	public List<Day> getDays() {
		return days;
	}

	@Json
	public static class Day implements ScheduleDay<Entry>, DeserializationAware {
		private static final String startKey = "Start";
		private static final String endKey = "End";
		private static final String availableKey = "Available";
		public static final Parcelable.Creator<Day> CREATOR = new ClassParcelableCreator<>(Day.class);
		@JsonAdapter(value = MapListTypeAdapter.class)
		private List<Map<String, Object>> ranges;
		/**
		 * Defaults to an empty immutable list, so getEntries is non-null before onDeserialized
		 * runs and when ranges is absent.
		 */
		private List<Entry> entries = Collections.emptyList();
		private Calendar date;

		public Day() {
		}

		public Day(Parcel in) {
			date = ParcelUtils.readCalendar(in);
			entries = ParcelUtils.readTypedList(in, Entry.CREATOR);
		}

		public Day(Calendar date) {
			this.date = date;
		}

		@Override
		public void onDeserialized() {
			// When ranges is null, entries keeps its previous value. For example, the map {Start:
			// 9, End: 12, Available: true} becomes Entry(9, 12, true).
			if (ranges != null) {
				entries = new ArrayList<Entry>(ranges.size());
				for (Map<String, Object> map : ranges) {
					entries.add(new Entry(readTime(map, startKey), readTime(map, endKey), (Boolean) map.get(availableKey)));
				}
			}
		}

		private int readTime(Map<String, Object> map, String key) {
			// Accepts any Number, so a JSON value parsed as the Double 9.0 becomes 9. A fractional
			// 9.5 is truncated to 9, and a missing key gives 0.
			Number value = (Number) map.get(key);
			return value == null ? 0 : value.intValue();
		}

		@Override
		public List<Entry> getEntries() {
			return entries;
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
		public void writeToParcel(Parcel dest, int flags) {
			ParcelUtils.writeCalendar(date, dest);
			dest.writeTypedList(entries);
		}

	}

	@Json
	public static class Entry implements ScheduleEntry, HourRangeProvider {

		public static final Parcelable.Creator<Entry> CREATOR = new ClassParcelableCreator<>(Entry.class);

		private int start;
		private int end;

		private boolean available;

		public Entry() {
		}

		public Entry(Calendar start, Calendar end) {
			// Only the hour of day is kept, so minutes are dropped and available stays false. For
			// example, 14:45 gives 14.
			this.start = start.get(Calendar.HOUR_OF_DAY);
			this.end = end.get(Calendar.HOUR_OF_DAY);
		}

		public Entry(int start, int end, boolean available) {
			this.start = start;
			this.end = end;
			this.available = available;
		}

		public Entry(Parcel in) {
			start = in.readInt();
			end = in.readInt();
			available = ParcelUtils.readBoolean(in);
		}

		@Override
		public boolean isAvailable() {
			return available;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeInt(start);
			dest.writeInt(end);
			ParcelUtils.writeBoolean(available, dest);
		}

		@Override
		public HourRange getTimeSlot() {
			// Builds a new HourRange from the stored start and end hours on each call.
			return new HourRange(start, end);
		}
	}

}
