package unnamed;

import java.util.Date;

/**
 * A view that holds a date the user picks.
 */
public interface DateControl {

	void setDate(Date date);
}
