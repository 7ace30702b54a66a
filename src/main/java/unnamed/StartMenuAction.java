package unnamed;

import com.dorrebex.android.actions.DefaultResolver;

/**
 * Opens the start menu from the launch screen; the push message the app was started with (or
 * null) goes along to it.
 */
@DefaultResolver(resolver = StartMenuActionResolver.class)
public class StartMenuAction implements Action<Void> {

	private final GcmMessage gcmMessage;

	public StartMenuAction(GcmMessage gcmMessage) {
		this.gcmMessage = gcmMessage;
	}

	public GcmMessage getGcmMessage() {
		return gcmMessage;
	}
}
