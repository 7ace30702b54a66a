package unnamed;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a value of a CommunicationList as the text the server reads: numbers in plain form,
 * dates as yyyy-MM-dd'T'HH:mm:ss, enums by name, booleans as true/false, anything else by toString;
 * null stays null.
 */
public class ValueEncoder {

	public static final String DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";

	public String encode(Object value) {
		if (value == null) {
			return null;
		}
		if (value instanceof BigDecimal) {
			return ((BigDecimal) value).toPlainString();
		}
		if (value instanceof Date) {
			return new SimpleDateFormat(DATE_PATTERN, Locale.US).format((Date) value);
		}
		if (value instanceof Enum) {
			return ((Enum<?>) value).name();
		}
		return String.valueOf(value);
	}
}
