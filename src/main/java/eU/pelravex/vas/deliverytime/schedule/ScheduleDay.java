/*
 * A day's date with its list of schedule entries, passable in a Parcel.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

public interface ScheduleDay<T extends ScheduleEntry> extends Parcelable {

	public List<T> getEntries();

	public Calendar getDate();

}
