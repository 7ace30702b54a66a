/*
 * One schedule time slot and whether it is available, passable in a Parcel.
 */
package eu.pelravex.vas.deliverytime.schedule;

import android.os.Parcelable;

import eu.pelravex.vas.schedule.HourRange;

public interface ScheduleEntry extends Parcelable {

	public HourRange getTimeSlot();

	public boolean isAvailable();

}
