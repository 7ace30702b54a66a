package unnamed;

import pl.britero.britero24.ui.login.BriteroLoginFirstStepFragment;

/**
 * The first login step's identifier watcher: "next" is enabled while the identifier has an
 * accepted length.
 */
public class TextChangeFactory implements PinTextWatcher.Listener {

	private final BriteroLoginFirstStepFragment window;

	private TextChangeFactory(BriteroLoginFirstStepFragment window) {
		this.window = window;
	}

	public static TextChangeFactory create(BriteroLoginFirstStepFragment window) {
		return new TextChangeFactory(window);
	}

	@Override
	public void onPinChanged(boolean accepted) {
		BriteroLoginFirstStepFragment.setNextEnabledFor(window, accepted);
	}
}
