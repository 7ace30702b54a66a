/*
 * A parcelable booking slot reporting whether it is ready and its price as an HourRange.
 */
package ui.calendar;

import android.os.Parcelable;

import eu.pelravex.vas.schedule.HourRange;

public interface TimeSlot extends Parcelable {
	public boolean isReady();

	public HourRange getPrice();
}
