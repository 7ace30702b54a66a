package unnamed;

import android.os.Bundle;

/**
 * The web-view form of the currency-exchange (forex) service page: the page given as the window's parameter.
 */
public class ForexFormModel extends WebViewPresenter {

	public ForexFormModel(Bundle parameters) {
		super(parameters);
	}
}
