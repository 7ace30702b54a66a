/*
 * Runs JavaScript source in a WebView. The nested singleton factory, exposed as FACTORY, creates a
 * new JavascriptEvaluatorImpl on every createEvaluator call.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

public interface JavascriptEvaluator {
  final static class JavascriptEvaluatorFactory {
    static final JavascriptEvaluatorFactory INSTANCE = new JavascriptEvaluatorFactory();

    private JavascriptEvaluatorFactory() {}

    public final JavascriptEvaluator createEvaluator() {
      return new JavascriptEvaluatorImpl();
    }
  }

  static final JavascriptEvaluatorFactory FACTORY = JavascriptEvaluatorFactory.INSTANCE;

  void evaluate(WebView view, String source);
}
