package unnamed;

import android.os.Bundle;

/**
 * The web-view form of the blog page: the page given as the window's parameter.
 */
public class BlogFormModel extends WebViewPresenter {

	public BlogFormModel(Bundle parameters) {
		super(parameters);
	}
}
