package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import eu.pelravex.android.finance.base.window.SimpleWindow;

/**
 * The page client of a simple web-view window: the window's progress dialog stands while a page
 * loads.
 */
public class WebPageViewClient extends WebViewClient {

	private final SimpleWindow window;

	public WebPageViewClient(SimpleWindow window) {
		this.window = window;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		window.getDialogHost().showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		window.getDialogHost().hideProgress();
	}
}
