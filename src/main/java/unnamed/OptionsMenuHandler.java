package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

/**
 * Adds a window's items to the options menu.
 */
public interface OptionsMenuHandler {

	void onCreateOptionsMenu(Menu menu, MenuInflater inflater);
}
