package unnamed;

import android.os.Bundle;

/**
 * A window whose model keeps state across recreation.
 */
public interface StateHandler {

	/**
	 * @return whether anything was saved
	 */
	boolean saveModelState(Bundle outState);

	void restoreModelState(Bundle savedInstanceState);
}
