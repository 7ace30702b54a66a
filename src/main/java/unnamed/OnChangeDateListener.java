package unnamed;

import java.util.Date;

/**
 * Told the date a date control now holds.
 */
public interface OnChangeDateListener {

	void onDateChanged(Date date);
}
