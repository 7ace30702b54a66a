package unnamed;

/**
 * Asks the current window to open a screen with the given parameters; replace says whether the new
 * screen takes the place of the current one.
 */
public class OpenScreenEvent {

	private final ScreenParams params;
	private final boolean replace;

	public OpenScreenEvent(ScreenParams params, boolean replace) {
		this.params = params;
		this.replace = replace;
	}

	public ScreenParams getParams() {
		return params;
	}

	public boolean isReplace() {
		return replace;
	}
}
