package unnamed;

import android.os.Bundle;

/**
 * The presenter of the card emulator's greeting window (HostCardEmulatorHelloFragment), which the
 * login activity opens on a push message's LOGIN action; built from the window's arguments,
 * nothing in the tree asks more of it.
 */
public class HelloPresenter extends BasePresenter {

	public HelloPresenter(Bundle parameters) {
	}
}
