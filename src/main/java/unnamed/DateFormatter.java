package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts as the application shows them.
 */
public class DateFormatter {

	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String TIME_PATTERN = "HH:mm";
	public static final String TIME_WITH_SECONDS_PATTERN = "HH:mm:ss";

	public static String format(Date date) {
		return format(date, DATE_PATTERN);
	}

	/**
	 * A null date gives an empty text.
	 */
	public static String format(Date date, String pattern) {
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
	}

	public static String formatTime(Date time) {
		return format(time, TIME_PATTERN);
	}

	public static String formatTimeWithSeconds(Date time) {
		return format(time, TIME_WITH_SECONDS_PATTERN);
	}
}
