/*
 * Runs the script with WebView.evaluateJavascript, which exists from API level 19, and discards
 * the result by passing no callback.
 */
package eu.pelravex.vas.web;

import android.annotation.TargetApi;
import android.webkit.WebView;

public final class JavascriptEvaluatorImpl implements JavascriptEvaluator {
  JavascriptEvaluatorImpl() {}

  @TargetApi(19)
  @Override
  public void evaluate(WebView view, String source) {
    view.evaluateJavascript(source, null);
  }
}
