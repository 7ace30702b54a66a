package unnamed;

import android.os.Bundle;

/**
 * Presenter of a login window (the push-message login 7203, the card-emulator login). It is made
 * from the window's arguments, where a push login finds its message under "GCM_ACTION"; nothing
 * in the tree shows more of what it does, so it is a plain presenter.
 */
public class LoginPresenter extends BasePresenter {

	public LoginPresenter() {
	}

	public LoginPresenter(Bundle arguments) {
	}
}
