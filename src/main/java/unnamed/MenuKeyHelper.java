package unnamed;

import android.view.KeyEvent;

/**
 * Recognises the hardware menu key.
 */
public final class MenuKeyHelper {

	private MenuKeyHelper() {
	}

	public static boolean isMenuKey(int keyCode) {
		return keyCode == KeyEvent.KEYCODE_MENU;
	}
}
