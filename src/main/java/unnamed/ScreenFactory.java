package unnamed;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;

/**
 * The application's screens by their numeric window id: each id names the fragment class that
 * shows it (GCMStartActivity asks for screen 7203's fragment). The application registers its
 * screens at start; a later registration under the same id replaces the earlier one.
 */
public final class ScreenFactory {

	private static final SparseArray<Screen> screens = new SparseArray<Screen>();

	private ScreenFactory() {
	}

	public static synchronized void register(int screenId, Class<? extends Fragment> fragmentClass) {
		screens.put(screenId, new Screen(fragmentClass));
	}

	/**
	 * The screen registered under the id, or null when there is none.
	 */
	public static synchronized Screen getScreen(int screenId) {
		return screens.get(screenId);
	}

	/**
	 * One registered screen: the fragment that shows it.
	 */
	public static final class Screen {
		private final Class<? extends Fragment> fragmentClass;

		Screen(Class<? extends Fragment> fragmentClass) {
			this.fragmentClass = fragmentClass;
		}

		public Class<? extends Fragment> getFragmentClass() {
			return fragmentClass;
		}
	}
}
