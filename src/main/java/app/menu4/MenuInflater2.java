/*
 * Callback that fills an options menu using the supplied inflater.
 */
package app.menu4;

import android.view.Menu;
import android.view.MenuInflater;

public interface MenuInflater2 {
	void inflateMenu(Menu optionsMenu, MenuInflater menuInflater);
}
