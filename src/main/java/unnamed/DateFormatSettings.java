package unnamed;

/**
 * The pattern the forms show and read dates in.
 */
public class DateFormatSettings {

	public static String getDateFormat() {
		return DateFormatter.DATE_PATTERN;
	}
}
