package unnamed;

import android.view.View;

import pl.britero.britero24.ui.login.BriteroLoginFirstStepFragment;

/**
 * The first login step's "next" button: it hands the click to the window.
 */
public class LoginClickFactory implements View.OnClickListener {

	private final BriteroLoginFirstStepFragment window;

	private LoginClickFactory(BriteroLoginFirstStepFragment window) {
		this.window = window;
	}

	public static LoginClickFactory create(BriteroLoginFirstStepFragment window) {
		return new LoginClickFactory(window);
	}

	@Override
	public void onClick(View view) {
		BriteroLoginFirstStepFragment.onNextClickFor(window, view);
	}
}
