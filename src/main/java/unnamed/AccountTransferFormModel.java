package unnamed;

import android.os.Bundle;

/**
 * The web-view form of opening an account by a transfer: the page given as the window's parameter.
 */
public class AccountTransferFormModel extends WebViewPresenter {

	public AccountTransferFormModel(Bundle parameters) {
		super(parameters);
	}
}
