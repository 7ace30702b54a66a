/*
 * Binds one first-login-step window to keyboard actions: create stores the window, and each action
 * goes, with its arguments, to the window's static handler.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import pl.britero.britero24.ui.login.BriteroLoginFirstStepFragment;

/**
 * The first login step's keyboard action on the identifier: handed to the window.
 */
public class EditorActionFactory implements TextView.OnEditorActionListener {

	private final BriteroLoginFirstStepFragment window;

	private EditorActionFactory(BriteroLoginFirstStepFragment window) {
		this.window = window;
	}

	public static EditorActionFactory create(BriteroLoginFirstStepFragment window) {
		return new EditorActionFactory(window);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// The handler's answer is returned unchanged, so the window decides whether the action
		// counts as consumed.
		return BriteroLoginFirstStepFragment.onEditorActionFor(window, v, actionId, event);
	}
}
