/*
 * Runs a string of JavaScript in the provided WebView through a JavascriptEvaluator.
 */
package eu.pelravex.vas.web;

import android.webkit.WebView;

import app.view2.ProvidedValueAction;
import eu.pelravex.vas.util.ServiceLocator;

public final class JsEvaluatingFiller extends ProvidedValueAction<String, WebView> {
  /**
   * Resolved once per instance: ServiceLocator.intercept receives the interface and a new default
   * evaluator, and whatever it returns is kept.
   */
  private final JavascriptEvaluator evaluator = ServiceLocator.getInstance().intercept(JavascriptEvaluator.class,
      JavascriptEvaluator.FACTORY.createEvaluator());


  public JsEvaluatingFiller(kotlin.jvm.functions.Function0<? extends WebView> viewProvider) {
    super(viewProvider);
  }

  @Override
  protected void applyValue(WebView view, String value) {
    evaluator.evaluate(view, value);
  }



}
