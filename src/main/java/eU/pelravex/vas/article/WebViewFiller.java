package eu.pelravex.vas.article;

import android.webkit.WebView;

import com.dorrebex.android.toolkit.view.BaseFiller;

import eu.pelravex.vas.matchers.Labeled;

/**
 * Fills a WebView by loading the label of the given Labeled as a URL.
 */
public class WebViewFiller extends BaseFiller<Labeled, WebView> {

	protected WebViewFiller(WebView view) {
		super(view);
	}

	@Override
	protected void fillView(WebView view, Labeled param) {
		view.loadUrl(param.getLabel());
	}
}
