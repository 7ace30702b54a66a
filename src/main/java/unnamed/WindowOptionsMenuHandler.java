/*
 * Keeps the menu parts of one fragment window. Registering a part turns on the window's options
 * menu, and building the menu delegates to every part.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;

import eu.pelravex.android.finance.base.window.SimpleWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * A window's options menu: each registered part adds its items, in the order registered.
 */
public class WindowOptionsMenuHandler implements OptionsMenuHandler {

	private final SimpleWindow window;
	private final List<OptionsMenuHandler> parts = new ArrayList<OptionsMenuHandler>();

	public WindowOptionsMenuHandler(SimpleWindow window) {
		this.window = window;
	}

	public void register(OptionsMenuHandler part) {
		// A part already registered is skipped, so its items are never added twice.
		if (!parts.contains(part)) {
			parts.add(part);
			window.setHasOptionsMenu(true);
		}
	}

	public void invalidate() {
		// A window with no activity has no menu to rebuild, so the call then does nothing.
		if (window.getActivity() != null) {
			window.getActivity().invalidateOptionsMenu();
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		for (OptionsMenuHandler part : parts) {
			part.onCreateOptionsMenu(menu, inflater);
		}
	}
}
