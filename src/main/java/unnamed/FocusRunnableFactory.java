package unnamed;

import pl.britero.britero24.ui.login.BriteroLoginFirstStepFragment;

/**
 * Posted once the first login step is set up: puts the focus and the keyboard on the identifier.
 */
public class FocusRunnableFactory implements Runnable {

	private final BriteroLoginFirstStepFragment window;

	private FocusRunnableFactory(BriteroLoginFirstStepFragment window) {
		this.window = window;
	}

	public static FocusRunnableFactory create(BriteroLoginFirstStepFragment window) {
		return new FocusRunnableFactory(window);
	}

	@Override
	public void run() {
		BriteroLoginFirstStepFragment.showKeyboardFor(window);
	}
}
