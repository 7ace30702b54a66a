package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.pelravex.mobilebanking.britero.ui.webview.BriteroWebViewFormFragment;

/**
 * The page client of a web-view form: the form's progress dialog stands while a page loads.
 */
public class BriteroWebViewClient extends WebViewClient {

	protected final BriteroWebViewFormFragment window;

	public BriteroWebViewClient(BriteroWebViewFormFragment window) {
		this.window = window;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		window.createProgressDialog().showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		window.createProgressDialog().hideProgress();
	}
}
