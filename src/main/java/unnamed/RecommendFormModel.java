package unnamed;

import android.os.Bundle;

/**
 * The web-view form of the product recommendation page: the page given as the window's parameter.
 */
public class RecommendFormModel extends WebViewPresenter {

	public RecommendFormModel(Bundle parameters) {
		super(parameters);
	}
}
