package unnamed;

import android.os.Bundle;

/**
 * The web-view form of the buy-by-click payment page: the page given as the window's parameter.
 */
public class BuyByClickFormModel extends WebViewPresenter {

	public BuyByClickFormModel(Bundle parameters) {
		super(parameters);
	}
}
