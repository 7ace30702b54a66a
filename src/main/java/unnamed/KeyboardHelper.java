package unnamed;

import android.widget.EditText;

/**
 * The soft keyboard of an input.
 */
public class KeyboardHelper {

	/**
	 * Focusing the input no longer brings the soft keyboard up by itself; it is shown on request.
	 */
	public void disableSoftInput(EditText input) {
		input.setShowSoftInputOnFocus(false);
	}
}
