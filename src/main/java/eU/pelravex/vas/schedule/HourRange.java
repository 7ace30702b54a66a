/*
 * Serializable pair of start and end hours, ordered first by start hour and then by end hour.
 * equals and hashCode use the same two fields.
 */
package eu.pelravex.vas.schedule;

import java.io.Serializable;

public class HourRange implements Comparable<HourRange>, Serializable {

	private int fromHour;
	private int toHour;
	
	
	public HourRange(int fromHour, int toHour) {
		this.fromHour = fromHour;
		this.toHour = toHour;
	}

	public int getToHour() {
		return toHour;
	}

	@Override
	public int compareTo(HourRange other) {
		// Example: (9,12) against (9,17) has equal start hours, so the end hours decide: 12 < 17
		// gives -1.
		if (fromHour > other.fromHour) {
			return 1;
		} else if (fromHour < other.fromHour) {
			return -1;
		} else {
			if (toHour > other.toHour) {
				return 1;
			} else if (toHour < other.toHour) {
				return -1;
			} else {
				return 0;
			}
			
		}
	}
	
	public int getFromHour() {
		return fromHour;
	}

	
	@Override
	public boolean equals(Object o) {

		if (this == o) return true;
		// Requires the exact same class, so a subclass instance never equals a plain HourRange.
		if (o == null || getClass() != o.getClass()) return false;

		HourRange hourRange = (HourRange) o;

		if (toHour != hourRange.toHour) return false;
		return fromHour == hourRange.fromHour;

	}

	@Override
	public int hashCode() {
		int result = fromHour;
		// Example: (9,12) hashes to 31 * 9 + 12 = 291.
		result = 31 * result + toHour;
		return result;
	}
}
