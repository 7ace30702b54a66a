package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Date checks of the forms (a transfer's execution date against today and the latest allowed
 * date). Comparisons give -1, 0 or 1, as the first date is before, equal to or after the second.
 */
public class DateComparator {

	/**
	 * Compares the two moments.
	 */
	public static int compare(Date first, Date second) {
		return Integer.signum(first.compareTo(second));
	}

	/**
	 * Compares the calendar days of the two dates; the time of day does not count.
	 */
	public static int compareDays(Date first, Date second) {
		return compare(startOfDay(first), startOfDay(second));
	}

	/**
	 * The date the given number of days later (earlier when negative), same time of day.
	 */
	public static Date addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return calendar.getTime();
	}

	private static Date startOfDay(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}
}
