/*
 * Shows a string as an HTML page in the given WebView. The page is encoded as UTF-8 and loaded
 * with no base url and an empty history url.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import com.dorrebex.android.base.interfaces.ValueAction;

public class WebViewStringLoader implements ValueAction<String> {
  private WebView webView;

  public WebViewStringLoader(WebView webView) {
    this.webView = webView;
  }

  @Override
  public void execute(String data) {
    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", "");
  }
}
