/*
 * Template for WebView fillers. The final fillView first converts the value with toSource and
 * passes the result to logUrl, then calls bindContent to put the value into the view. Subclasses
 * provide both steps.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import com.dorrebex.android.toolkit.view.BaseFiller;

public abstract class WebViewFiller<P> extends BaseFiller<P, WebView> {

  protected WebViewFiller(WebView dataView) {
    super(dataView);
  }

  private void executeScript(P script) {
    String source = toSource(script);
    BaseWebViewClient.logUrl(source);
  }

  protected abstract String toSource(P source);

  protected abstract void bindContent(WebView view, P script);

  @Override
  protected final void fillView(WebView view, P value) {
    executeScript(value);
    bindContent(view, value);
  }
}
