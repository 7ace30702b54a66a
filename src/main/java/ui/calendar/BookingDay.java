/*
 * A parcelable calendar day exposing its date and its list of time slots.
 */
package ui.calendar;

import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

public interface BookingDay<T extends TimeSlot> extends Parcelable {
	public List<T> getSlots();

	public Calendar getDate();
}
