/*
 * Fills a WebView by passing the string to loadUrl, so the value must be a url. toSource passes it
 * to logging unchanged.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

public final class StringWebViewFiller extends WebViewFiller<String> {

  public StringWebViewFiller(WebView dataView) {
    super(dataView);
  }

  @Override
  protected String toSource(String script) {
    return script;
  }

  @Override
  protected void bindContent(WebView view, String script) {
    view.loadUrl(script);
  }

}
