package unnamed;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * Input filters of a text field.
 */
public final class InputHelper {

	private InputHelper() {
	}

	/**
	 * Adds the filter after those the field already has.
	 */
	public static void addFilter(EditText input, InputFilter filter) {
		InputFilter[] current = input.getFilters();
		InputFilter[] filters = new InputFilter[current.length + 1];
		System.arraycopy(current, 0, filters, 0, current.length);
		filters[current.length] = filter;
		input.setFilters(filters);
	}
}
