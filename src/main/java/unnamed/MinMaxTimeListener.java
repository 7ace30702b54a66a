package unnamed;

import java.util.Date;

/**
 * Told when the user picked a time outside the allowed range of a date-time field (the value is
 * then not taken).
 */
public interface MinMaxTimeListener {

	void onTimeBeforeMin(Date picked, Date min, String fieldName);

	void onTimeAfterMax(Date picked, Date max, String fieldName);
}
