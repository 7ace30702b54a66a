package eu.pelravex.vas.deliverytime.schedule;

import android.os.Parcelable;

import unnamed.TimeSlot;

/**
 * One time slot of a schedule day, together with whether it is available.
 */
public interface ScheduleEntry extends Parcelable {

	public TimeSlot getTimeSlot();

	public boolean isAvailable();

}
