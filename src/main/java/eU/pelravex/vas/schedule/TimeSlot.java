/*
 * Booking slot made of a start date, an HourRange and an optional item. Slots are equal when they
 * fall on the same calendar day with the same hours. Start and end times are built by copying the
 * start calendar and setting the hour from the item's price range.
 */
package eu.pelravex.vas.schedule;

import java.io.Serializable;
import java.util.Calendar;

import ui.calendar.BookingDay;

public class TimeSlot<E extends ui.calendar.TimeSlot> implements Serializable {

	private Calendar start;
	private HourRange hours;
	private E item;
	
	/**
	 * The date comes from the booking day and the hours from item.getPrice().
	 */
	public TimeSlot(BookingDay<E> bookingDay, E item) {
		start = bookingDay.getDate();
		this.item = item;
		this.hours = item.getPrice();
	}
	
	/**
	 * Takes only HOUR_OF_DAY from each calendar and leaves item null; the end calendar is not
	 * stored.
	 */
	public TimeSlot(Calendar start, Calendar end) {
		this.start = start;
		hours = new HourRange(start.get(Calendar.HOUR_OF_DAY), end.get(Calendar.HOUR_OF_DAY));
	}
	
	/**
	 * A null calendar on either side gives false. Example: two calendars on the same year, month
	 * and day with different hours give true.
	 */
	private static boolean sameDay(Calendar c1, Calendar c2) {
		if (c1 == null || c2 == null) {
			return false;
		}
		
		if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH) && c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Needs a non-null item, since the hour comes from item.getPrice(). Cloning keeps the stored
	 * start calendar unchanged.
	 */
	public Calendar endTime() {
		Calendar endTime = (Calendar) start.clone();
		endTime.set(Calendar.HOUR_OF_DAY, item.getPrice().getToHour());
		return endTime;
	}
	
	
	public E getItem() {
		return item;
	}

	/**
	 * Same rules as endTime, but takes the range's start hour.
	 */
	public Calendar startTime() {
		Calendar startTime = (Calendar) start.clone();
		startTime.set(Calendar.HOUR_OF_DAY, item.getPrice().getFromHour());
		return startTime;
	}
	
	/**
	 * 
	 * @return true if the item is set and ready
	 */
	public boolean isValid() {
		return item != null && item.isReady();
	}
	
	@Override
	public boolean equals(Object other) {
		// The instanceof test already rejects null; the item is not compared.
		if (other == null || !(other instanceof TimeSlot)) {
			return false;
		}
		
		if (this == other) {
			return true;
		}
		
		TimeSlot t = (TimeSlot) other;
		
		return sameDay(start, t.start) && hours.equals(t.hours);
	}
	
	@Override
	public int hashCode() {
		// Combines item, hours and start with the multiplier 31, counting each null field as 0.
		int hCode = (item != null ? item.hashCode() : 0);
		hCode = 31 * hCode + (hours != null ? hours.hashCode() : 0);
		hCode = 31 * hCode + (start != null ? start.hashCode() : 0);
		return hCode;
	}
	
}
