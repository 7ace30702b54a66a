package unnamed;

import android.os.Bundle;

/**
 * The web-view form of the error page: the page given as the window's parameter.
 */
public class ErrorPagePresenter extends WebViewPresenter {

	public ErrorPagePresenter(Bundle parameters) {
		super(parameters);
	}
}
