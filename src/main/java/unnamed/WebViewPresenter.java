package unnamed;

import android.os.Bundle;

/**
 * The presenter of a web-view form: the address of the page the form shows, given as the window's
 * parameter (PARAMETR) by whatever opened it.
 */
public class WebViewPresenter extends BasePresenter {

	private final Bundle parameters;

	public WebViewPresenter(Bundle parameters) {
		this.parameters = parameters != null ? parameters : new Bundle();
	}

	/**
	 * The page's address; null when the window was opened without one.
	 */
	public String getUrl() {
		return parameters.getString("PARAMETR");
	}
}
