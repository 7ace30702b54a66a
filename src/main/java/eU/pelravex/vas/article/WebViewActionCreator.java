package eu.pelravex.vas.article;

import android.webkit.WebView;

import com.dorrebex.android.base.interfaces.ValueAction;
import com.dorrebex.android.toolkit.view.ViewActionCreator;

import eu.pelravex.vas.matchers.Labeled;

/**
 * Shared factory that wraps a WebView in a WebViewFiller; WebViewActions uses it for http sources.
 */
public class WebViewActionCreator implements ViewActionCreator<Labeled, WebView> {
	public static final WebViewActionCreator INSTANCE = new WebViewActionCreator();

	@Override
	public ValueAction<Labeled> createViewAction(WebView extractor) {
		return new WebViewFiller(extractor);
	}
}
