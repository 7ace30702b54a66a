package unnamed;

import android.os.Bundle;

/**
 * The application's presenter of the push-message login window (BriteroGCMLoginFragment): the
 * login presenter, made from the window's arguments; nothing in the tree shows how it differs.
 */
public class BriteroGcmLoginPresenter extends LoginPresenter {

	public BriteroGcmLoginPresenter(Bundle arguments) {
		super(arguments);
	}
}
