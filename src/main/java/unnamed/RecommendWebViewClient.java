package unnamed;

import eu.pelravex.mobilebanking.britero.ui.webview.recommend.BriteroRecommendProductWebViewFragment;

/**
 * The page client of the product recommendation form.
 */
public class RecommendWebViewClient extends BriteroWebViewClient {

	public RecommendWebViewClient(BriteroRecommendProductWebViewFragment window) {
		super(window);
	}
}
